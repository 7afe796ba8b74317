/*
 * Shows banner and interstitial ads from the Facebook and AdMob SDKs. Each banner path checks
 * isNetworkAvailable first and hides its view when offline, so no ad request is made. The ad
 * objects live in public static fields, and InterstitialListener reads one of them to show the
 * interstitial once it has loaded.
 */
package com.ralviria.backgroundchanger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class AdManager {

    public static com.facebook.ads.AdView fbBannerAd;
    public static AdView bannerAd;//for admob
    public static InterstitialAd fbInterstitialAd;


    /**
     * Each call builds a new banner and appends it to lytAdBanner; fbBannerAd then points at the
     * newest one, but earlier banners stay in the layout.
     */
    public static void showBannerAd(Context context, RelativeLayout lytAdBanner) {
        if (isNetworkAvailable(context)) {
            lytAdBanner.setVisibility(View.VISIBLE);
            fbBannerAd = new com.facebook.ads.AdView(context, context.getString(R.string.fb_Banner), AdSize.BANNER_320_50);
            lytAdBanner.addView(fbBannerAd);
            fbBannerAd.loadAd();
        } else {
            lytAdBanner.setVisibility(View.GONE);
        }
    }

    public static void showAdMobBanner(Context context, AdView adView) {
        bannerAd = adView;
        if (isNetworkAvailable(context)) {
            bannerAd.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A network that is still connecting counts as available; with no active network the info
        // is null and the result is false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static void loadInterstitialAd(Context context) {
        // The field is set before loadAd because InterstitialListener shows
        // AdManager.fbInterstitialAd, not the ad passed to its callback.
        fbInterstitialAd = new InterstitialAd(context, context.getString(R.string.fb_interstitial));
        fbInterstitialAd.setAdListener(new InterstitialListener());
        fbInterstitialAd.loadAd();
    }
}

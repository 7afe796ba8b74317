/*
 * Fills MainActivity's native ad slot from the Facebook native ad it loaded. On a successful load
 * it inflates the ad_unit layout into native_ad_container and copies the ad's title, social
 * context, body, call-to-action text, icon and media into it. It then adds an AdChoices view and
 * registers the container so that taps on the title or button count as ad clicks. It reads
 * activity.nativeAd, so that field must hold the loaded ad before this callback runs.
 */
package com.ralviria.backgroundchanger.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ralviria.backgroundchanger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native ad view when onAdLoaded(Ad) fires; the other two callbacks do nothing.
 */
class NativeAdLoadListener implements AdListener {
    final MainActivity activity;

    NativeAdLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Inflates the native ad layout and binds the loaded ad to it
    @Override
    public void onAdLoaded(Ad ad) {
        this.activity.nativeAdContainer = (LinearLayout) this.activity.findViewById(R.id.native_ad_container);
        // The view is inflated with the container as its parent but with attachToRoot false, so
        // the container's layout params apply and the next line adds it itself.
        this.activity.adUnitView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.ad_unit, this.activity.nativeAdContainer, false);
        this.activity.nativeAdContainer.addView(this.activity.adUnitView);
        ImageView adIcon = (ImageView) this.activity.adUnitView.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) this.activity.adUnitView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) this.activity.adUnitView.findViewById(R.id.native_ad_media);
        TextView adSocialContext = (TextView) this.activity.adUnitView.findViewById(R.id.native_ad_social_context);
        TextView adBody = (TextView) this.activity.adUnitView.findViewById(R.id.native_ad_body);
        Button adCallToAction = (Button) this.activity.adUnitView.findViewById(R.id.native_ad_call_to_action);
        adTitle.setText(this.activity.nativeAd.getAdTitle());
        adSocialContext.setText(this.activity.nativeAd.getAdSocialContext());
        adBody.setText(this.activity.nativeAd.getAdBody());
        adCallToAction.setText(this.activity.nativeAd.getAdCallToAction());
        // The ad library fetches and shows the icon, not the app's own image code.
        NativeAd.downloadAndDisplayImage(this.activity.nativeAd.getAdIcon(), adIcon);
        nativeAdMedia.setNativeAd(this.activity.nativeAd);
        ((LinearLayout) this.activity.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(this.activity, this.activity.nativeAd, true));
        // Only the title and call-to-action button go in this list; taps on the body, icon or
        // media are not passed as clickable views.
        List<View> clickableViews = new ArrayList();
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        this.activity.nativeAd.registerViewForInteraction(this.activity.nativeAdContainer, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}

/*
 * Keeps http and https pages of the privacy policy inside its WebView and sends other link schemes
 * to outside apps. Load errors show as a short toast with the WebView's description.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyWebViewClient extends WebViewClient {
    final PrivacyPolicyActivity activity;

    PrivacyWebViewClient(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    // Web links load in the WebView; other schemes are handed to the system
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the page itself, while a url such as mailto:x goes
        // to an outside app.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        // True stops the WebView from loading the URL, even when no app could open it.
        return true;
    }
}

/*
 * Full-screen web page for the privacy policy. It hides the action bar, enables JavaScript and
 * script-opened windows, and routes page navigation through PrivacyWebViewClient.
 */
package com.ralviria.backgroundchanger.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.AppConfig;

public class PrivacyPolicyActivity extends AppCompatActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);

		getSupportActionBar().hide();

		webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(new PrivacyWebViewClient(this));
		// Loads the URL in AppConfig.privacyPolicyUrl. MainActivity opens this screen only when that
		// value is non-empty.
		webView.loadUrl(AppConfig.privacyPolicyUrl);

	}

	@Override
	public void onBackPressed() {
		// Back closes the screen at once instead of stepping back through the WebView's page
		// history.
		finish();
	}

}

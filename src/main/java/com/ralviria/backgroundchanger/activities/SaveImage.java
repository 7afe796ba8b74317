/*
 * Result screen that shows ImageEditing.editedBitmap and shares the file at
 * ImageEditing.savedImagePath. The file can go to Instagram, WhatsApp or Facebook directly, or to
 * any app through a chooser, and the screen also offers back and home navigation. An interstitial
 * ad is requested in onCreate, and showInterstitialAd displays it only after it has loaded.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.AppConfig;

import java.io.File;

public class SaveImage extends AppCompatActivity implements View.OnClickListener
{

	private InterstitialAd interstitialAd;

	private ImageView homeButton;
	private ImageView backButton;
	private ImageView instagramButton;
	private ImageView whatsappButton;
	private ImageView facebookButton;
	private ImageView savedImageView;
	private ImageView shareMoreButton;

	private void loadInterstitialAd()
	{
		interstitialAd = new InterstitialAd(this);

		interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new SaveImageAdListener(this));
	}

	final void showInterstitialAd()
	{
		// Does nothing if the ad has not finished loading, so an early call has no effect.
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_save_image);

		getSupportActionBar().hide();

		loadInterstitialAd();

		setupViews();
	}

	private void setupViews()
	{
		backButton = (ImageView)findViewById(R.id.iv_Back_Save);

		backButton.setOnClickListener(this);

		homeButton = (ImageView)findViewById(R.id.iv_Home);

		homeButton.setOnClickListener(this);

		instagramButton = (ImageView)findViewById(R.id.iv_instagram);

		instagramButton.setOnClickListener(this);

		whatsappButton = (ImageView)findViewById(R.id.iv_whatsapp);

		whatsappButton.setOnClickListener(this);

		facebookButton = (ImageView)findViewById(R.id.iv_facebook);

		facebookButton.setOnClickListener(this);

		shareMoreButton = (ImageView)findViewById(R.id.iv_Share_More);

		shareMoreButton.setOnClickListener(this);

		savedImageView = (ImageView)findViewById(R.id.iv_Show_Image);

		// Shows the edited bitmap from ImageEditing's static field; nothing is decoded from disk
		// here.
		savedImageView.setImageBitmap(ImageEditing.editedBitmap);
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}

	@Override
	public void onClick(View v)
	{
		// The share intent is built on every click, but only the four share cases send it. It
		// carries the share title and store URL as text and the saved file as a file URI stream.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareTitle+" Create By : "+AppConfig.storeUrl);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditing.savedImagePath)));

		switch (v.getId())
		{
			case R.id.iv_Back_Save:
				finish();
				break;
			case R.id.iv_Home:
				Intent homeIntent = new Intent(this, MainActivity.class);
				// NEW_TASK with CLEAR_TASK removes every activity in the task, so home starts as
				// the only screen and back from it leaves the app.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(homeIntent);
				finish();
				break;
			case R.id.iv_instagram:

				try
				{
					// setPackage limits the intent to one app; if that app is missing,
					// startActivity throws, and the catch turns that into a toast.
					intent.setPackage("com.instagram.android");
					startActivity(intent);
				}
				catch (Exception ex)
				{
					Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.iv_whatsapp:

				try
				{
					intent.setPackage("com.whatsapp");
					startActivity(intent);
				}
				catch (Exception ex)
				{
					Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.iv_facebook:

				try
				{
					intent.setPackage("com.facebook.katana");
					startActivity(intent);
				}
				catch (Exception ex)
				{
					Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
				}

				break;
			case R.id.iv_Share_More:
				// The chooser lists every app that accepts an image share, so no package is set
				// here.
				startActivity(Intent.createChooser(intent, "Share Image using"));
				break;
		}
	}

}

/*
 * Home screen where the user picks a photo from the gallery or takes one with the camera; the
 * result is decoded, scaled into the static bitmap and CropImageActivity is opened. The screen
 * also opens Creation, a share chooser and the privacy policy. onCreate reads the first-run flag,
 * shows ads, starts the app-link image rotations and a background banner fetch, and chooses the
 * online or offline layout once from the network state. On Android M and later, the gallery,
 * camera and share actions request runtime permissions with codes 5, 4 and 6, and
 * onRequestPermissionsResult resumes each action. A local broadcast receiver is created in
 * onCreate and registered only between onResume and onPause.
 */
package com.ralviria.backgroundchanger.activities;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.PrefsHelper;
import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.adapters.MainAppListAdapter;
import com.ralviria.backgroundchanger.api.AppData;
import com.ralviria.backgroundchanger.gcm_notification.RegistrationIntentService;
import com.ralviria.backgroundchanger.utility.HorizontalListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout galleryButton;
    private LinearLayout cameraButton;
    private LinearLayout myWorkButton;
    private LinearLayout bannerLayout;
    /**
     * Static, so the decoded picture stays reachable after CropImageActivity is started; once set
     * by onActivityResult it holds a copy scaled to 1000 by 1000.
     */
    public static Bitmap bitmap;
    /**
     * Holds the fixed camera output file before a capture and the picked content URI after a
     * gallery return; the code 1 result reads it back instead of the result intent.
     */
    public static Uri imageUri;
    int storeIndex, slideshowIndex3s, slideshowIndex1s, slideshowIndex2s;
    public static ArrayList selectedImages = new ArrayList();

    LinearLayout bottomLayout, centerLayout,googleNativeLayout,dynamicAppListLayout ;
    RelativeLayout appBannerLayout;
    HorizontalListView appListView;

    View offlineView;

    TextView moreText;
    ImageView trendingBannerImage;
    ImageView randomImageView, slideshowImage3s,
            slideshowImage1s, slideshowImage2s;
    private boolean firstRun;
    private BroadcastReceiver registrationReceiver;

    NativeAd nativeAd;
    LinearLayout nativeAdContainer, adUnitView;

    String tag = "Main Activity";

    /**
     * Each table holds two mipmap resources, one table per app-link image view found in onCreate.
     */
    final int[] randomImages = new int[]{R.mipmap.a1, R.mipmap.a2};
    final int[] slideshowImages3s = new int[]{R.mipmap.a3, R.mipmap.a4};
    final int[] slideshowImages1s = new int[]{R.mipmap.a5, R.mipmap.a6};
    final int[] slideshowImages2s = new int[]{R.mipmap.a7, R.mipmap.a8};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the framework throws; the
        // fullscreen flag also hides the status bar.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // The flag defaults to true, so only a launch with no stored value enters this block; it
        // stores false and resets the saved-file counter to 0.
        firstRun = PrefsHelper.getBooleanPref(getApplicationContext(), "FirstChecked", true);
        if (firstRun) {
            PrefsHelper.putBooleanPref(getApplicationContext(), "FirstChecked", false);
            PrefsHelper.putIntPref(getApplicationContext(), "fileCount", 0);
        }

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        showAdBanner();

        galleryButton = (LinearLayout) findViewById(R.id.ll_Gallery);
        galleryButton.setOnClickListener(this);
        cameraButton = (LinearLayout) findViewById(R.id.ll_Camera);
        cameraButton.setOnClickListener(this);
        myWorkButton = (LinearLayout) findViewById(R.id.ll_My_Work);
        myWorkButton.setOnClickListener(this);

        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        appListView = (HorizontalListView) findViewById(R.id.hvApplist);

        appBannerLayout = (RelativeLayout) findViewById(R.id.loutAppBanner);

        dynamicAppListLayout = (LinearLayout) findViewById(R.id.loutDynamicAppList);

        googleNativeLayout = (LinearLayout) findViewById(R.id.loutGoogleNative);

        trendingBannerImage = (ImageView) findViewById(R.id.ivTrendingAppBanner);
        moreText = (TextView) findViewById(R.id.txtMore);
        offlineView = findViewById(R.id.view);

        /**
         * app link images
         */
        randomImageView = (ImageView) findViewById(R.id.imgLogoApp1);
        slideshowImage3s = (ImageView) findViewById(R.id.imgLogoApp2);
        slideshowImage1s = (ImageView) findViewById(R.id.imgLogoApp3);
        slideshowImage2s = (ImageView) findViewById(R.id.imgLogoApp4);

        runUiTasks();
        randomImageView.setOnClickListener(new OpenStoreLinkClickListener(this));
        slideshowImage3s.setOnClickListener(new SlideshowClickListener3s(this));
        slideshowImage1s.setOnClickListener(new SlideshowClickListener1s(this));
        slideshowImage2s.setOnClickListener(new SlideshowClickListener2s(this));

        startBackgroundLoad();

        // Connectivity is read once here, and the layout does not switch later if it changes.
        // Online shows the app list, native ad and app banner and loads the Facebook native ad;
        // offline shows the offline view and the plain banner layout instead.
        if (isNetworkAvailable()) {
            dynamicAppListLayout.setVisibility(View.VISIBLE);
            googleNativeLayout.setVisibility(View.VISIBLE);
            appBannerLayout.setVisibility(View.VISIBLE);
            offlineView.setVisibility(View.GONE);
            loadFacebookAd();
            bannerLayout.setVisibility(View.GONE);
        } else {
            offlineView.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);
            dynamicAppListLayout.setVisibility(View.GONE);
            googleNativeLayout.setVisibility(View.GONE);
            appBannerLayout.setVisibility(View.GONE);
        }

        // The shared lists are emptied here, so the size check below normally goes to
        // reloadAppData and the list is fetched again rather than reused from earlier contents of
        // the static lists.
        AppData.mainNames.clear();
        AppData.mainIcons.clear();
        AppData.mainLinks.clear();

        if (AppData.mainNames.size() > 0)
            setupAppList();
        else
            reloadAppData();

        moreText.setOnClickListener(new MoreAppsClickListener(this));

        trendingBannerImage.setOnClickListener(new BannerLinkClickListener(this));

        // Must run in onCreate, because onResume registers the receiver this creates.
        registerGcmReceiver();

        scanSavedImage();

        if (isNetworkAvailable()) {
        }

    }

    /**
     * The placement id comes from a string resource, and the listener is given this activity;
     * onCreate calls this only on the online branch.
     */
    private void loadFacebookAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        nativeAd.setAdListener(new NativeAdLoadListener(this));
        nativeAd.loadAd();
    }

    private void registerGcmReceiver() {
        // The receiver object has to exist before onResume registers it with
        // LocalBroadcastManager; the registration service is then started without waiting on it.
        registrationReceiver = new DeviceTokenReceiver(this);
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

    private void showAdBanner() {

        // The ad container is hidden offline, and no ad request is made in that case.
        LinearLayout layout = (LinearLayout) findViewById(R.id.llAdView);
        if (isNetworkAvailable()) {
            layout.setVisibility(View.VISIBLE);
            Log.v("hghjjh", "fdfdgdf");
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void scanSavedImage() {
        // Makes sure the save folder exists, then broadcasts a media-scan request for a file URI
        // inside that folder.
        AppConfig.createFolder(AppConfig.saveDirPath);
        Uri uri = Uri.parse("file://" + AppConfig.saveDirPath + "/tmp.x");
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        this.sendBroadcast(mediaScannerIntent);
    }

    private void startBackgroundLoad() {
        // BannerFetchTask runs on a new thread, and no reference to it is kept.
        new Thread(new BannerFetchTask(this)).start();
    }

    final void updateUi() {
        // runOnUiThread queues the runnable when called from another thread and runs it at once on
        // the UI thread, so callers on any thread reach the views through the UI thread.
        runOnUiThread(new LoadBannerImageRunnable(this));
    }

    private void runUiTasks() {
        // onCreate calls this on the UI thread, where runOnUiThread runs each starter immediately
        // in this order: random image, then the 3s, 1s and 2s slideshows.
        runOnUiThread(new ScheduleRandomImageRunnable(this));
        runOnUiThread(new SlideshowStarter3s(this));
        runOnUiThread(new SlideshowStarter1s(this));
        runOnUiThread(new SlideshowStarter2s(this));
    }

    private void shareImage() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = "https://play.google.com/store/apps/details?id=" + "com.ralviria.backgroundchanger" + "&hl=en";
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Decodes the home_logo drawable, inserts it into the shared MediaStore image collection
        // and sends that entry's URI with the store text, so each share adds a new gallery entry.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.home_logo), null, null)));
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    final void openMoreApps() {
        // An empty moreAppsUrl counts as not loaded and is reported to the user as no connection.
        if (AppConfig.moreAppsUrl.equals("")) {
            Toast.makeText(this, "No Internet Connection...", Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_VIEW opens whatever app handles the URL; if none does, startActivity throws
            // and a toast is shown.
            Uri uri = Uri.parse(AppConfig.moreAppsUrl);
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        }
    }

    final void setupAppList() {
        // The adapter takes the three shared AppData lists in links, names, icons order, and it is
        // attached through runOnUiThread so the list view changes on the UI thread.
        MainAppListAdapter adapter = new MainAppListAdapter(this, AppData.mainLinks, AppData.mainNames, AppData.mainIcons);
        runOnUiThread(new SetMainAdapterTask(this, adapter));
        appListView.setOnItemClickListener(new AppLinkItemClickListener(this));
    }

    private void reloadAppData() {
        // Empties the shared lists before SplashFetchTask starts on a new thread, so no entries
        // from an earlier load remain when it begins.
        AppData.mainNames.clear();
        AppData.mainIcons.clear();
        AppData.mainLinks.clear();
        new Thread(new SplashFetchTask(this)).start();
    }

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and CAMERA are granted. Otherwise it
     * requests only the missing ones with code 4 and returns false, and capture resumes in
     * onRequestPermissionsResult. Example: camera granted but storage not gives a one-entry
     * request for WRITE_EXTERNAL_STORAGE.
     */
    final boolean checkCameraPermissions() {
        int cameraPermissionCheck = ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA);
        int writeExternalStorage = ContextCompat.checkSelfPermission(MainActivity.this, WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(MainActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 4);

            return false;
        } else {
            return true;
        }
    }

    private void captureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full picture to this file instead of returning a
        // thumbnail; the URI is kept in the static field because the code 1 result reads it from
        // there.
        imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Pic.jpg"));
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(takePictureIntent, 1);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, as with no connection at all, gives false; a network that is
        // still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void openPlayStoreListing() {
        // Builds a market URI from this app's own package name; if no app handles it, the catch
        // shows a toast.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    // Opens the given link in a viewer app, e.g. the Play Store
    void openLink(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, such as backing out of the camera, are ignored for both
        // request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        // Scales to exactly 1000 by 1000 without keeping the aspect ratio. For
                        // example, a 4000 by 3000 photo is shrunk 4 times in width and 3 times in
                        // height.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
                        startActivity(new Intent(this, CropImageActivity.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not read the picture", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // The gallery returns the chosen item's content URI in the result data; it
                    // replaces imageUri before the same decode and scale as the camera case.
                    imageUri = data.getData();

                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        bitmap = Bitmap.createScaledBitmap(bitmap, 1000, 1000, false);
                        startActivity(new Intent(this, CropImageActivity.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not read the picture", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Set by the first offline back press, with ClearMainFlagTask posted 2000 ms later; a second
     * press while it is true exits.
     */
    boolean exitPending = false;

    // Leaves the app: home is the first screen of its task, so closing it closes the app
    final void exitApp() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When online, back goes to BackActivity and finishes this screen, so the two-press exit
        // below applies only offline.
        if (isNetworkAvailable()) {
            startActivity(new Intent(this, BackActivity.class));
            finish();
        } else {
            if (exitPending)
                super.onBackPressed();
            else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The Handler is created on the UI thread, so the task runs there after 2000 ms.
                new Handler().postDelayed(new ClearMainFlagTask(this), 2000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Gallery:
                // Before M, permissions are granted at install time, so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
                    if (checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        pickFromGallery();
                    } else {
                        if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Code 5 is matched in onRequestPermissionsResult, which opens the
                            // picker once the permission is granted.
                            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 5);
                        }
                    }
                } else {
                    pickFromGallery();
                }

                break;
            case R.id.ll_Camera:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
                    // False means a code 4 request is pending, and capture then starts from
                    // onRequestPermissionsResult.
                    if (checkCameraPermissions()) {
                        captureImage();
                    }
                } else {
                    captureImage();
                }


                break;
            case R.id.ll_My_Work:
                startActivity(new Intent(this, Creation.class));
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.more:
                // Checks connectivity before openMoreApps, which separately reports an empty
                // moreAppsUrl.
                if (isNetworkAvailable()) {
                    openMoreApps();
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rate:
                openPlayStoreListing();
                break;
            case R.id.share:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
                    if (checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        shareImage();
                    } else {
                        if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // Code 6 is matched in onRequestPermissionsResult, which continues the
                            // share once the permission is granted.
                            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 6);
                        }
                    }
                } else {
                    shareImage();
                }
                break;
            case R.id.privacy_policy:
                // An empty privacyPolicyUrl means the policy URL is not loaded yet;
                // PrivacyPolicyActivity loads this same value.
                if (AppConfig.privacyPolicyUrl.equals("")) {
                    Toast.makeText(this, "No Internet Connection...", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
                }
                break;
        }
        // Returns true for every item, including ones not matched above, so the menu event always
        // counts as handled.
        return true;
    }

    @Override
    protected void onPause() {
        // Paired with the registration in onResume, so the receiver listens only while this screen
        // is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    /**
     * Both buttons report to the one listener passed in.
     */
    private void showPermissionDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)
                .create()
                .show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 4: {
                // Both entries start as PERMISSION_GRANTED. checkCameraPermissions
                // requests only the missing permissions, so one already granted is absent from the
                // result and keeps the granted default.
                Map<String, Integer> perms = new HashMap<>();


                perms.put(android.Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);


                // An empty result means the request was interrupted; nothing is done, and the user
                // can tap the camera again.
                if (grantResults.length > 0) {
                    // Overwrites the defaults with each returned result; permissions and
                    // grantResults are parallel arrays of equal length.
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);

                    if (perms.get(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Log.d(tag, "sms & location services permission granted");
                        captureImage();
                    } else {
                        Log.d(tag, "Some permissions are not granted ask again ");

                        // The rationale check is true after a plain denial and false once the user
                        // chose not to be asked again. So the first case gets the dialog and the
                        // second a pointer to settings.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, android.Manifest.permission.CAMERA)
                                || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, WRITE_EXTERNAL_STORAGE)) {
                            showPermissionDialog("SMS and Location Services Permission required for this app", new DialogConfirmListener(this));
                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            break;
            case 5: {
                // A grant opens the picker, a denial shows a settings hint, and an empty result
                // does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery();
                } else if (grantResults.length > 0) {
                    if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;
            case 6: {
                // A granted read permission continues the share that onOptionsItemSelected
                // started; the other outcomes match case 5.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImage();
                } else if (grantResults.length > 0) {
                    if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens only for the local action registrationComplete, using the receiver built in
        // onCreate.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
    }

}

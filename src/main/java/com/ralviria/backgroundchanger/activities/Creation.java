/*
 * Lists the images found in the app's folder on external storage, in reverse sort order. Each
 * resume rebuilds the screen: it checks read permission, refills the shared AppConfig.imagePaths,
 * shows either the empty image or the list, sorts the paths and attaches a new CreationAdapter
 * over them. On Android M and above the permission is asked for at run time with request code 5,
 * and a grant reloads the paths.
 */
package com.ralviria.backgroundchanger.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.lists.CreationAdapter;

import java.io.File;
import java.util.Collections;

public class Creation extends AppCompatActivity {

    private ImageView emptyImage;
    private ListView listView;
    private CreationAdapter adapter;
    private ImageView backButton;

    /**
     * Runs on each resume; without permission the paths are not reloaded, so the empty check sees
     * whatever the shared list already held.
     */
    private void initViews() {
        emptyImage = (ImageView) findViewById(R.id.novideoimg);
        listView = (ListView) findViewById(R.id.lstList);
        checkPermissionAndLoad();
        if (AppConfig.imagePaths.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new CreationCloseListener(this));
        // Sorting then reversing gives descending natural order: paths b, a, c become c, b, a.
        Collections.sort(AppConfig.imagePaths);
        Collections.reverse(AppConfig.imagePaths);
        adapter = new CreationAdapter(this, AppConfig.imagePaths);
        listView.setAdapter(adapter);
    }

    private void checkPermissionAndLoad() {
        // Below API 23 the permission is granted at install, so images load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Code 5 must match the case in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 5);
            }
        } else {
            loadImages();
        }
    }

    private void loadImages() {
        // Clearing first keeps repeated resumes from adding the same paths twice.
        AppConfig.imagePaths.clear();
        AppConfig.collectImages(new File(Environment.getExternalStorageDirectory(), AppConfig.appName));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        getSupportActionBar().hide();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // An empty result, as when the request is cancelled, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImages();
                } else if (grantResults.length > 0) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt in onResume rather than onCreate so the list is refreshed each time the screen
        // returns to the front.
        initViews();
    }
}

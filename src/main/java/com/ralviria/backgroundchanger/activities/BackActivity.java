/*
 * Shows a grid of app links drawn from three shared lists in AppData, with yes and no buttons
 * below it. On create, lists that already hold links are shown at once; otherwise they are cleared
 * and a BackSplashFetchTask is started on a new thread. showGrid builds the adapter from the lists
 * and hands it to the grid on the UI thread. Back needs two presses, using a flag that a delayed
 * task receives after two seconds.
 */
package com.ralviria.backgroundchanger.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviria.backgroundchanger.R;
import com.ralviria.backgroundchanger.api.AppData;
import com.ralviria.backgroundchanger.adapters.BackAppListAdapter;

public class BackActivity extends AppCompatActivity {

    private TextView yesButton;
    private TextView noButton;
    /**
     * Set by the first back press; onBackPressed leaves the screen only while it is true.
     */
    boolean backPressedOnce = false;

    GridView gridView;

    private void initButtons() {
        yesButton = (TextView) findViewById(R.id.btnYes);
        noButton = (TextView) findViewById(R.id.btnNo);
        yesButton.setOnClickListener(new BackCloseListener(this));
        noButton.setOnClickListener(new ReturnToMainClickListener(this));
    }

    /**
     * All three lists are cleared together so the fetch on the worker thread starts from empty
     * ones.
     */
    private void loadAppList() {
        AppData.backLinks.clear();
        AppData.backNames.clear();
        AppData.backIcons.clear();
        new Thread(new BackSplashFetchTask(this)).start();
    }

    final void showGrid() {
        BackAppListAdapter adapter = new BackAppListAdapter(this, AppData.backIcons, AppData.backLinks, AppData.backNames);
        // The adapter is applied through runOnUiThread, so showGrid may be called from a worker
        // thread.
        runOnUiThread(new SetBackAdapterTask(this, adapter));
        gridView.setOnItemClickListener(new BackAppLinkItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds leaves the screen
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ClearBackFlagTask(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getSupportActionBar().hide();
        gridView = (GridView) findViewById(R.id.gvAppList);
        // A non-empty links list means an earlier load already filled the shared lists, so no new
        // fetch is started.
        if (AppData.backLinks.size() > 0) {
            showGrid();
        } else {
            loadAppList();
        }
        initButtons();
    }
}

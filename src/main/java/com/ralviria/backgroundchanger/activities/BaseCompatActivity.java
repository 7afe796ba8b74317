package com.ralviria.backgroundchanger.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Subclasses overriding onCreate must call super so getSupportActionBar().hide() still runs.
 */
public class BaseCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }
}

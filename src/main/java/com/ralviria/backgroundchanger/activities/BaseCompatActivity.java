package com.ralviria.backgroundchanger.activities;

import android.os.Bundle;

/**
 * Subclasses overriding onCreate must call super so g().b() still runs.
 */
public class BaseCompatActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }
}

/*
 * Parses the main app list reply from ApiClient. Each entry's icon, name and link are stored at
 * matching indexes of AppData's main lists before control passes to MainActivity.setupAppList.
 * Each entry also overwrites the more-apps and privacy policy URLs in AppConfig, so the last
 * entry's values win. Parse errors are printed and stop the list setup.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.api.ApiCallback;
import com.ralviria.backgroundchanger.api.AppData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the AppData.main lists from the response, then calls setupAppList; onFailure does
 * nothing.
 */
class SplashAppListCallback implements ApiCallback {
    final SplashFetchTask task;

    SplashAppListCallback(SplashFetchTask splashFetchTask) {
        this.task = splashFetchTask;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            // Lists are only appended, so a repeated response duplicates rows; an empty data array
            // still reaches setupAppList.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // If entry i lacks a field, the entries before it stay in the lists but
                // setupAppList is skipped.
                String appName = json.getString("app_name");
                String appLink = json.getString("app_link");
                String appIcon = json.getString("app_icon");
                // Every entry must carry account_link and privacy_policy; with three entries, the
                // URLs kept are the third entry's.
                AppConfig.moreAppsUrl = json.getString("account_link");
                AppConfig.privacyPolicyUrl = json.getString("privacy_policy");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + appIcon);
                AppData.mainIcons.add(appIcon);
                AppData.mainNames.add(appName);
                AppData.mainLinks.add(appLink);
            }
            this.task.activity.setupAppList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
    }
}

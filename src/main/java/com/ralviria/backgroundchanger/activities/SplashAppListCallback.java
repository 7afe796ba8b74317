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
                String photo_url = json.getString("app_name");
                String photo_url2 = json.getString("app_link");
                String photo_url_thumb = json.getString("app_icon");
                // Overwritten per entry, so the last entry's account_link and privacy_policy win.
                AppConfig.moreAppsUrl = json.getString("account_link");
                AppConfig.privacyPolicyUrl = json.getString("privacy_policy");
                System.out.println("photo_url -" + photo_url);
                System.out.println("photo_url -" + photo_url2);
                System.out.println("photo_url -" + photo_url_thumb);
                AppData.mainIcons.add(photo_url_thumb);
                AppData.mainNames.add(photo_url);
                AppData.mainLinks.add(photo_url2);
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

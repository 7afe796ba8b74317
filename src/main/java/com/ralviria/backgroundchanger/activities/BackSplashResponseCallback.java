/*
 * Parses the back-screen app list reply. Each entry of the data array adds its icon, name and link
 * to AppData's back lists, so index i refers to the same app in all three lists.
 * BackActivity.showGrid is called once the loop ends. Parse errors are printed and the grid is not
 * shown, and onFailure does nothing.
 */
package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.api.ApiCallback;
import com.ralviria.backgroundchanger.api.AppData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BackSplashResponseCallback implements ApiCallback {
    final BackSplashFetchTask task;

    BackSplashResponseCallback(BackSplashFetchTask backSplashFetchTask) {
        this.task = backSplashFetchTask;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            // A missing data key, or an entry missing one of the three fields, throws and skips
            // showGrid, while entries already added stay in the lists.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String appName = json.getString("app_name");
                String appLink = json.getString("app_link");
                String appIcon = json.getString("app_icon");
                System.out.println("photo_url -" + appName);
                System.out.println("photo_url -" + appLink);
                System.out.println("photo_url -" + appIcon);
                AppData.backIcons.add(appIcon);
                AppData.backNames.add(appName);
                AppData.backLinks.add(appLink);
            }
            this.task.activity.showGrid();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
    }
}

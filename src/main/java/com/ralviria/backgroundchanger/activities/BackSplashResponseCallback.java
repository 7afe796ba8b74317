package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.api.ApiCallback;
import com.ralviria.backgroundchanger.api.AppData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the AppData.back lists from the response, then calls showGrid; onFailure does nothing.
 */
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
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            // Lists are only appended, so a repeated response duplicates cells; an empty data
            // array still reaches showGrid.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String photo_url = json.getString("app_name");
                String photo_url2 = json.getString("app_link");
                String photo_url_thumb = json.getString("app_icon");
                System.out.println("photo_url -" + photo_url);
                System.out.println("photo_url -" + photo_url2);
                System.out.println("photo_url -" + photo_url_thumb);
                AppData.backIcons.add(photo_url_thumb);
                AppData.backNames.add(photo_url);
                AppData.backLinks.add(photo_url2);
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

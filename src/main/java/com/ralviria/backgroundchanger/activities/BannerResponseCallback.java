package com.ralviria.backgroundchanger.activities;

import com.ralviria.backgroundchanger.AppConfig;
import com.ralviria.backgroundchanger.api.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class BannerResponseCallback implements ApiCallback {
    final BannerFetchTask task;

    BannerResponseCallback(BannerFetchTask bannerFetchTask) {
        this.task = bannerFetchTask;
    }

    @Override
    public void onResponse(int code, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        try {
            // Only the first data entry is used; an empty array throws here, so updateUi is
            // never called.
            JSONObject json = new JSONObject(response).getJSONArray("data").getJSONObject(0);
            AppConfig.bannerImageUrl = json.getString("banner_image");
            // If app_link is missing, bannerImageUrl has already been replaced but bannerLink keeps
            // its old value.
            AppConfig.bannerLink = json.getString("app_link");
            System.out.println("banner" + AppConfig.bannerImageUrl);
            System.out.println("vv" + AppConfig.bannerLink);
            this.task.activity.updateUi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String response) {
    }
}

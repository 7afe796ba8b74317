/*
 * ApiClient.fetch calls one of these once per request. onFailure also carries connection errors,
 * with code 0.
 */
package com.ralviria.backgroundchanger.api;

/**
 * Receives the status code and body of one ApiClient request. Both calls come on the worker thread
 * that made the request.
 */
public interface ApiCallback {

    void onResponse(int code, String response);

    void onFailure(int code, String response);
}

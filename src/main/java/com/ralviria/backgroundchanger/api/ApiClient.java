/*
 * Builds the request URL from baseUrl, path and query, then waits for the status. It reads the
 * whole body as UTF-8 and only then reports through ApiCallback. baseUrl is public and static, so
 * one assignment retargets every later request.
 */
package com.ralviria.backgroundchanger.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking GET requests to the promo server, so call it from a worker thread. The server's address
 * is the "promo.url" setting; by default the promo server on this machine.
 */
public class ApiClient {

    /**
     * Read once when the class loads; tests overwrite it directly.
     */
    public static String baseUrl = System.getProperty("promo.url", "http://localhost:8089/");

    /**
     * Asks the server for path and hands the status and body to callback: onResponse for a 2xx
     * answer, onFailure for any other answer, or with code 0 and the error's message when there is
     * none. The callers pass no query and no other options.
     */
    public static void fetch(String query, String path, boolean post, ApiCallback callback) {
        // Stays 0 until a status arrives, so an error before that reports 0. An error while
        // reading the body reports the status already received, e.g. 200 through onFailure.
        int code = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path + query).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            code = connection.getResponseCode();
            // Statuses of 400 and up put their body on the error stream, which can be null; that
            // is why an empty body is the fallback below.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            connection.disconnect();
            if (code >= 200 && code < 300) {
                callback.onResponse(code, body);
            } else {
                callback.onFailure(code, body);
            }
        } catch (IOException e) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            callback.onFailure(code, String.valueOf(e.getMessage()));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Every chunk is collected before decoding, so a UTF-8 character split across two
        // 4096-byte reads still decodes whole.
        return out.toString("UTF-8");
    }
}

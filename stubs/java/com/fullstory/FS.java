/*
 * Stand-in for FullStory's FS session-recording API (not served): the calls the SDK makes hand on
 * to android.util.Log and WebView, and add no interceptors to an OkHttp client.
 */
package com.fullstory;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.OkHttpClient;

public final class FS {
    private FS() {
    }

    public static int log_d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int log_e(String tag, String message) {
        return Log.e(tag, message);
    }

    public static int log_e(String tag, String message, Throwable throwable) {
        return Log.e(tag, message, throwable);
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void okhttp_addInterceptors(OkHttpClient.Builder builder) {
    }
}

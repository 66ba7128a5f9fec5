/*
 * Shows a configured page in a WebView with JavaScript, DOM storage and database enabled,
 * geolocation set from a boolean resource, and a PageChromeClient. Links in the app's own scheme
 * are caught and opened as app screens. All other links load in the WebView itself.
 */
package com.mivorio.dev86290.app251165;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web page module. Its URL is the setting "custompage233481_url", by default a string
 * resource; mivorio:// links open the app's own screens.
 */
public final class Custompage233481 extends BaseScreen {
    boolean geolocationEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geolocationEnabled = getResources().getBoolean(R.bool.custompage233481_geolocation);
        WebView web = new WebView(this);
        setContentView(web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(geolocationEnabled);
        web.setWebChromeClient(new PageChromeClient(this));
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself; returning true tells it
                // the app has handled the link.
                if (!StoreUtils.isMivorioUri(url)) {
                    return false;
                }
                StoreUtils.openMivorioLink(Custompage233481.this, url);
                return true;
            }
        });
        // A saved setting overrides the resource URL. It is read only here, so a change takes
        // effect the next time this screen is created.
        web.loadUrl(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("custompage233481_url", getString(R.string.custompage233481_url)));
    }
}

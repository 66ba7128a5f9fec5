/*
 * WebView chrome client for Custompage233481 that doubles database quotas when asked. It grants
 * geolocation only when the page's flag is set.
 */
package com.mivorio.dev86290.app251165;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class PageChromeClient extends WebChromeClient
{
    final Custompage233481 page;

    PageChromeClient(Custompage233481 custompage)
    {
        page = custompage;
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
    {
        // A 5 MB estimate yields a 10 MB quota.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2L);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        // With the flag off, the callback is never invoked; otherwise access is granted but not
        // retained.
        if (page.geolocationEnabled)
        {
            callback.invoke(origin, true, false);
        }
    }


}

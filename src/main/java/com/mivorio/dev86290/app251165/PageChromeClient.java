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
    public final void onExceededDatabaseQuota(String s, String s1, long l, long l1, long l2, WebStorage.QuotaUpdater quotaupdater)
    {
        // The second long is the estimated database size, so a 5 MB estimate yields a 10 MB quota.
        quotaupdater.updateQuota(l1 * 2L);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String info, GeolocationPermissions.Callback callback)
    {
        if (page.geolocationEnabled)
        {
            // Grants access only when the page allows it. Passing false for retain means the grant
            // is not remembered for later requests.
            callback.invoke(info, true, false);
        }
    }


}

/*
 * Runnable posted to the loader's handler for a cache hit. When it runs, it re-reads the icon
 * cache by request index and calls back only if the entry is still there.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable
{
    final LoadRequest request;

    final DrawableLoader loader;

    CachedDrawableDelivery(DrawableLoader loader, LoadRequest request)
    {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run()
    {
        if (request.callback != null)
        {
            Drawable d = loader.loader.cache.getIcon(request.index);

            if (d != null)
            {
                request.callback.onDrawableLoaded(d);
            }
        }
    }
}

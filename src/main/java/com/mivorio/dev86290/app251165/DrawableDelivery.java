/*
 * Runnable posted to the loader's handler that hands a freshly loaded drawable to the request's
 * callback; requests without a callback are dropped.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable
{
    final LoadRequest request;
    final Drawable drawable;
    final DrawableLoader parent;

    DrawableDelivery(DrawableLoader parent, LoadRequest request, Drawable drawable)
    {
        this.parent = parent;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run()
    {
        if (request.callback != null)
        {
            request.callback.onDrawableLoaded(drawable);
        }
    }
}

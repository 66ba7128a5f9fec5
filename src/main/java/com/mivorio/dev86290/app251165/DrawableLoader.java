/*
 * Worker that drains IconLoader's shared request list, turning each request's index into a
 * drawable from a TypedArray of icons. Cache hits are delivered via CachedDrawableDelivery. Misses
 * are loaded, cached and delivered via DrawableDelivery. Both are posted to the loader's handler,
 * so callbacks run on that handler's thread. The context and icon array sit behind references that
 * may return null; a missing array is reloaded from the context's resources.
 */
package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class DrawableLoader implements Runnable
{
    final IconLoader loader;

    DrawableLoader(IconLoader owner)
    {
        loader = owner;
    }

    @Override
    public final void run()
    {
        //Drain the pending requests one at a time
        synchronized (this)
        {
            while (loader.requests.size() > 0)
            {
                LoadRequest req = loader.requests.remove(0);

                if (req != null) {


                    //First of all: check the cache if the drawable already exists
                    if (loader.cache.hasIcon(req.index)) {
                        Drawable d = loader.cache.getIcon(req.index);

                        if (d != null) {
                            // Only the request travels; the delivery reads the cache again when it
                            // runs.
                            loader.handler.post(new CachedDrawableDelivery(this, req));
                            continue;
                        }
                    }

                    Context context = null;
                    if (loader.contextRef != null) {
                        context = loader.contextRef.get();
                    }

                    TypedArray icons = null;
                    if (loader.iconsRef != null) {
                        icons = loader.iconsRef.get();
                    }

                    if (icons == null && context != null) {
                        //The icon array is no longer held - load it again
                        loader.reloadIcons(context.getResources());
                        if (loader.iconsRef != null) {
                            icons = loader.iconsRef.get();
                        }
                    }

                    // Requests are dropped with no callback when the context or array is gone, or
                    // when the index is negative, at least 16777215, or past the array's end.
                    if (context != null && icons != null && req != null &&
                            req.index >= 0 && req.index < 16777215 &&
                            req.index < icons.length()) {
                        try {
                            Drawable result = icons.getDrawable(req.index);
                            if (result != null) {
                                loader.cache.putIcon(req.index, result);
                                loader.handler.post(new DrawableDelivery(this, req, result));
                            }
                        } catch (Resources.NotFoundException e) {
                            //No problem, just ignore
                        }
                    }
                }
            }
        }
    }

}

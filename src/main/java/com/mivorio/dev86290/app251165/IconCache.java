/*
 * Icon storage keyed by an int index, implemented by LruIconCache.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.drawable.Drawable;

public interface IconCache {
    Drawable getIcon(int i);

    void putIcon(int i, Drawable icon);

    boolean hasIcon(int i);
}

package com.mivorio.dev86290.app251165;

import android.view.View;

final class ViewUtils {
    /**
     * The view with this id under the container, the container itself included; null if none.
     */
    static View findView(View container, int id) {
        return container.findViewById(id);
    }
}

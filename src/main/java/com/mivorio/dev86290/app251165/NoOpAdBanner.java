/*
 * Popup subclass that never displays anything. canShow, bindView and show all return false, and
 * the layout id is 0.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdBanner extends AnimatedPopup {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean bindView(Activity activity, View popupView) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup overlay, AdContainer container) {
        return false;
    }
}

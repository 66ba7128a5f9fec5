package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * No-op interstitial handler: canShow and show always return false, and no layout is bound.
 */
public final class NullInterstitialAdHandler extends AnimatedPopup {

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final boolean bindView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity caller, ViewGroup adboxContainer, AdContainer adContainer) {
        return false;
    }
}

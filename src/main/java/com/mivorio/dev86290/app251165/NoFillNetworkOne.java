/*
 * Answers false from canShow, bindView and show and 0 from getLayoutId, as fixed values.
 * FallbackManager's thirteenth slot holds this type and forwards lifecycle calls to it once
 * created.
 */
package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A stub popup that never allows or shows anything.
 */
public final class NoFillNetworkOne extends AnimatedPopup
{
    @Override
    protected boolean canShow() {
        return false;
    }

    @Override
    protected boolean bindView(Activity activity, View popupView) {
        return false;
    }

    @Override
    public boolean show(Activity activity, ViewGroup layoutView, AdContainer container) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}

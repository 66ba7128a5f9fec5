package com.mivorio.dev86290.app251165;

import android.app.Activity;
import android.view.View;

/**
 * What a popup reports back to: the fallback sequence of ad networks.
 */
public interface PopupHost {
    void resetFallbackIndex();

    void showNextFallback(Activity activity, View container);
}

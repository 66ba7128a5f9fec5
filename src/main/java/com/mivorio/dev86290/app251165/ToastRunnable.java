package com.mivorio.dev86290.app251165;

import android.widget.Toast;

/**
 * Shows the stored message as a short toast, with the service as context. Being a Runnable, it can
 * be posted to a main-thread handler.
 */
final class ToastRunnable implements Runnable {
    final RssService service;
    String toastMessage;

    public ToastRunnable(RssService service, String message) {
        this.service = service;
        this.toastMessage = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.service, this.toastMessage, Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for the app's shrunk copy of the image-cache interface of the Volley library.
package com.android.volley.toolbox;

import android.graphics.Bitmap;

public interface r {
    Bitmap a(String url);

    void a(String url, Bitmap bitmap);
}

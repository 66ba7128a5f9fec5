/*
 * Fetches an image through a URL stream into memory and decodes it twice. The first pass reads
 * only the bounds, so SampleSizeCalc can pick a sample size for the 1024 by 1024 limit. The second
 * pass decodes the pixels at that size. Both passes read the same byte array, so the image is
 * downloaded once.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class BitmapLoader {
    private static final int MAX_SIZE = 1024;

    /**
     * Downloads and decodes an image, sampled down to fit MAX_SIZE; null when it can't be had.
     */
    static Bitmap load(String url) {
        try {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // try-with-resources closes the stream even when reading fails, and the caught
            // IOException then yields null.
            try (InputStream in = new URL(url).openStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    data.write(buffer, 0, n);
                }
            }
            byte[] image = data.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            decode(image, options);
            options.inSampleSize = SampleSizeCalc.computeSampleSize(options, MAX_SIZE, MAX_SIZE);
            options.inJustDecodeBounds = false;
            return decode(image, options);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Bitmap decode(byte[] data, BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(new FullSkipInputStream(new ByteArrayInputStream(data)), null, options);
    }
}

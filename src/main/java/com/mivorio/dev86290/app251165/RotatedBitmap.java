/*
 * Holds a bitmap with a rotation angle and the width and height of its bounds after rotation.
 * setBitmap recomputes the bounds whenever a non-null bitmap is set.
 */
package com.mivorio.dev86290.app251165;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;

    public RotatedBitmap(Bitmap b, int rotationDegrees) {
        // Java's % keeps the sign, so -90 stays -90 and 450 becomes 90.
        this.rotation = rotationDegrees % 360;
        setBitmap(b);
    }

    public final int getRotation() {
        return this.rotation % 360;
    }

    public final void setBitmap(Bitmap b) {
        this.bitmap = b;
        // A null bitmap leaves the earlier width, height and rotated sizes in place.
        if (this.bitmap != null) {
            this.width = b.getWidth();
            this.height = b.getHeight();
            computeBounds();
        }
    }

    /**
     * Maps the unrotated rectangle through the rotation matrix and takes the size of the result.
     * Example: a 200x100 bitmap rotated 90 gives rotatedWidth 100 and rotatedHeight 200.
     */
    final void computeBounds() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(this.width / 2), -(this.height / 2));
        matrix.postRotate(this.rotation);
        matrix.postTranslate(this.width / 2, this.width / 2);
        RectF rect = new RectF(0.0f, 0.0f, this.width, this.height);
        matrix.mapRect(rect);
        this.rotatedWidth = (int) rect.width();
        this.rotatedHeight = (int) rect.height();
    }
}

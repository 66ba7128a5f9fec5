package com.mivorio.dev86290.app251165;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image fitted into the view (the base matrix) and zoomed and panned over that (the
 * supplementary matrix).
 */
public class ImageViewTouchBase extends ImageView {
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final float[] values = new float[9];
    private Runnable onLayoutTask;
    Bitmap bitmap;
    float zoomLevel = 1f;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable task = onLayoutTask;
        onLayoutTask = null;
        if (task != null) {
            task.run();
        }
    }

    /**
     * Shows the bitmap, turned by the rotation and fitted into the view at scale 1. Before layout
     * the view has no size to fit it to, so this waits for the layout.
     */
    public void setBitmapWithRotation(Bitmap b, int rotation, boolean animate) {
        RotatedBitmap rotated = new RotatedBitmap(b, rotation);
        if (getWidth() <= 0) {
            onLayoutTask = new ScrollRestoreTask(this, rotated, animate);
            return;
        }
        bitmap = b;
        setImageBitmap(b);
        float fit = Math.min(getWidth() / (float) rotated.rotatedWidth, getHeight() / (float) rotated.rotatedHeight);
        baseMatrix.reset();
        baseMatrix.postTranslate(-b.getWidth() / 2f, -b.getHeight() / 2f);
        baseMatrix.postRotate(rotation);
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        suppMatrix.reset();
        zoomLevel = 1f;
        applyMatrix();
    }

    private Matrix applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        setImageMatrix(matrix);
        return matrix;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return 3f;
    }

    public void zoomTo(float scale, float centerX, float centerY) {
        float delta = Math.min(scale, getMaxZoom()) / getScale();
        suppMatrix.postScale(delta, delta, centerX, centerY);
        scrollBy(0f, 0f);
    }

    /** Zooms step by step through ZoomAnimator. */
    public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), startScale,
                (scale - startScale) / durationMs, centerX, centerY));
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    /** Pans, then moves the image back where it left the view or its centre. */
    public void scrollBy(float dx, float dy) {
        panBy(dx, dy);
        RectF center = getCenter();
        panBy(center.left, center.top);
    }

    /** Glides on through ScrollAnimator: a steady stop over its 0.5 s covers a quarter of the speed. */
    public void fling(float velocityX, float velocityY) {
        handler.post(new ScrollAnimator(this, System.currentTimeMillis(), velocityX / 4, velocityY / 4));
    }

    /**
     * Whether the image reaches a pixel or more past the view's left (direction < 0) or right
     * edge: a pager then leaves a sideways drag to this view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = drawnRect();
        return rect != null && (direction < 0 ? rect.left <= -1 : rect.right >= getWidth() + 1);
    }

    /**
     * The move (left, top) that centres an image smaller than the view, or closes a gap between a
     * larger image's edge and the view's.
     */
    public RectF getCenter() {
        RectF rect = drawnRect();
        if (rect == null) {
            return new RectF();
        }
        return new RectF(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()), 0, 0);
    }

    /** Where the image is drawn in the view; null without an image. */
    private RectF drawnRect() {
        if (bitmap == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        applyMatrix().mapRect(rect);
        return rect;
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}

/*
 * Stand-in for PhotoView, which no registry here serves: an ImageView that layouts inflate and
 * that a pinch zooms, between 1x and 3x, around the pinch.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private float scale = 1f;
    private ScaleGestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector gesture) {
                        scale = Math.max(1f, Math.min(scale * gesture.getScaleFactor(), MAX_SCALE));
                        setPivotX(gesture.getFocusX());
                        setPivotY(gesture.getFocusY());
                        setScaleX(scale);
                        setScaleY(scale);
                        return true;
                    }
                });
    }

    /**
     * Only pinches are handled here, while the real PhotoView also pans a zoomed image and zooms
     * on a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}

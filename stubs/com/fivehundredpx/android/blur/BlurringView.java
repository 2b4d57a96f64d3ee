/*
 * Stand-in for 500px's BlurringView: draws the view set with setBlurredView, as seen behind this
 * view, shrunk eightfold and stretched back with filtering, which blurs it. No RenderScript.
 */
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Redraws on invalidate(), like the real view. Reads no XML attributes.
 */
public class BlurringView extends View {
    private static final int DOWNSAMPLE_FACTOR = 8;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View mBlurredView;
    private Bitmap mBitmap;
    private Canvas mBitmapCanvas;

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view to show blurred, usually a sibling underneath this one.
     */
    public void setBlurredView(View blurredView) {
        mBlurredView = blurredView;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int width = Math.max(1, getWidth() / DOWNSAMPLE_FACTOR);
        int height = Math.max(1, getHeight() / DOWNSAMPLE_FACTOR);
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mBitmap);
        }
        mBitmap.eraseColor(Color.TRANSPARENT);

        int[] blurredLocation = new int[2];
        int[] location = new int[2];
        mBlurredView.getLocationInWindow(blurredLocation);
        getLocationInWindow(location);
        mBitmapCanvas.save();
        mBitmapCanvas.scale((float) width / getWidth(), (float) height / getHeight());
        mBitmapCanvas.translate(blurredLocation[0] - location[0], blurredLocation[1] - location[1]);
        mBlurredView.draw(mBitmapCanvas);
        mBitmapCanvas.restore();

        canvas.save();
        canvas.scale((float) getWidth() / width, (float) getHeight() / height);
        canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        canvas.restore();
    }
}

package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

/**
 * The upper page slides over the lower one, which stays still: on next the page being left slides
 * out to the left, on pre the previous page slides back in from the left. A shadow follows the
 * moving page's right edge.
 */
public class CoverAnimation extends AnimationProvider {

    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66000000, 0x00000000});

    public CoverAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        super(currentBitmap, nextBitmap, width, height);
    }

    @Override
    public void drawMove(Canvas canvas) {
        float offset = getOffset();
        float edge;
        if (mDirection == Direction.next) {
            canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
            canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
            edge = offset + mScreenWidth;
        } else {
            canvas.drawBitmap(mCurPageBitmap, 0, 0, null);
            canvas.drawBitmap(mNextPageBitmap, offset - mScreenWidth, 0, null);
            edge = offset;
        }
        mShadow.setBounds((int) edge, 0, (int) edge + 30, mScreenHeight);
        mShadow.draw(canvas);
    }
}

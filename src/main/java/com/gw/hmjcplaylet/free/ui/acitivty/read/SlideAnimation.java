package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Both pages move together: the page being left slides out while the other slides in beside it.
 */
public class SlideAnimation extends AnimationProvider {

    public SlideAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        super(currentBitmap, nextBitmap, width, height);
    }

    @Override
    public void drawMove(Canvas canvas) {
        float offset = getOffset();
        canvas.drawBitmap(mCurPageBitmap, offset, 0, null);
        // next: the new page follows on the right; pre: the previous page comes in from the left.
        float nextLeft = mDirection == Direction.next ? offset + mScreenWidth : offset - mScreenWidth;
        canvas.drawBitmap(mNextPageBitmap, nextLeft, 0, null);
    }
}

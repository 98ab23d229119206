package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.widget.Scroller;

/**
 * Draws one page turn from ReadView's two bitmaps. During a turn the current bitmap holds the page
 * being left and the next bitmap the page being turned to (for both directions); at rest the next
 * bitmap is the page on screen. The turn follows the horizontal distance between the start point
 * and the touch point: 0 is the start, a full view width is the end.
 */
public abstract class AnimationProvider {

    public enum Direction {
        next, pre
    }

    protected Bitmap mCurPageBitmap, mNextPageBitmap;
    protected int mScreenWidth, mScreenHeight;
    protected final PointF mStartPoint = new PointF();
    protected final PointF mTouchPoint = new PointF();
    protected Direction mDirection = Direction.next;
    protected boolean isCancel;

    public AnimationProvider(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        mCurPageBitmap = currentBitmap;
        mNextPageBitmap = nextBitmap;
        mScreenWidth = width;
        mScreenHeight = height;
    }

    /**
     * Draws a frame of the turn in progress.
     */
    public abstract void drawMove(Canvas canvas);

    /**
     * Draws the page at rest. After a cancelled turn the page that was being left stays on screen,
     * so it is copied into the next bitmap, which is the one shown and redrawn from then on.
     */
    public void drawStatic(Canvas canvas) {
        if (isCancel) {
            new Canvas(mNextPageBitmap).drawBitmap(mCurPageBitmap, 0, 0, null);
            isCancel = false;
        }
        canvas.drawBitmap(mNextPageBitmap, 0, 0, null);
    }

    public void setTouchPoint(float x, float y) {
        mTouchPoint.set(x, y);
    }

    public void setStartPoint(float x, float y) {
        mStartPoint.set(x, y);
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * Called at the start of every turn, so a cancel from an earlier drag does not carry over.
     */
    public void setDirection(Direction direction) {
        mDirection = direction;
        isCancel = false;
    }

    /**
     * Scrolls the touch point on to the end of the turn: one view width from the start point (left
     * for next, right for pre), or back to the start point when the turn is cancelled.
     */
    public void startAnimation(Scroller scroller) {
        float endX = mStartPoint.x;
        if (!isCancel) {
            endX += mDirection == Direction.next ? -mScreenWidth : mScreenWidth;
        }
        int dx = (int) (endX - mTouchPoint.x);
        scroller.startScroll((int) mTouchPoint.x, (int) mTouchPoint.y, dx, 0,
                Math.max(100, 400 * Math.abs(dx) / Math.max(1, mScreenWidth)));
    }

    /**
     * How far the turn has gone, as a signed distance: -width..0 for next, 0..width for pre.
     */
    protected float getOffset() {
        float dx = mTouchPoint.x - mStartPoint.x;
        if (mDirection == Direction.next) {
            return Math.max(-mScreenWidth, Math.min(0, dx));
        }
        return Math.max(0, Math.min(mScreenWidth, dx));
    }
}

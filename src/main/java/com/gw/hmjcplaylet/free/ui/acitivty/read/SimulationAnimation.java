package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

/**
 * Page curl. A right-hand corner of the upper page is lifted to a tip point and folded over along
 * the perpendicular bisector of corner and tip: the page underneath shows on the corner side of
 * the fold and the lifted part lies mirrored over the upper page, as the pale back of the paper.
 * On next the upper page is the one being left; on pre the previous page is laid back down.
 */
public class SimulationAnimation extends AnimationProvider {

    private final Path mFoldSide = new Path();
    private final Matrix mMirror = new Matrix();
    private final Paint mBackPaint = new Paint();
    private final Paint mShadowPaint = new Paint();

    public SimulationAnimation(Bitmap currentBitmap, Bitmap nextBitmap, int width, int height) {
        super(currentBitmap, nextBitmap, width, height);
        // Back of the page: the print faded 70% toward white.
        mBackPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                0.3f, 0, 0, 0, 178, 0, 0.3f, 0, 0, 178, 0, 0, 0.3f, 0, 178, 0, 0, 0, 1, 0})));
    }

    @Override
    public void drawMove(Canvas canvas) {
        float w = mScreenWidth, h = mScreenHeight;
        boolean next = mDirection == Direction.next;
        Bitmap upper = next ? mCurPageBitmap : mNextPageBitmap;
        Bitmap lower = next ? mNextPageBitmap : mCurPageBitmap;
        // The tip runs from the corner (x = w, page flat) to x = -w (page turned right over).
        float offset = getOffset();
        float tipX = next ? w + 2 * offset : 2 * offset - w;
        // The corner is the bottom or top one, by where the gesture started; the further from the
        // middle, the more the tip rises mid-turn (a start at mid-height folds straight down).
        float cornerY = mStartPoint.y > h / 2 ? h : 0;
        float lift = 0.5f * Math.abs(mStartPoint.y - h / 2) / Math.max(1, h / 2);
        float tipY = cornerY + (cornerY > 0 ? -1 : 1) * lift * (w - tipX) * (w + tipX) / (2 * w);

        canvas.drawBitmap(upper, 0, 0, null);
        float dx = w - tipX, dy = cornerY - tipY;
        float len = (float) Math.hypot(dx, dy);
        if (len < 1) return;
        float nx = dx / len, ny = dy / len; // fold normal, towards the corner
        float lx = -ny, ly = nx;            // along the fold
        float mx = (w + tipX) / 2, my = (cornerY + tipY) / 2;
        float big = 2 * (w + h);
        mFoldSide.reset();
        mFoldSide.moveTo(mx + lx * big, my + ly * big);
        mFoldSide.lineTo(mx - lx * big, my - ly * big);
        mFoldSide.lineTo(mx - lx * big + nx * big, my - ly * big + ny * big);
        mFoldSide.lineTo(mx + lx * big + nx * big, my + ly * big + ny * big);
        mFoldSide.close();

        // Where the upper page is lifted off, the lower one shows, shaded next to the fold.
        canvas.save();
        canvas.clipPath(mFoldSide);
        canvas.drawBitmap(lower, 0, 0, null);
        mShadowPaint.setShader(new LinearGradient(mx, my, mx + nx * 40, my + ny * 40,
                0x55000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawPaint(mShadowPaint);
        canvas.restore();

        // The lifted part, mirrored across the fold line.
        float a = lx * lx - ly * ly, b = 2 * lx * ly;
        mMirror.setValues(new float[]{a, b, mx - a * mx - b * my, b, -a, my - b * mx + a * my, 0, 0, 1});
        canvas.save();
        canvas.concat(mMirror);
        canvas.clipPath(mFoldSide);
        canvas.drawBitmap(upper, 0, 0, mBackPaint);
        canvas.restore();
    }
}

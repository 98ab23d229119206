/*
 * Draws a flat seek bar: a gray rounded track, a white rounded fill up to the current progress,
 * and a white circular thumb shown only while the bar is touched or dragged. The isDragging flag
 * is the shared state between input and drawing: the touch handler and the internal change
 * listener set it and call invalidate, and onDraw reads it to choose the track height and whether
 * to paint the thumb. onDraw does not call super, so the stock track and thumb drawables are never
 * painted.
 */
package com.gw.hmjcplaylet.free.utils.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class CustomSeekBar extends AppCompatSeekBar {

    private Paint trackPaint;
    private Paint progressPaint;
    private Paint thumbPaint;

    /**
     * Used as both the x and y radius for the track and the progress fill.
     */
    private static final float CORNER_RADIUS = 10; // 圆角的半径
    private RectF thumbRect = new RectF();
    private Path trackPath = new Path();
    private RectF trackRect = new RectF();
    /**
     * These sizes are raw pixels, not dp, so their physical size changes with screen density.
     */
    private static final int TRACK_HEIGHT_DRAGGING = 18; // 拖动时进度条的高度
    private static final int TRACK_HEIGHT_NORMAL = 8; // 非拖动时进度条的高度
    /**
     * Diameter in pixels; integer halving gives 17, which is used as the radius.
     */
    private static final int THUMB_SIZE = 35; // 小圆点的大小
    private boolean isDragging = false; // 是否正在拖动

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this after super, so the paints exist before the first onDraw.
     */
    private void init() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.GRAY); // 设置进度条颜色
        trackPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.WHITE); // 设置进度条颜色
        progressPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE); // 设置小圆点颜色
        thumbPaint.setStyle(Paint.Style.FILL);

        // 设置最小高度以便绘制小圆点
        setMinimumHeight(THUMB_SIZE);

        // 设置拖动监听器
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 开始拖动时，设置标记为拖动状态
                isDragging = true;
                invalidate();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动结束时，设置标记为非拖动状态
                isDragging = false;
                invalidate();
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int trackHeight = getHeight();
        // Centers the thin band; with height 50, trackTop is 21 and trackBottom is 29.
        int trackTop = (trackHeight - TRACK_HEIGHT_NORMAL) / 2;
        int trackBottom = trackTop + TRACK_HEIGHT_NORMAL;

        // 如果在拖动，则使用拖动时的进度条高度
        if (isDragging) {
            // Centers the thicker band; with height 50, trackTop is 16 and trackBottom is 34.
            trackHeight = getHeight() - TRACK_HEIGHT_DRAGGING;
            trackTop = (trackHeight ) / 2;
            trackBottom = trackTop + TRACK_HEIGHT_DRAGGING;
        }
        // 绘制进度条
        trackRect.set(0, trackTop, getWidth(), trackBottom);
        trackPath.reset();
        trackPath.addRoundRect(trackRect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
        canvas.drawPath(trackPath, trackPaint);

        int progress = getProgress();
        // At zero progress the fill is skipped rather than drawn as an empty rounded rect.
        if (progress > 0) {
            // The multiply and divide are done in int before the result becomes a float, so width
            // 300, progress 50 and max 100 give 150.0.
            float progressRight = getWidth() * getProgress() / getMax();
            Log.i("xxxxxxx1111111111",""+progressRight);
            trackRect.set(0, trackTop, progressRight, trackBottom);
            trackPath.reset();
            trackPath.addRoundRect(trackRect, CORNER_RADIUS, CORNER_RADIUS, Path.Direction.CW);
            canvas.drawPath(trackPath, progressPaint);
        }

        // 如果在拖动，绘制小圆点
        if (isDragging) {
            // 计算小圆点的位置
            int thumbX = (getWidth() - THUMB_SIZE) * getProgress() / getMax();
            Log.i("xxxxxxx22222222222",""+thumbX);
            int thumbY = (getHeight() - THUMB_SIZE) / 2;
            thumbRect.set(thumbX, thumbY, thumbX + THUMB_SIZE / 2, thumbY + THUMB_SIZE);

            // The center is offset by the integer half-size, so with thumbX 132 the circle sits at
            // x 149 with radius 17.
            canvas.drawCircle(thumbX + THUMB_SIZE / 2, thumbY + THUMB_SIZE / 2, THUMB_SIZE / 2, thumbPaint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions not listed here leave the flag unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                invalidate();
                break;
        }
        // The superclass still moves the progress and fires the listener callbacks, and its result
        // decides whether later events arrive.
        return super.onTouchEvent(event);
    }
}

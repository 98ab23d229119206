/*
 * Draws a horizontal bar whose value runs from min to max, mapped linearly onto a track inside the
 * padding and track margins. ACTION_DOWN starts a drag and stops the parent from intercepting.
 * Each move recomputes the value from the finger's x through trackTo, and lifting or cancelling
 * ends the drag and hides the bubble. setProgress clamps a value set in code and reports it with
 * fromUser false, while trackTo reports finger changes with fromUser true. onDraw reads progress,
 * min and max on every frame.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gw.hmjcplaylet.free.R;

/**
 * Horizontal seek bar (the reader's brightness bar). The track is filled up to a thumb that shows
 * the value; while the thumb is dragged a bubble above it shows the value too. Attributes come
 * from R.styleable.DaXuBubbleSeekBar: min/max (integers), track/secondTrack/thumb/thumbTextColor/
 * bubbleBackgroud (colours) and the sizes barHeight, thumbWidth, thumbHeight, thumbTextSize,
 * trackMarginLeft/Right, bubbleWidth, bubbleHeight, bubbleOffset (dimensions).
 */
public class BubbleSeekBar extends View {

    /**
     * progress arrives as a float: it can be fractional while dragging and is whole when set
     * through setProgress.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser);

        void onSecondProress(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar);

        void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar);
    }

    /**
     * Range from the min and max attributes (defaults 0 and 100). max can later change through
     * setMax; min cannot.
     */
    private int min, max;
    /**
     * A float so a drag yields in-between values; the thumb and bubble show it truncated to an
     * int.
     */
    private float progress;
    private final float barHeight, thumbWidth, thumbHeight, trackMarginLeft, trackMarginRight;
    private final float bubbleWidth, bubbleHeight, bubbleOffset;
    private final int trackColor, progressColor, thumbColor, thumbTextColor, bubbleColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean isDragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default sizes are written in dp and scaled by density to px; for example, a 30 dp thumb
        // at density 2 is 60 px wide.
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DaXuBubbleSeekBar, defStyleAttr, 0);
        min = a.getInt(R.styleable.DaXuBubbleSeekBar_min, 0);
        max = a.getInt(R.styleable.DaXuBubbleSeekBar_max, 100);
        barHeight = a.getDimension(R.styleable.DaXuBubbleSeekBar_barHeight, 3 * dp);
        thumbWidth = a.getDimension(R.styleable.DaXuBubbleSeekBar_thumbWidth, 30 * dp);
        thumbHeight = a.getDimension(R.styleable.DaXuBubbleSeekBar_thumbHeight, 18 * dp);
        // The default margins of half the thumb width keep the thumb inside the view at both ends:
        // with zero padding, the thumb's edge reaches exactly 0 at min.
        trackMarginLeft = a.getDimension(R.styleable.DaXuBubbleSeekBar_trackMarginLeft, thumbWidth / 2);
        trackMarginRight = a.getDimension(R.styleable.DaXuBubbleSeekBar_trackMarginRight, thumbWidth / 2);
        bubbleWidth = a.getDimension(R.styleable.DaXuBubbleSeekBar_bubbleWidth, 36 * dp);
        bubbleHeight = a.getDimension(R.styleable.DaXuBubbleSeekBar_bubbleHeight, 24 * dp);
        bubbleOffset = a.getDimension(R.styleable.DaXuBubbleSeekBar_bubbleOffset, 4 * dp);
        trackColor = a.getColor(R.styleable.DaXuBubbleSeekBar_track, 0xFFCCCCCC);
        progressColor = a.getColor(R.styleable.DaXuBubbleSeekBar_secondTrack, 0xFF333333);
        thumbColor = a.getColor(R.styleable.DaXuBubbleSeekBar_thumb, 0xFFFFFFFF);
        thumbTextColor = a.getColor(R.styleable.DaXuBubbleSeekBar_thumbTextColor, 0xFF333333);
        bubbleColor = a.getColor(R.styleable.DaXuBubbleSeekBar_bubbleBackgroud, 0xFF333333);
        paint.setTextSize(a.getDimension(R.styleable.DaXuBubbleSeekBar_thumbTextSize, 10 * dp));
        paint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
        // Starts at min until setProgress is called or the user drags.
        progress = min;
    }

    public void setMax(int max) {
        this.max = max;
        // Only caps from above, with no listener call; for example, progress 80 after setMax(50)
        // becomes 50.
        progress = Math.min(progress, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps into [min, max] and reports even if unchanged. With range 0..100,
        // setProgress(150) stores 100 and reports 100 with fromUser false.
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
        if (listener != null) listener.onProgressChanged(this, this.progress, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the bubble above the thumb.
        int height = (int) (getPaddingTop() + bubbleHeight + bubbleOffset + thumbHeight + getPaddingBottom());
        // Width follows the parent's spec. The wanted height, e.g. 24 + 4 + 18 = 46 dp with no
        // padding, is capped by resolveSize under AT_MOST and replaced under EXACTLY.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + trackMarginLeft;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - trackMarginRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft(), right = trackRight();
        // The thumb and track line sit at the bottom of the content area, leaving the bubble space
        // above.
        float cy = getHeight() - getPaddingBottom() - thumbHeight / 2;
        // Linear map from value to x: with left 30, right 330, range 0..100 and progress 25, x =
        // 30 + 300 * 25 / 100 = 105. Math.max(1, …) keeps the division defined when max equals
        // min.
        float x = left + (right - left) * (progress - min) / Math.max(1, max - min);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(barHeight);
        paint.setColor(trackColor);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(progressColor);
        canvas.drawLine(left, cy, x, cy, paint);

        String text = String.valueOf((int) progress);
        // The baseline is shifted by half of ascent plus descent so the glyphs are centred
        // vertically on the given y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        rect.set(x - thumbWidth / 2, cy - thumbHeight / 2, x + thumbWidth / 2, cy + thumbHeight / 2);
        paint.setColor(thumbColor);
        canvas.drawRoundRect(rect, thumbHeight / 2, thumbHeight / 2, paint);
        paint.setColor(thumbTextColor);
        canvas.drawText(text, x, cy - textOffset, paint);

        if (isDragging) {
            // rect still holds the thumb bounds here, so the bubble's bottom is set bubbleOffset
            // above the thumb's top before rect is reused.
            float bottom = rect.top - bubbleOffset;
            rect.set(x - bubbleWidth / 2, bottom - bubbleHeight, x + bubbleWidth / 2, bottom);
            paint.setColor(bubbleColor);
            canvas.drawRoundRect(rect, bubbleHeight / 4, bubbleHeight / 4, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(text, x, rect.centerY() - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                isDragging = true;
                if (listener != null) listener.onStartTrackingTouch(this);
                trackTo(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        // Consumes every event so this view keeps receiving the rest of the gesture after DOWN.
        return true;
    }

    /**
     * Moves the thumb under the finger and reports the new value.
     */
    private void trackTo(float x) {
        float left = trackLeft(), right = trackRight();
        // Finger x is clamped to the track. On a track from 30 to 330, x 180 gives fraction 0.5
        // and value 50 for range 0..100; x left of 30 gives 0.
        float fraction = Math.max(0, Math.min(1, (x - left) / Math.max(1, right - left)));
        float newProgress = min + fraction * (max - min);
        // Redraws even when the value is unchanged, so the bubble appears as soon as the drag
        // starts.
        invalidate();
        // The listener hears only real changes; once the value is pinned at an end, further drag
        // past it reports nothing.
        if (newProgress != progress) {
            progress = newProgress;
            if (listener != null) listener.onProgressChanged(this, progress, true);
        }
    }
}

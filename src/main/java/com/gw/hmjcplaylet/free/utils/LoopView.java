package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A wheel of text items. Dragging moves totalScrollY; on release MTimer eases it onto the nearest
 * item, and scrollToItem moves it with MyTimerTask. Both run on a Timer and post to handler
 * (MessageHandler): 1000 redraws, 2000 and 3000 report the item that ended in the middle.
 */
public class LoopView extends View {
    /**
     * Items shown at once; the middle one is the selection.
     */
    private static final int VISIBLE_ITEMS = 7;

    public final Handler handler;
    /**
     * Item pitch as a multiple of itemTextHeight.
     */
    public float lineSpacing = 2.0f;
    public int itemTextHeight;
    /**
     * Scroll offset in pixels from initPosition; positive towards later items.
     */
    public int totalScrollY;

    private List<String> items = new ArrayList<>();
    private int initPosition;
    private LoopListener listener;
    private Timer timer;
    private float lastY;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface LoopListener {
        void onItemSelect(int item);
    }

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.parseColor("#AFAFAF"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.parseColor("#313131"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#E0E0E0"));
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        itemTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Replaces the items and selects position (clamped to the list), without scrolling.
     */
    public void setItems(List<String> items, int position) {
        this.items = items;
        cancelTimer();
        initPosition = Math.max(0, Math.min(position, items.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return getSelectItem(this);
    }

    private float itemHeight() {
        return lineSpacing * itemTextHeight;
    }

    /**
     * The item nearest the middle line.
     */
    public static int getSelectItem(LoopView view) {
        int index = view.initPosition + Math.round(view.totalScrollY / view.itemHeight());
        return Math.max(0, Math.min(index, view.items.size() - 1));
    }

    /**
     * Called through the handler when MyTimerTask has reached its item.
     */
    public static void onScrollToItemEnd(LoopView view) {
        view.onSmoothScrollEnd();
    }

    /**
     * Called through the handler when MTimer has settled on an item.
     */
    public void onSmoothScrollEnd() {
        if (listener != null) {
            listener.onItemSelect(getSelectItem(this));
        }
    }

    /**
     * Scrolls to the item at a steady speed.
     */
    public void scrollToItem(int index) {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new MyTimerTask(this, index, timer), 0, 10);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintLine);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintLine);
        int steps = (int) Math.floor(totalScrollY / h);
        float partial = totalScrollY - steps * h;
        int base = initPosition + steps;
        float baselineShift = itemTextHeight / 2f - paintCenter.getFontMetrics().descent;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = base + k;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * h - partial;
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            canvas.drawText(items.get(index), getWidth() / 2f, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelTimer();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                // Kept between the first and the last item.
                int min = (int) (-initPosition * itemHeight());
                int max = (int) ((items.size() - 1 - initPosition) * itemHeight());
                totalScrollY = Math.max(min, Math.min(totalScrollY, max));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelTimer();
                timer = new Timer();
                timer.schedule(new MTimer(this, (int) (totalScrollY % itemHeight()), timer), 0, 10);
                break;
        }
        return true;
    }
}

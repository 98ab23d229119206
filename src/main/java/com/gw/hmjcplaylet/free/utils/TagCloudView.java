/*
 * Both onMeasure and onLayout walk the children with the same wrap test, gap and singleLine flag,
 * so the height counted in measure matches where chips are placed. setTag adds one TextView chip
 * per call, and the chip keeps the position it was given for its click listener. singleLine() only
 * stores the flag and asks for a new layout pass.
 */
package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays tags out left to right, wrapping onto new lines (or only the first line when single-line).
 * Each tag is a rounded text chip; tapping it reports the position it was added with.
 */
public class TagCloudView extends ViewGroup {
    /**
     * Space in pixels both between chips on a line and between lines; fixed when the view is
     * built.
     */
    private final int gap;
    private boolean singleLine;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        void onTagClick(int position);
    }

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(8) is (int)(0.5 + 22.0) = 22.
     */
    private int dp(float value) {
        return (int) (0.5f + value * getResources().getDisplayMetrics().density);
    }

    public void singleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * Adds one tag with the given text; position is what the click listener receives.
     */
    public void setTag(String tag, final int position) {
        TextView view = new TextView(getContext());
        view.setText(tag);
        view.setTextSize(13);
        view.setTextColor(Color.parseColor("#333333"));
        view.setSingleLine(true);
        view.setPadding(dp(12), dp(5), dp(12), dp(5));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(dp(14));
        view.setBackground(bg);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(position);
                }
            }
        });
        // Each call adds a new chip, so calling it twice with the same position gives two chips
        // that report the same number.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is always the spec's size, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A chip wraps only when it is not first on its line, so a chip wider than the line
            // stays on a line of its own and overflows. With 300 px inside the padding, gap 22 and
            // chips 140 wide, the second chip starts at 162 and ends at 302, so it wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                // Stops counting, so the height covers the first line only.
                if (singleLine) {
                    break;
                }
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // The gap after the last chip is counted in x but never in the wrap test, which uses
            // only the chip's right edge.
            x += w + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // With no children the height is just the top and bottom padding.
        int height = y + lineHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same right edge as in onMeasure when the view got its measured width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                if (singleLine) {
                    // Once set, full never resets, so every later chip is hidden even if it would
                    // fit.
                    full = true;
                }
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (full) {
                // Tags past the first line are hidden in single-line mode.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for use inside a ViewPager2 (or any scrolling parent). While a drag goes along the
 * list's own direction and the list can still scroll that way, the parent is kept from stealing
 * the gesture; otherwise the parent may take it.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                LayoutManager lm = getLayoutManager();
                boolean own;
                if (lm != null && lm.canScrollHorizontally()) {
                    own = Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1);
                } else {
                    own = Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy > 0 ? -1 : 1);
                }
                getParent().requestDisallowInterceptTouchEvent(own);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

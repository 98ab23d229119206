/*
 * Full-width popup showing the popup_img layout, sliding in with the top popup animation. Its
 * height is reset to wrap the content after the constructor sets match-parent. Clipping is turned
 * off, so the window may extend past the screen edges.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.gw.hmjcplaylet.free.R;

public class PopupWindowIMg extends PopupWindow {
    private final Activity context;

    public PopupWindowIMg(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        View view = View.inflate(context, R.layout.popup_img, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_top_popwindow);

        setClippingEnabled(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private static final int FAST_CLICK_DELAY_TIME = 1500;// 快速点击间隔
    private long lastClickTime = 0; // 上次点击的时间

}

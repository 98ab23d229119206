/*
 * Full-width popup that inflates popup_quaxian_top and shows the given progress text in its
 * iv_bili TextView. It uses the top popup animation and wraps its content in height. Clipping is
 * turned off so it may extend past the screen edges.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gw.hmjcplaylet.free.R;

public class PopupWindowQX extends PopupWindow {
    private final Activity context;
    private final TextView iv_bili;

    public PopupWindowQX(Activity context, String progress) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        View view = View.inflate(context, R.layout.popup_quaxian_top, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_top_popwindow);

        setClippingEnabled(false);
        iv_bili = view.findViewById(R.id.iv_bili);
        // The progress string is shown exactly as passed, with no formatting.
        iv_bili.setText(progress);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private static final int FAST_CLICK_DELAY_TIME = 1500;// 快速点击间隔
    private long lastClickTime = 0; // 上次点击的时间

}

// Stand-in for com.feiyu.floatingview.weight.FloatingView (a floating round picture module not in any
// registry): a round image floating over the activity's content, bottom-right.
package com.feiyu.floatingview.weight;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class FloatingView extends FrameLayout {
    private final SimpleDraweeView image;

    public FloatingView(Context context) {
        super(context);
        image = new SimpleDraweeView(context);
        image.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size));
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void showFloat() {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        int margin = (int) (16 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin * 6);
        content.addView(this, lp);
    }

    public void dismissFloatView() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    /** The round picture view (a SimpleDraweeView). */
    public View CircleImageView() {
        return image;
    }
}

/*
 * Adds horizontal spacing between RecyclerView items. space is given in dp and converted to pixels
 * once, each item gets half of it on its inner sides, and the first and last items get a fixed 30
 * px outer margin.
 */
package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    public HorizontalItemDecoration(int space, Context context) {
        this.space = dip2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int endIndex = parent.getAdapter().getItemCount() - 1;
        // A one-item list takes this branch because 0 is also endIndex, giving 30 px left and
        // space/2 right. An odd pixel space loses a pixel per gap: 9 px gives 4 + 4 = 8.
        if (pos == 0) {
            outRect.left = 30;
            outRect.right = space/2;
        } else if (pos == endIndex) {
            outRect.left = space/2;
            outRect.right = 30;
        } else {
            outRect.left = space/2;
            outRect.right = space/2;
        }
    }

    /**
     * Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, plus 0.5
     * gives 28.
     */
    public int dip2px(float paramFloat, Context paramContext){
        return (int)(0.5F + paramFloat * paramContext.getResources().getDisplayMetrics().density);
    }
}

package com.gw.hmjcplaylet.free.utils;

import android.view.View;

/**
 * Receives the clicked view, its position and a flag whose meaning each adapter sets.
 */
public interface ItemClickListener1 {
    void onItemClick(View view, int position, boolean islike);
}

// Stand-in for com.example.statusbarutils.StatusBarUtils (a status-bar helper module not in any
// registry): dark mode = dark status-bar icons on a light bar.
package com.example.statusbarutils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {
    public static void setStatusBarMode(Activity activity, boolean isDark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}

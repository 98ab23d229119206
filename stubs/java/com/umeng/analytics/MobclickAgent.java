// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics). Records and sends nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

/**
 * Each call returns at once, unlike Umeng's recording SDK.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
    }
}

// Stand-in for com.qq.e.ads.PortraitADActivity, the Tencent GDT (Youlianghui) ad SDK's portrait ad
// activity (the app only checks for it with `is`).
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}

// Stand-in for io.dcloud.feature.payment.weixin.AbsWXCallbackActivity (DCloud's WeChat callback
// activity): it takes the callback and closes.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

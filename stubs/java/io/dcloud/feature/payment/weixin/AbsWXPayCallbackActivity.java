// Stand-in for io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity (DCloud's WeChat Pay result
// activity): it takes the result and closes.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

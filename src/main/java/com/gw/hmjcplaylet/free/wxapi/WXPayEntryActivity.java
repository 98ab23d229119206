/*
 * Adds no code; all behaviour is inherited from the DCloud Weixin pay-callback activity.
 */
package com.gw.hmjcplaylet.free.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}

/*
 * Adds no code; all behaviour is inherited from the DCloud Weixin callback activity.
 */
package com.gw.hmjcplaylet.free.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}

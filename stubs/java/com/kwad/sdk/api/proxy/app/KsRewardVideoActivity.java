// Stand-in for com.kwad.sdk.api.proxy.app.KsRewardVideoActivity, the Kuaishou ad SDK's rewarded video
// activity (the app only checks for it with `is`).
package com.kwad.sdk.api.proxy.app;

import com.kwad.sdk.api.proxy.BaseProxyActivity;

public class KsRewardVideoActivity extends BaseProxyActivity {
}

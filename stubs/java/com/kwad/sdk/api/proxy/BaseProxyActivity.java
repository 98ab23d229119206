// Stand-in for com.kwad.sdk.api.proxy.BaseProxyActivity, the Kuaishou ad SDK's ad activity base (the
// app only checks for it with `is`).
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}

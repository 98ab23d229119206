// Stand-in for com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity, the Pangle
// SDK's full-screen ad activity (the app only checks for it with `is`).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}

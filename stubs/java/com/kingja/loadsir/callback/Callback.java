// Stand-in for com.kingja.loadsir.callback.Callback (LoadSir page state): a state names its layout.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;
import java.io.Serializable;

public abstract class Callback implements Serializable {
    protected abstract int onCreateView();

    /** Return true to keep the state when its view is tapped instead of reloading. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }
}

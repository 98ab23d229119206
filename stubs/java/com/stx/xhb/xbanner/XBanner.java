// Stand-in for com.stx.xhb.xbanner.XBanner (an image carousel view); the app only holds a field of this
// type, so it is a plain layout.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XBanner extends RelativeLayout {
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

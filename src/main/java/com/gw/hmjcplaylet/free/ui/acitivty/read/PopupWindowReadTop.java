/*
 * A top bar popup for the reading screen that inflates popup_read_top, colors its background and
 * three icons from ReadConfig's night mode or page theme, and forwards button taps to a
 * ReadSetting callback. The constructor attaches the click listeners before any callback exists,
 * so setViewClickLinstener has to be called before the user can tap, or the handlers will call
 * methods on a null setting. All three buttons share one lastClickTime, so an accepted tap on any
 * button blocks taps on every button for 1.5 seconds.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gw.hmjcplaylet.free.MyApplication;
import com.gw.hmjcplaylet.free.R;

public class PopupWindowReadTop extends PopupWindow {
    private ImageView iv_back,iv_xz,iv_jsc;
    private TextView iv_bili;
    private Activity context;
    private final LinearLayout lin_bg;
    private boolean mIsSc = false;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    private long lastClickTime=0;
    public PopupWindowReadTop(Activity context) {
        // The height passed to super is reset to WRAP_CONTENT below, so the bar spans the full
        // width but takes only its content's height.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context=context;
        View view = View.inflate(context, R.layout.popup_read_top, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_top_popwindow);
        // With clipping disabled, the popup window may extend beyond the screen bounds instead of
        // being pushed back inside them.
        setClippingEnabled(false);
        lin_bg=view.findViewById(R.id.rl_share_top);
        iv_back=view.findViewById(R.id.iv_back);
        iv_xz=view.findViewById(R.id.iv_xz);
        iv_jsc=view.findViewById(R.id.iv_jsc);
        iv_bili=view.findViewById(R.id.iv_bili);
        // setBg dereferences all four views, so it must run only after every findViewById above
        // has been done.
        setBg();


        view.findViewById(R.id.iv_jsc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce: with an accepted tap at t=1000 ms, a tap at t=2200 ms gives 1200 <
                // 1500 and is dropped. A dropped tap does not update lastClickTime, so the window
                // always counts from the last accepted tap.
                if(System.currentTimeMillis()-lastClickTime<FAST_CLICK_DELAY_TIME){
                    return;
                }
                lastClickTime=System.currentTimeMillis();
                setting.goMuluRead(0);
            }
        });
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis()-lastClickTime<FAST_CLICK_DELAY_TIME){
                    return;
                }
                lastClickTime=System.currentTimeMillis();
                setting.clickBack();
            }
        });
        view.findViewById(R.id.iv_xz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(System.currentTimeMillis()-lastClickTime<FAST_CLICK_DELAY_TIME){
                    return;
                }
                lastClickTime=System.currentTimeMillis();
                setting.gotoXiaZai();
            }
        });
    }
    ReadSetting setting;
    /**
     * Stores the callback used by all three buttons and immediately asks it to refresh through
     * shuaxinScView, so setting must not be null.
     */
    public void setViewClickLinstener(final ReadSetting setting) {
        this.setting=setting;
        setting.shuaxinScView();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * Night mode takes priority over the page theme. The config is read on each call, so call this
     * again after night mode or the theme changes.
     */
    public void setBg() {
        if (ReadConfig.getNightModel()){
            lin_bg.setBackgroundColor(MyApplication.instance.getResources().getColor(R.color.color_333));
            iv_back.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_backhei));
            iv_xz.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.download_hei));
            iv_jsc.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_yuedugengduohei));
        }else {
            EnumReadTheme pageTheme = ReadConfig.getPageTheme();
            lin_bg.setBackgroundColor(MyApplication.instance.getResources().getColor(pageTheme.getBgColor()));
            iv_back.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_back));
            iv_xz.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.download_black));
            iv_jsc.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_yuedugengduo));
        }
    }
    /**
     * Shows the given string as the text of the iv_bili TextView.
     */
    public void setBili(String bili){
        iv_bili.setText(bili);
    }
}

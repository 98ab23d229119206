/*
 * Builds the bottom pop-up panel of the reading screen, where the reader changes font size, line
 * spacing, page theme, page-turn effect, brightness, day or night mode and a switch. It also shows
 * book info that opens the details screen. The constructor inflates the layout, shows the values
 * held in ReadConfig, and wires every control. Each control hands its change to the ReadSetting
 * callback and does not write ReadConfig itself. setBg repaints the panel from the night-mode flag
 * and always returns it to the settings view, while xianshiGd switches it to the list view.
 * Callers must set the callback with setViewClickLinstener before any control is clicked, and must
 * call setCataList before the book-info arrow responds.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.MyApplication;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity;
import com.gw.hmjcplaylet.free.ui.acitivty.player.WorkDetailsActivity;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.kyleduo.switchbutton.SwitchButton;

public class PopupWindowReadBottom extends PopupWindow{

    /**
     * Activity used to inflate the layout and to start the login and details screens.
     */
    private final Activity mContext;
    private View rootView;
    private TextView tv_collect;
    private LinearLayout lin_szbj;
    private SwitchButton toggleButton;
    /**
     * Page-effect view now marked selected; it is null until setPageEffect matches a stored
     * effect, which is why the click handlers check it before deselecting.
     */
    View effectView;   //效果
    /**
     * Theme view now marked selected. Besides the click handlers, setBg reads it to restore the
     * day-mode selection, because night mode clears all three.
     */
    View themeView;
    View theme0;
    View theme1;
    View theme2;
    TextView effect0;
    TextView effect1;
    TextView effect2;
    private BubbleSeekBar seekBar;
    private LinearLayout lin_catalist;
    private ImageView img_view_setting;
    private ImageView img_view_mulu;
    private SimpleDraweeView home_jp_img;
    private TextView tv_name;
    private TextView share_txt;
    private TextView trun_text;
    private ImageView lin_gotoxq;
    private TextView tv_jishu;
    private View view_line;
    private View view_line1;
    private View view_line2;
    private ImageView img_jian_tex;
    private ImageView img_jia_tex;
    private ImageView img_jian_hang;
    private ImageView img_jia_hang;
    private BookDetailsSucBean detailDta;
    private LinearLayout layout_font_container_effect;
    private RelativeLayout lin_read_ldbj;
    private RelativeLayout lin_read_ldsz;
    private RelativeLayout lin_dx;
    private RelativeLayout rel_hang;
    /**
     * Receiver of every user change in this panel; the listeners call it without a null check.
     */
    ReadSetting setting;
    private ImageView ivDaySetting;
    /**
     * Top of the brightness seek bar's range (0 to 100), and the divisor that turns a seek-bar
     * position into the 0 to 1 rate passed to the callback.
     */
    private int maxBrightness = 100;      //最大亮度
    private int maxBrightness_zh = 100;      //最大亮度

    private LinearLayout lin_dg;
    /**
     * Mirror of the switch state. The toggle handler flips it and setKaiGuan overwrites it, so the
     * switch view and this flag stay in step.
     */
    private boolean mFlag;

    //变量常量
    public int sY=0;
    private int mBookId;
    private boolean sIsScrolling;
    /**
     * Last tab tapped: 0 for the catalogue, 1 for the day or night toggle, 2 for settings. It
     * starts at 2, matching the settings view that setBg shows.
     */
    private int isdianjiPostion=2;
    private int net_type=0;
    private int refresh=-1;
    private int startpos,lastStartPosition,endpos=20;
    private boolean flag_ml=false;
    private boolean have_data=true;
    private boolean isXj=false;
    private boolean isLoadResh=true;
    private boolean iszx=true;
    private String asc="0";


    /**
     * Must be called before the popup is clicked, since each handler dereferences setting
     * directly.
     */
    public void setViewClickLinstener(ReadSetting setting) {
        this.setting = setting;
    }

    /**
     * true hides the collect button but keeps its space (INVISIBLE rather than GONE). A later
     * setBg or ll_setting click makes it VISIBLE again, so call this after any repaint.
     */
    public void setCollectStatus(boolean flag){
        tv_collect.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
    }


    public PopupWindowReadBottom(Activity context)
    {
        // The MATCH_PARENT height given here is replaced by WRAP_CONTENT below, so the panel fills
        // the width and only as much height as its content needs.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;
        rootView = mContext.getLayoutInflater().inflate(R.layout.popup_read_foot, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.anim_bottom_popwindow);

        tv_collect=rootView.findViewById(R.id.tv_collect);
        lin_szbj=rootView.findViewById(R.id.lin_szbj);
        toggleButton=rootView.findViewById(R.id.toggleButton);
        theme0 =  rootView.findViewById(R.id.read_theme0);
        theme1 =rootView.findViewById(R.id.read_theme1);
        theme2 =rootView.findViewById(R.id.read_theme2);
        effect0 =  rootView.findViewById(R.id.font_view_effect_0);
        effect1 =rootView.findViewById(R.id.font_view_effect_1);
        effect2 =rootView.findViewById(R.id.font_view_effect_2);
        seekBar =rootView.findViewById(R.id.seekBar_brightness);
        lin_catalist =rootView.findViewById(R.id.lin_catalist);
        img_view_setting=rootView.findViewById(R.id.img_view_setting);
        img_view_mulu=rootView.findViewById(R.id.img_view_mulu);
        home_jp_img=rootView.findViewById(R.id.home_jp_img);
        tv_name=rootView.findViewById(R.id.tv_name);
        share_txt=rootView.findViewById(R.id.share_txt);
        trun_text=rootView.findViewById(R.id.trun_text);
        lin_gotoxq=rootView.findViewById(R.id.lin_gotoxq);
        tv_jishu=rootView.findViewById(R.id.tv_jishu);
        view_line=rootView.findViewById(R.id.view_line);
        view_line1=rootView.findViewById(R.id.view_line1);
        view_line2=rootView.findViewById(R.id.view_line2);
        img_jian_tex=rootView.findViewById(R.id.img_jian_tex);
        img_jia_tex=rootView.findViewById(R.id.img_jia_tex);
        img_jian_hang=rootView.findViewById(R.id.img_jian_hang);
        img_jia_hang=rootView.findViewById(R.id.img_jia_hang);
        layout_font_container_effect=rootView.findViewById(R.id.layout_font_container_effect);
        lin_read_ldbj=rootView.findViewById(R.id.lin_read_ldbj);
        lin_read_ldsz=rootView.findViewById(R.id.lin_read_ldsz);
        lin_dx=rootView.findViewById(R.id.lin_dx);
        rel_hang=rootView.findViewById(R.id.rel_hang);
        ivDaySetting=rootView.findViewById(R.id.iv_day_ld);
        lin_dg=rootView.findViewById(R.id.lin_dg);

        // The range must be set before setBrightness places the thumb, or the scaled progress
        // could exceed the bar's limit.
        seekBar.setMax(maxBrightness);
        // These run in this order after every view is looked up, because each one reads ReadConfig
        // and marks or wires the views found above.
        setPageTheme();
        setBrightness();
        setPageEffect();
        setSizeChange();

        img_jian_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus-font handler: it steps the size from ReadConfig down by 2 and refuses
                // anything below 12. From 14 the result is 12, which is passed on. From 12 the
                // result would be 10, so only the minus icon is greyed and the handler returns
                // without calling the callback.
                boolean nightMode = ReadConfig.getNightModel();
                int fontSize = ReadConfig.getFontSize();
                int newSize = fontSize - 2;
                if (newSize < 12) {
                    if (nightMode) {
                        img_jian_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textxiaoheihui));
                    } else {
                        img_jian_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textxiaohui));
                    }
                    return;
                } else {
                    // Going down leaves room to go up again, so the plus icon is reset to its
                    // active look in the current mode.
                    if (nightMode) {
                        img_jia_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textdahei));
                    } else {
                        img_jia_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textda));
                    }
                }
                setting.fontSizeChange(newSize);

            }
        });

        img_jia_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus-font handler, the mirror of the minus one with a ceiling of 24. From 22 the
                // result is 24, which is accepted; from 24 the result would be 26, so the plus
                // icon is greyed and nothing is sent.
                boolean nightMode = ReadConfig.getNightModel();
                int fontSize = ReadConfig.getFontSize();
                int newSize = fontSize + 2;
                if (newSize > 24) {
                    if (nightMode) {
                        img_jia_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textdahuihei));
                    } else {
                        img_jia_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textdahui));
                    }
                    return;
                } else {
                    // A successful increase frees the minus button, so its icon is reset to
                    // active.
                    if (nightMode) {
                        img_jian_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textxiaohei));
                    } else {
                        img_jian_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textxiao));
                    }
                }
                setting.fontSizeChange(newSize);

            }
        });
        img_jian_hang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Line-spacing minus: the enum id is lowered by 1 and ids below 0 are refused.
                // Together with the plus handler this keeps requested ids within 0 to 5.
                boolean nightMode = ReadConfig.getNightModel();
                EnumReadLineSpace lineSpace =ReadConfig.getLineSpace();
                int newSpace = lineSpace.getId() - 1;
                if (newSpace < 0) {
                    if (nightMode) {
                        img_jian_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_texthjxiaoheihui));
                    } else {
                        img_jian_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_texthjxiaohui));
                    }
                    return;
                }

                // The id is turned back into an enum value, and only then is the callback told;
                // after that the plus icon is reactivated.
                EnumReadLineSpace newLineSpace = EnumReadLineSpace.getEnum(newSpace);
                setting.lineSpaceChange(newLineSpace);
                if (nightMode) {
                    img_jia_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ximg_texthjdahei));
                } else {
                    img_jia_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ximg_texthjda));
                }

            }
        });

        img_jia_hang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean nightMode = ReadConfig.getNightModel();
                EnumReadLineSpace lineSpace =ReadConfig.getLineSpace();
                // Line-spacing plus: an id of 5 would step to 6, which is over the limit of 5, so
                // the plus icon is greyed and nothing is sent.
                int newSpace = lineSpace.getId() + 1;

                if (newSpace > 5) {
                    if (nightMode) {
                        img_jia_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ximg_texthjdaheihui));
                    } else {
                        img_jia_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ximg_texthjdahui));
                    }
                    return;
                }

                EnumReadLineSpace newLineSpace = EnumReadLineSpace.getEnum(newSpace);
                setting.lineSpaceChange(newLineSpace);
                if (nightMode) {
                    img_jian_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_texthjxiaohei));
                } else {
                    img_jian_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_texthjxiao));
                }

            }
        });

        tv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to the login screen and the callback is skipped, so GotoTing
                // only runs for a signed-in user.
                if(!CacheUtil.INSTANCE.isLogin()){
                    mContext.startActivity(new Intent(mContext, LoginHomeActivity.class));
                    return;
                } else {
                    setting.GotoTing();
                }

            }
        });

        rootView.findViewById(R.id.ll_day_ld).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdianjiPostion=1;
                // The callback flips the mode first, so the repaint that follows reads the new
                // night-mode value from ReadConfig.
                setting.clickDarOrNinght();
                setReadModel();
            }
        });

        rootView.findViewById(R.id.ll_catalog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isdianjiPostion=0;
                // Shows the catalogue, hides both the collect button and the list row, and puts
                // the settings icon back to its plain look.
                setting.clickChapterList();

                if (ReadConfig.getNightModel()) {
                    img_view_mulu.setBackground(MyApplication.instance.getDrawable(R.mipmap.img_readmuluhei));
                } else {
                    img_view_mulu.setBackground(MyApplication.instance.getDrawable(R.mipmap.img_readmulu));
                }

                tv_collect.setVisibility(View.GONE);
                lin_catalist.setVisibility(View.GONE);
                img_view_setting.setBackground(MyApplication.instance.getDrawable(R.mipmap.img_mine_sz));

            }
        });

        rootView.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the settings icon in the current mode and brings back the collect
                // button hidden by the catalogue tab.
                isdianjiPostion=2;

                if (ReadConfig.getNightModel()) {
                    img_view_setting.setBackground(MyApplication.instance.getDrawable(R.mipmap.img_mine_szxzw));
                } else {
                    img_view_setting.setBackground(MyApplication.instance.getDrawable(R.mipmap.img_mine_szxzw1));
                }

                tv_collect.setVisibility(View.VISIBLE);
                lin_catalist.setVisibility(View.GONE);
            }
        });

        rootView.findViewById(R.id.gotoReadDrtails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.goReadDetais();
            }
        });
        // Paints the panel for the current mode once, after setPageTheme has set themeView, so the
        // day branch can restore the theme selection.
        setBg();
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is set on the switch explicitly, stored in mFlag and then sent on,
                // so the view, the field and the callback all get the same value.
                if(mFlag){
                    toggleButton.setChecked(false);
                    mFlag=false;
                    setting.kaiguan(mFlag);
                } else {
                    toggleButton.setChecked(true);
                    mFlag=true;
                    setting.kaiguan(mFlag);
                }

            }
        });



    }

    /**
     * Repaints the whole panel; see setBg for what is reset.
     */
    public void setReadModel() {
        setBg();
    }


    private void setPageTheme() {
        // Marks the stored theme as selected and records its view in themeView. A value outside
        // the three cases leaves nothing selected and themeView null.
        final EnumReadTheme pageTheme = ReadConfig.getPageTheme();
        switch (pageTheme) {
            case THEME0:
                theme0.setSelected(true);
                themeView = theme0;
                break;
            case THEME1:
                theme1.setSelected(true);
                themeView = theme1;
                break;
            case THEME2:
                theme2.setSelected(true);
                themeView = theme2;
                break;
        }

        theme0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each theme handler sends the theme first, then moves the selection from the
                // previous view to this one, asks for a list refresh and repaints. The repaint
                // comes last so setBg sees the updated themeView.
                setting.pageThemeChange(EnumReadTheme.THEME0);
                if (themeView != null) {
                    themeView.setSelected(false);
                }
                theme0.setSelected(true);
                themeView = theme0;
                setting.shuaxinSRecycler();
                setReadModel();
            }
        });

        theme1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageThemeChange(EnumReadTheme.THEME1);
                if (themeView != null) {
                    themeView.setSelected(false);
                }
                theme1.setSelected(true);
                themeView = theme1;
                setting.shuaxinSRecycler();
                setReadModel();
            }
        });

        theme2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageThemeChange(EnumReadTheme.THEME2);
                if (themeView != null) {
                    themeView.setSelected(false);
                }
                theme2.setSelected(true);
                themeView = theme2;
                setting.shuaxinSRecycler();
                setReadModel();
            }
        });
    }

    private void setBrightness() {
        // A negative stored value places the thumb at the middle (100 / 2 = 50). Otherwise the
        // stored 0 to 1 fraction is scaled to the bar, for example 0.3 gives 30.
        float bright = ReadConfig.getBrightness();

        if (seekBar != null) {
            if  (bright < 0) {
                seekBar.setProgress(maxBrightness / 2);
            } else {
                seekBar.setProgress((int) (bright * maxBrightness));
            }
        }

        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {
                // progress is a float, so this is float division: 30 on the 0 to 100 bar gives a
                // rate of 0.3, the same scale that setBrightness reads back.
                float rate = progress / maxBrightness;
                setting.brightnessChange(rate);
            }

            @Override
            public void onSecondProress(BubbleSeekBar bubbleSeekBar, float progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar) {

            }
        });
    }

    private void setPageEffect() {
        // Same selection pattern as the theme, but a change of effect does not repaint the panel.
        final EnumReadEffect pageEffect = ReadConfig.getPageEffect();
        switch (pageEffect) {
            case EFFECT0:
                effect0.setSelected(true);
                effectView = effect0;
                break;
            case EFFECT1:
                effect1.setSelected(true);
                effectView = effect1;
                break;
            case EFFECT2:
                effect2.setSelected(true);
                effectView = effect2;
                break;
        }

        effect0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageEffectChange(EnumReadEffect.EFFECT0);
                if (effectView != null) {
                    effectView.setSelected(false);
                }
                effect0.setSelected(true);
                effectView = effect0;
            }
        });

        effect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageEffectChange(EnumReadEffect.EFFECT1);
                if (effectView != null) {
                    effectView.setSelected(false);
                }
                effect1.setSelected(true);
                effectView = effect1;
            }
        });

        effect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setting.pageEffectChange(EnumReadEffect.EFFECT2);
                if (effectView != null) {
                    effectView.setSelected(false);
                }
                effect2.setSelected(true);
                effectView = effect2;
            }
        });
    }

    private void setSizeChange() {
        ReadConfig.getBrightness();
    }

    /**
     * Fills the book-info row from the bean and keeps the id for the details link. The chapter
     * count is shown with the fixed suffix " episodes".
     */
    public void setCataList(BookDetailsSucBean detailDta) {
        this.detailDta=detailDta;
        mBookId=detailDta.getNovel_id();
        home_jp_img.setImageURI(detailDta.getImageUrl());
        tv_name.setText(detailDta.getTitle());
        tv_jishu.setText(detailDta.getChapters()+" episodes");

        // The listener is attached only here, so the arrow does nothing until this method has run.
        // The id it sends is read from mBookId at click time.
        lin_gotoxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, WorkDetailsActivity.class);
                intent.putExtra("bookId", mBookId);
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * Syncs the switch from outside without calling kaiguan, so restoring a saved state does not
     * echo back to the callback.
     */
    public void setKaiGuan(boolean flag){
        mFlag=flag;
        toggleButton.setChecked(flag);
    }

    /**
     * Repaints backgrounds, icons and text colours from ReadConfig's night flag. Font and
     * line-spacing icons go back to their active look even when a limit has been reached.
     */
    public void setBg(){
        if(ReadConfig.getNightModel()){
            layout_font_container_effect.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.settings_40hei));
            lin_read_ldbj.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.settings_20hei));
            lin_read_ldsz.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.settings_40hei));
            lin_szbj.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.hei_12));
            lin_dx.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.hei_90));
            rel_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.hei_90));
            view_line1.setBackground(MyApplication.instance.getResources().getDrawable(R.color.color_heibj));
            view_line2.setBackground(MyApplication.instance.getResources().getDrawable(R.color.color_heibj));
            img_jian_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textxiaohei));
            img_jia_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textdahei));
            img_jian_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_texthjxiaohei));
            img_jia_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ximg_texthjdahei));

            lin_catalist.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.hei_12));
            tv_collect.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_333));
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_CCCCCC));
            trun_text.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_CCCCCC));
            share_txt.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_CCCCCC));
            tv_jishu.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_CCCCCC));
            img_view_setting.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_mine_szxzw));
            img_view_mulu.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_readmuluhei));
            ivDaySetting.setBackground(MyApplication.instance.getDrawable(R.mipmap.img_anbai));
            // Night mode shows no theme as selected; themeView is kept, so switching back to day
            // restores the mark.
            theme2.setSelected(false);
            theme0.setSelected(false);
            theme1.setSelected(false);

        } else {
            layout_font_container_effect.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.settings_40));
            lin_read_ldbj.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.settings_20));
            lin_read_ldsz.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.settings_40));
            lin_szbj.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.white_12));
            lin_dx.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.white_90));
            rel_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.white_90));
            view_line1.setBackground(MyApplication.instance.getResources().getDrawable(R.color.color_F3F1FC));
            view_line2.setBackground(MyApplication.instance.getResources().getDrawable(R.color.color_F3F1FC));
            img_jian_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textxiao));
            img_jia_tex.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_textda));
            img_jian_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_texthjxiao));
            img_jia_hang.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ximg_texthjda));
            lin_gotoxq.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.ic_my_arrow));


            lin_catalist.setBackground(MyApplication.instance.getResources().getDrawable(R.drawable.xuanji_type_view));
            tv_collect.setTextColor(MyApplication.instance.getResources().getColor(R.color.white));
            tv_name.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_333));

            trun_text.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_333));
            tv_jishu.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_333));
            share_txt.setTextColor(MyApplication.instance.getResources().getColor(R.color.color_333));
            img_view_setting.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_mine_szxzw1));
            img_view_mulu.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_readmulu));
            ivDaySetting.setBackground(MyApplication.instance.getResources().getDrawable(R.mipmap.img_anhei));

            // Day mode re-marks whichever theme view themeView holds. If it is null, all three
            // keep their current state.
            if (themeView == theme0) {
                theme2.setSelected(false);
                theme0.setSelected(true);
                theme1.setSelected(false);
            } else if (themeView == theme1) {
                theme2.setSelected(false);
                theme0.setSelected(false);
                theme1.setSelected(true);
            } else if (themeView == theme2) {
                theme2.setSelected(true);
                theme0.setSelected(false);
                theme1.setSelected(false);
            }
        }

        // Every repaint ends with the settings view shown and the list row hidden, whatever tab
        // was open before.
        lin_dg.setVisibility(View.VISIBLE);

        lin_szbj.setVisibility(View.VISIBLE);
        lin_catalist.setVisibility(View.GONE);
        tv_collect.setVisibility(View.VISIBLE);
    }

    public void setIsDytatus(int status){

    }

    /**
     * Opposite of the tail of setBg: it hides the settings area and the collect button and shows
     * the list row.
     */
    public void xianshiGd(){
        lin_szbj.setVisibility(View.GONE);
        tv_collect.setVisibility(View.GONE);
        lin_catalist.setVisibility(View.VISIBLE);
    }
}

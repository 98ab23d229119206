/*
 * A RecyclerView adapter that renders each Chapter as one row holding a title, body text and a
 * paid-chapter panel. Text is styled from ReadConfig font size, line spacing, night mode and
 * theme. Adapter-wide state (font size, line rate, the checkbox flag and the coin and bonus
 * strings) is shared by every row. Each setter stores its value and calls notifyDataSetChanged, so
 * all rows rebind with it. Clicks on the row, the checkbox and the two buttons are forwarded with
 * the row position to separately set listeners.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter;
import com.gw.hmjcplaylet.free.utils.ItemClickListener1;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class ReadZhuItemAdapter extends RecyclerView.Adapter<ReadZhuItemAdapter.ViewHolderMore> {

    private final LayoutInflater layoutInflater;
    private final Context context;

    /**
     * Both are read from ReadConfig once when the adapter is created; after that, only setSize and
     * setLine change them.
     */
    int fontSize = ReadConfig.getFontSize();
    float flastsa = ReadConfig.getLineSpace().getRate();

    private List<Chapter> dataList;
    private OnItemClickListener listener;
    private ItemClickListener1 listener1;
    private OnItemClickListener listener2;
    private OnItemClickListener listener3;

    private boolean mKaiguan;//解锁整本还是单章
    private String mCoins = "";
    private String mBonus = "";

    public ReadZhuItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Chapter> mDatas) {
        this.dataList = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so binding never runs without data.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.qipao_layout2, parent, false);
        return new ViewHolderMore(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolderMore holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            // A lock value of 0 makes the row MATCH_PARENT (-1) tall and shows re_shoufei. Any
            // other value uses WRAP_CONTENT (-2) and hides it.
            if (dataList.get(position).getCur_chapter().getLock() == 0) {
                holder.rel_rel.getLayoutParams().height = -1;
                holder.re_shoufei.setVisibility(View.VISIBLE);
            } else {
                holder.rel_rel.getLayoutParams().height = -2;
                holder.re_shoufei.setVisibility(View.GONE);
            }
            // The title is drawn 2 sp larger than the body, so a fontSize of 18 gives 20 sp bold.
            // It is prefixed with a newline.
            holder.tv_name1.setTextSize(fontSize + 2);
            holder.tv_name1.setTypeface(Typeface.DEFAULT_BOLD);

            holder.tv_name1.setText("\n" + dataList.get(position).getCur_chapter().getChapter_name());
            holder.tv_name.setTextSize(fontSize);
            holder.tv_name.setTypeface(Typeface.DEFAULT);//字体无粗体

            //正文内容
            holder.tv_name.setText(dataList.get(position).getCur_chapter().getContent());

            boolean mNightModel = ReadConfig.getNightModel();//是否夜间模式

            EnumReadTheme enumTheme = ReadConfig.getPageTheme();//颜色主题
            // Night mode overrides the theme: white text on color_333 for both views. Otherwise
            // both views take the theme's text and background colors.
            if (mNightModel) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));//白
                holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.color_333));
                holder.tv_name1.setTextColor(context.getResources().getColor(R.color.white));//白
                holder.tv_name1.setBackgroundColor(context.getResources().getColor(R.color.color_333));
            }else {
                holder.tv_name.setTextColor(context.getResources().getColor(enumTheme.getTextColor()));
                holder.tv_name.setBackgroundColor(context.getResources().getColor(enumTheme.getBgColor()));
                holder.tv_name1.setTextColor(context.getResources().getColor(enumTheme.getTextColor()));
                holder.tv_name1.setBackgroundColor(context.getResources().getColor(enumTheme.getBgColor()));
            }

            holder.tv_name.setEnabled(true);
            // The same rate is passed as the extra spacing in pixels and as the multiplier. A rate
            // of 1.5 gives 1.5 px extra on top of 1.5 times line height.
            holder.tv_name.setLineSpacing(flastsa, flastsa);//行倍距

            /*** 钱包nub */
            holder.totalCheck.setChecked(mKaiguan);//设置开关
            // Every row shows the same two strings set through setQian. They start empty.
            holder.tv_nub.setText(mCoins);
            holder.tv_nub4.setText(mBonus);

            holder.submitBtn1.setText("Unlock with " + dataList.get(position).getCur_chapter().getCoins() + " coins");
            // Each listener captures the position at bind time. The setters rebind all rows, so
            // the captured positions are refreshed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            // The toggle flips the adapter-wide mKaiguan, not a per-row value, and only when
            // listener1 is set. The listener receives the new value. Other visible rows keep their
            // old check state until they are next bound.
            holder.totalCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener1 != null) {
                        if (mKaiguan){
                            holder.totalCheck.setChecked(false);
                            mKaiguan = false;
                            listener1.onItemClick(v, position, mKaiguan);
                        }else{
                            holder.totalCheck.setChecked(true);
                            mKaiguan = true;
                            listener1.onItemClick(v, position, mKaiguan);
                        }

                    }
                }
            });
            holder.submitBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener2 != null) {
                        listener2.onItemClick(v, position);
                    }
                }
            });
            holder.submitBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener3 != null) {
                        listener3.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_name, tv_name1;//正文内容
        RelativeLayout re_shoufei, rel_rel;//收费的布局

        TextView submitBtn1, submitBtn2, tv_xx_hd, tv_nub,tv_nub4;
        CheckBox totalCheck;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            re_shoufei = itemView.findViewById(R.id.re_shoufei);
            rel_rel = itemView.findViewById(R.id.rel_rel);

            submitBtn1 = itemView.findViewById(R.id.submitBtn1);
            submitBtn2 = itemView.findViewById(R.id.submitBtn2);
            tv_xx_hd = itemView.findViewById(R.id.tv_xx_hd);
            tv_nub = itemView.findViewById(R.id.tv_nub);
            tv_nub4 = itemView.findViewById(R.id.tv_nub4);
            totalCheck = itemView.findViewById(R.id.totalCheck);
            tv_name1 = itemView.findViewById(R.id.tv_name1);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener1(ItemClickListener1 listener1) {
        this.listener1 = listener1;
    }

    public void setOnItemClickListener2(OnItemClickListener listener2) {
        this.listener2 = listener2;
    }

    public void setOnItemClickListener3(OnItemClickListener listener3) {
        this.listener3 = listener3;
    }

    /**
     * Replaces the body size taken from ReadConfig and rebinds all rows; the title follows at the
     * new size + 2.
     */
    public void setSize(int progress) {
        fontSize = progress;
        notifyDataSetChanged();
    }

    public void setLine(float rate) {
        flastsa = rate;
        notifyDataSetChanged();
    }

    public void setKaiguan(boolean b){
        mKaiguan = b;
        notifyDataSetChanged();
    }

    /**
     * The arguments come bonus first, but tv_nub shows coins and tv_nub4 shows bonus.
     */
    public void setQian(String bonus, String coins) {
        mCoins = coins;
        mBonus = bonus;
        notifyDataSetChanged();
    }
}

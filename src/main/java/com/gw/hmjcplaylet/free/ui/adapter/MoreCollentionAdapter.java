/*
 * Lists ranked series, each row showing a cover image, name, tags, description, follower count and
 * a rank badge, and reports taps by position to an OnItemClickListener. setPages replaces the list
 * and rebinds every row; until it is called no rows are shown.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.MoreSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.StringUtils;

import java.util.List;

public class MoreCollentionAdapter extends RecyclerView.Adapter<MoreCollentionAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<MoreSucBean.DataDTO> pages;

    public void setPages(List<MoreSucBean.DataDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /**
     * 自定义Adapter的构造方法
     *
     * @param context
     */
    public MoreCollentionAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.more_item_layout, parent, false));


    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {

            MoreSucBean.DataDTO pagesBean = pages.get(position);
            // The cover is loaded by URI into the SimpleDraweeView found under id img_head.
            holder.home_jp_img.setImageURI(pagesBean.getTv_image());
            holder.tv_name.setText(pagesBean.getTv_name());
            // Tags arrive separated by full-width commas, and each "，" becomes a space, so "A，B"
            // shows as "A B".
            holder.tv_tile.setText(pagesBean.getTag_text().replace("，"," "));
            holder.tv_context.setText(pagesBean.getDesc());
            // Above 10000 followers the count is shown in 万 with one decimal requested: 25000 is
            // passed to formatNumber as 2.5 and the text ends in "万人在追"; otherwise the raw count
            // is followed by "人在追".
            if (pagesBean.getFollow_num() > 10000) {
                String data1 = StringUtils.formatNumber(pagesBean.getFollow_num() / 10000f,1);
                holder.tv_zunm.setText(data1 + "万人在追");
            }else {
                holder.tv_zunm.setText(pagesBean.getFollow_num() + "人在追");
            }

            // Badge text is empty for the top three rows and from position 3 on is the one-based
            // rank, so the fourth row shows "4".
            holder.tv_type2.setText("");
            // The first three ranks each get their own background, and every later rank shares
            // one.
            if (position == 0) {
                holder.lin_type2.setBackground(context.getResources().getDrawable(R.mipmap.rmss1_rad8));
            } else if (position == 1) {
                holder.lin_type2.setBackground(context.getResources().getDrawable(R.mipmap.rmss2_rad8));
            } else if (position == 2) {
                holder.lin_type2.setBackground(context.getResources().getDrawable(R.mipmap.rmss3_rad8));
            } else {
                holder.lin_type2.setBackground(context.getResources().getDrawable(R.mipmap.rmss4_rad9));
                holder.tv_type2.setText(""+(position + 1));
            }
        }
        //给控件添加点击事件,用来触发,用户事先存好的点击事件接口
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // position is captured at bind time, so a tap reports the position from the row's last
            // bind.
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so onBindViewHolder only runs when there is data.
        if (pages == null || pages.size() == 0) {
            return 0;
        } else {
            return pages.size();
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义的ViewHolder
     */

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type2;
        RelativeLayout lin_type2;
        TextView tv_zunm;
        TextView tv_context;
        SimpleDraweeView home_jp_img;
        TextView tv_name;
        TextView tv_tile;
        private View itemView;

        public HomeActivityViewHolder(View view) {
            super(view);
            itemView = view;
            lin_type2 = (RelativeLayout) view.findViewById(R.id.lin_type2);
            tv_context = (TextView) view.findViewById(R.id.tv_context);
            home_jp_img = (SimpleDraweeView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_zunm = (TextView) view.findViewById(R.id.tv_zunm);
            tv_tile = (TextView) view.findViewById(R.id.tv_tile);
            tv_type2 = (TextView) view.findViewById(R.id.tv_type2);
        }
    }


}

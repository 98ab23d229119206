/*
 * Renders a ranking list whose rows show a cover, name, description, follower count and tags. The
 * first three positions get their own badge images, and later rows get a shared badge plus a
 * printed rank number. setData swaps the list and redraws it. onBindViewHolder formats each row
 * and attaches a click handler that opens PlayerActivity for that title, then reports a click
 * statistic through HttpUtils using the page and rank ids held in CacheUtil. No listener is
 * exposed, because navigation is handled inside the adapter.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.StringUtils;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolderMore> {
    private final LayoutInflater layoutInflater;
    /**
     * Null until setData is called, and getItemCount returns 0 while it is null.
     */
    private List<RankReqBean.DataDTO> mList;
    private final Activity mContext;

    public RankAdapter(Activity context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderMore(layoutInflater.inflate(R.layout.rank_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMore holder, int position) {

        if (mList != null && mList.size() > 0) {
            RankReqBean.DataDTO Bean = mList.get(position);


            holder.tv_name.setText(Bean.getTv_name());
            holder.home_jp_img.setImageURI(Bean.getTv_image());
            holder.tv_context.setText(Bean.getDesc());
            // Counts above 10000 are scaled to units of ten thousand. For example, 25300 becomes
            // 2.53f, which is passed to StringUtils.formatNumber with 1, and then the unit suffix
            // is added. Exactly 10000 takes the else branch and is printed as it is.
            if (Bean.getFollow_num() > 10000) {
                // Dividing by 1.0f first makes the division floating-point, so the fraction is
                // kept rather than truncated.
                String xs = StringUtils.formatNumber(Bean.getFollow_num() / 1.0f / 10000f, 1);
                holder.tv_zunm.setText(xs + "万人在追");
            } else {
                holder.tv_zunm.setText(Bean.getFollow_num() + "人在追");
            }

            holder.tv_tile.setText(Bean.getTag_text());
            // Badges follow list position, not any field of the bean, so the ranks shown are the
            // order of the list.
            if (position == 0) {
                //第一
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss1_rad8));
                holder.text_num.setVisibility(View.GONE);
            } else if (position == 1) {
                //第二
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss2_rad8));
                holder.text_num.setVisibility(View.GONE);

            } else if (position == 2) {
                //第三
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss3_rad8));
                holder.text_num.setVisibility(View.GONE);

            } else if (position > 2) {
                //其他
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss4_rad9));
                // Holders are reused here, so a holder that last showed a top-three row must turn
                // the number back on, because those rows hide it.
                holder.text_num.setVisibility(View.VISIBLE);
                // Display rank is one-based. Left-to-right evaluation adds 1 before the string
                // concatenation, so position 3 shows "4", not "31".
                holder.text_num.setText(position + 1 + "");
            }

            // The handler captures this row's bean, so a tap opens the title that was bound to the
            // row, whatever the list holds later.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlayerActivity.class);
                    intent.putExtra("bookId", Bean.getTv_id());
                    intent.putExtra("series", Bean.getSeries());
                    intent.putExtra("type", 0);
                    mContext.startActivity(intent);
                    // The statistic is sent after startActivity returns. It passes the cached
                    // from_page twice and the cached rank id, and the last argument is the fixed
                    // string "1".
                    HttpUtils.setTvStat(mContext, CacheUtil.INSTANCE.getfrom_page(), "click", "success", String.valueOf(Bean.getTv_id()), CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public void setData(List<RankReqBean.DataDTO> mDataList) {
        mList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once, when the row layout is inflated.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_context;
        SimpleDraweeView home_jp_img;
        TextView tv_name;
        TextView tv_zunm;
        TextView tv_tile;
        ImageView img_ph;
        TextView text_num;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_zunm = itemView.findViewById(R.id.tv_zunm);
            tv_tile = itemView.findViewById(R.id.tv_tile);
            img_ph = itemView.findViewById(R.id.img_ph);
            text_num = itemView.findViewById(R.id.text_num);
        }
    }
}

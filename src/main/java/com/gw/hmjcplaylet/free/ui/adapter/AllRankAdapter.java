/*
 * Shows ranking entries as rows and lets the user open an entry or its ranking tag. setData
 * replaces the list and redraws every row. onBindViewHolder fills each row with the name, cover
 * image, description, tag rank, popularity text and follower count, and picks a background by
 * position. A row click starts PlayerActivity with the entry's id and series and then reports the
 * click through HttpUtils. A tap on the tag rank text starts MoreActivity for that tag.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.home.MoreActivity;
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankAllListBeanSuc;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.StringUtils;

import java.util.List;

public class AllRankAdapter extends RecyclerView.Adapter<AllRankAdapter.ViewHolderMore> {

    private final LayoutInflater layoutInflater;
    private final Activity mContext;
    /**
     * Rows come only from this list. It stays null until setData is called, and until then
     * getItemCount reports 0, so no row is bound.
     */
    private List<RankAllListBeanSuc.DataDTO> mList;

    public AllRankAdapter(Activity context) {

        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates allrank_item_layout without attaching it to the parent, because
        // RecyclerView adds the view itself.
        return new ViewHolderMore(layoutInflater.inflate(R.layout.allrank_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderMore holder, @SuppressLint("RecyclerView") int position) {

        if (mList != null && mList.size() > 0) {
            final RankAllListBeanSuc.DataDTO dataBean = mList.get(position);
            Log.i("222", dataBean.getTv_name());
            holder.tv_name.setText(dataBean.getTv_name());

            // The SimpleDraweeView loads its picture from the tv_image string, which it takes as a
            // URI.
            holder.home_jp_img.setImageURI(dataBean.getTv_image());

            // 简介
            holder.tv_context.setText(dataBean.getDesc());
            // 排行榜
            holder.tv_bangdanlist.setText(dataBean.getTag_rank());
            holder.tv_redu.setText(dataBean.getPopularity_str());
            String follow_str;
            // Counts above 10000 are shown in units of ten thousand. For example, 25000 becomes
            // 2.5f, which is passed to StringUtils.formatNumber with 1 as the second argument
            // before the suffix is added. A count of exactly 10000 is not above the limit, so it
            // takes the plain-count branch.
            if (dataBean.getFollow_num() > 10000) {
                float follow_num = ((float) dataBean.getFollow_num()) / 10000f;
                follow_str = StringUtils.formatNumber(follow_num, 1);
                holder.tv_zunm.setText(follow_str + "万人在追");
            } else {
                holder.tv_zunm.setText(dataBean.getFollow_num() + "人在追");
            }
            holder.tv_tile.setText(dataBean.getTag_text());
            // The first three positions each get their own background drawable and hide the
            // number. Every later position shares one background and shows its 1-based rank.
            if (position == 0) {
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss1_rad8));
                holder.text_num.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss2_rad8));
                holder.text_num.setVisibility(View.GONE);
            } else if (position == 2) {
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss3_rad8));
                holder.text_num.setVisibility(View.GONE);
            } else if (position > 2) {
                holder.img_ph.setBackground(mContext.getResources().getDrawable(R.mipmap.rmss4_rad9));
                holder.text_num.setVisibility(View.VISIBLE);
                // position + 1 is added as integers before the string concatenation, so position 3
                // shows "4" and not "31".
                holder.text_num.setText(position + 1 + "");
            }
            // The listener captures the dataBean from this bind, so a click opens the entry that
            // was shown when the row was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PlayerActivity.class);
                    intent.putExtra("bookId", dataBean.getTv_id());
                    intent.putExtra("series", dataBean.getSeries());
                    intent.putExtra("type", 0);
                    mContext.startActivity(intent);
                    // The click is reported after the activity is started. CacheUtil's from_page
                    // value fills both the second and the seventh arguments, with rankid between
                    // them. The tv_id is converted with toString, so a null id would throw here.
                    HttpUtils.setTvStat(mContext, CacheUtil.INSTANCE.getfrom_page(), "click", "success", dataBean.getTv_id().toString(), CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");

                }
            });
            // Tapping the tag rank text opens MoreActivity with the tag's id, and the tag rank
            // text is passed as the name. This listener is separate from the row click.
            holder.tv_bangdanlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MoreActivity.class);
                    intent.putExtra("tagId", dataBean.getTag_id());
                    intent.putExtra("name", dataBean.getTag_rank());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Holds the row's views, which are looked up once when the row is inflated so that binding
     * does not search the view tree again.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_name;
        SimpleDraweeView home_jp_img;
        TextView tv_context;
        TextView tv_tile, tv_zunm, tv_redu, tv_bangdanlist;
        ImageView img_ph;
        TextView text_num;

        public ViewHolderMore(View v) {
            super(v);
            this.itemView = v;
            tv_context = itemView.findViewById(R.id.tv_context);
            // The cover image view is found under the id img_head.
            home_jp_img = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_zunm = itemView.findViewById(R.id.tv_zunm);
            tv_tile = itemView.findViewById(R.id.tv_tile);
            img_ph = itemView.findViewById(R.id.img_ph);
            text_num = itemView.findViewById(R.id.text_num);
            tv_bangdanlist = itemView.findViewById(R.id.tv_bangdanlist);
            tv_redu = itemView.findViewById(R.id.tv_redu);
        }

    }

    /**
     * Stores the list reference as passed, without copying, and redraws every row. Later changes
     * to that list appear only after another refresh.
     */
    public void setData(List<RankAllListBeanSuc.DataDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }
}

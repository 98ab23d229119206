/*
 * Shows a viewing-history list. Each row has a cover, a name, the episode last watched, a second
 * episode number and an icon button whose image depends on the flag passed to the constructor.
 * Tapping a row opens PlayerActivity at the saved episode, records the history page as the source
 * in CacheUtil and reports a click statistic. Tapping the icon forwards the position to the
 * OnItemClickListener. setPages replaces the backing list and redraws it.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.ItemClickListener1;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class RecentlyListenedListAdapter extends RecyclerView.Adapter<RecentlyListenedListAdapter.HomeActivityViewHolder> {

    private Context context;
    /**
     * Fixed at construction: 0 picks one delete icon, and any other value picks the other.
     */
    private final int flag;
    private final LayoutInflater layoutInflater;
    private List<ReadingHistorySucBean.DataDTO> pages;

    /**
     * The reference is stored as it is, and the row click handler reads from it again at tap time.
     */
    public void setPages(List<ReadingHistorySucBean.DataDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }


    public RecentlyListenedListAdapter(Context context, int flag) {
        this.flag = flag;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.recentlylistend_item_layout, parent, false));
    }

    private ImageView img_sc;

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The choice depends only on flag, so every row in one adapter shows the same icon.
        if (flag == 0) {
            holder.img_dy.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ls_delete));
        } else {
            holder.img_dy.setImageDrawable(context.getResources().getDrawable(R.mipmap.img_ls_deletes));
        }

        img_sc = holder.img_dy;

        if (pages != null && pages.size() > 0) {
            ReadingHistorySucBean.DataDTO Bean = pages.get(position);
            holder.img_head.setImageURI(Bean.getTv_image());
            holder.tv_name.setText(Bean.getTv_name());
            // The episode number sits between a fixed prefix and suffix, and the second label
            // wraps getUpdate_witch the same way.
            holder.tv_zuozhe.setText("看到第" + Bean.getSeries() + "集");

            holder.tv_time2.setText("第"+Bean.getUpdate_witch()+"集");

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again by the bound position when the tap happens, so pages must
                // still hold an entry at that index when the row is tapped.
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("bookId", pages.get(position).getTv_id());
                intent.putExtra("series", pages.get(position).getSeries());
                intent.putExtra("type", 0);
                context.startActivity(intent);
                // These cache writes come before the statistic call, which reads the rank id and
                // from_page back from CacheUtil. The source is also passed directly as
                // "tv_history".
                CacheUtil.INSTANCE.setrankid("");
                CacheUtil.INSTANCE.setfrom_page("tv_history");
                HttpUtils.setTvStat(context, "tv_history", "click", "success", String.valueOf(pages.get(position).getTv_id()), CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
            }
        });
        // Because the icon is clickable, it takes its own taps, so they reach this listener and do
        // not start the row's player handler.
        holder.img_dy.setOnClickListener(new View.OnClickListener() {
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
        if (pages != null && pages.size() > 0) {
            return pages.size();
        } else {
            return 0;
        }
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        SimpleDraweeView img_head;
        TextView tv_name;
        TextView tv_time2;
        TextView tv_zuozhe;
        ImageView img_dy;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_head = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            tv_zuozhe = itemView.findViewById(R.id.tv_zuozhe);
            img_dy = itemView.findViewById(R.id.img_dy);
        }
    }

    /**
     * Optional receiver for icon taps, and while it is null, icon taps are ignored.
     */
    private OnItemClickListener listener;
    private ItemClickListener1 listener1;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener1(ItemClickListener1 listener) {
        this.listener1 = listener;
    }

}

/*
 * Shows a short strip of reading-history entries: at most two entries, each with cover image and
 * name, followed by one trailing entry that opens the full history screen. setPages swaps in the
 * list and triggers a full rebind. getItemCount and onBindViewHolder use the same cut-off, so the
 * item right after the shown entries is always the history entry. Tapping an entry starts the
 * player with that show's id and series, writes the source page into CacheUtil, reports a click
 * stat through HttpUtils, and then tells the optional listener.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.mine.RecentlyListenedActivity;
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ReadingHistorySucBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class RmtjListAdapter extends RecyclerView.Adapter<RmtjListAdapter.HomeActivityViewHolder> {
    /**
     * Kept for the click handlers, which start activities with it, as well as for building the
     * inflater.
     */
    private Context context;
    private final LayoutInflater layoutInflater;//从上下文来拿
    private List<ReadingHistorySucBean.DataDTO> pages;//使用泛型
    private OnItemClickListener listener;

    /**
     * Stores the caller's list reference as is, without copying it. A null or empty list makes the
     * strip disappear, because getItemCount then returns 0.
     */
    public void setPages(List<ReadingHistorySucBean.DataDTO> pages) {
        this.pages = pages;//重新设置
        notifyDataSetChanged();//当数据源发生改变的时候，通知适配器更新页面UI
    }

    public RmtjListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

    }

    /**
     * 返回View
     */
    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.home_rmzj_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    /**
     * 在这里处理数据并展示到界面上(列表型的东西得自己处理）
     * 最后一项显示"更多"入口
     */
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (pages != null && pages.size() > 0) {
            // With one entry the count is 2: position 0 shows the entry, and position 1 becomes
            // the history entry with the title hidden.
            if (pages.size() == 1) {
                if (position==0){
                    ReadingHistorySucBean.DataDTO dto = pages.get(0);
                    holder.home_jp_img.setImageURI(dto.getTv_image());
                    holder.tv_context.setText(dto.getTv_name());
                    holder.re_bj.setVisibility(View.GONE);
                    holder.tv_context.setVisibility(View.VISIBLE);
                }else {
                    holder.re_bj.setVisibility(View.VISIBLE);
                    holder.tv_context.setVisibility(View.GONE);
                }

            } else if (pages.size() == 2) {
                if (position==0){
                    ReadingHistorySucBean.DataDTO dto = pages.get(0);
                    holder.home_jp_img.setImageURI(dto.getTv_image());
                    holder.tv_context.setText(dto.getTv_name());
                    holder.re_bj.setVisibility(View.GONE);
                    holder.tv_context.setVisibility(View.VISIBLE);
                }else if (position==1){
                    ReadingHistorySucBean.DataDTO dto = pages.get(1);
                    holder.home_jp_img.setImageURI(dto.getTv_image());
                    holder.tv_context.setText(dto.getTv_name());
                    holder.re_bj.setVisibility(View.GONE);
                    holder.tv_context.setVisibility(View.VISIBLE);
                }else {
                    holder.re_bj.setVisibility(View.VISIBLE);
                    holder.tv_context.setVisibility(View.GONE);
                }

            } else {
                if (position == 0 || position==1) {
                    ReadingHistorySucBean.DataDTO dto = pages.get(position);//取出对应的数据对象
                    holder.home_jp_img.setImageURI(dto.getTv_image());
                    holder.tv_context.setText(dto.getTv_name());
                    holder.re_bj.setVisibility(View.GONE);
                    holder.tv_context.setVisibility(View.VISIBLE);
                } else {
                    holder.re_bj.setVisibility(View.VISIBLE);
                    holder.tv_context.setVisibility(View.GONE);
                }

            }
            // re_zp is made visible on every row, whether it is a show entry or the history entry.
            holder.re_zp.setVisibility(View.VISIBLE);
        }
        // The handler keeps the position from bind time. setPages rebinds every row, so after each
        // replace the captured position matches the new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same cut-off as the binding: min(size, 2) is the position of the
                // history entry. For example, one item gives min(1,2)=1, so a tap on position 1
                // opens the history screen; five items give 2, so position 2 does.
                if (position >= Math.min(pages.size(), 2)) {
                    context.startActivity(new Intent(context, RecentlyListenedActivity.class));
                    return;
                }
                //启动播放器页面
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("bookId",pages.get(position).getTv_id());
                intent.putExtra("series",pages.get(position).getSeries());
                context.startActivity(intent);
                // The rank id is cleared and the source page set before the stat call. The stat
                // call reads both back from CacheUtil, so this order decides what gets reported.
                CacheUtil.INSTANCE.setrankid("");
                CacheUtil.INSTANCE.setfrom_page("tv_follow");
                HttpUtils.setTvStat(context,"tv_follow","click","success",pages.get(position).getTv_id()+"",CacheUtil.INSTANCE.getrankid(),CacheUtil.INSTANCE.getfrom_page(),"1");
                // The listener runs last, and only for show entries; taps on the history entry
                // return earlier and never reach it.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        // re_bj is visible only on the history entry. Its handler opens the same screen the item
        // click opens for that position, so the tap works whether it lands on re_bj or elsewhere
        // in the row.
        holder.re_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecentlyListenedActivity.class);
                context.startActivity(intent);
            }
        });
        }

    /**
     * 确定有多少个的一个方法
     */
    @Override
    public int getItemCount() {
        // Count is size+1 below three entries and 3 otherwise: 1 gives 2, 2 gives 3, 3 gives 3, 10
        // gives 3.
        if (pages != null && pages.size() > 0) {
            if (pages.size()<3){
                return pages.size()+1;
            }else {
                return 3;
            }

        } else
            return 0;
    }

    /**
     * Looks up the row's views once per inflated layout; home_jp_img is bound to R.id.img_head.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
                TextView tv_context;
                SimpleDraweeView home_jp_img;
        RelativeLayout re_zp;
        RelativeLayout re_bj;
TextView tv_bfl;
        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            re_zp=itemView.findViewById(R.id.re_zp);
            re_bj=itemView.findViewById(R.id.re_bj);
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img=itemView.findViewById(R.id.img_head);
            tv_bfl=itemView.findViewById(R.id.tv_bfl);
        }
    }

    /**
     * Optional; when it is null, taps on show entries still start the player and report the stat.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

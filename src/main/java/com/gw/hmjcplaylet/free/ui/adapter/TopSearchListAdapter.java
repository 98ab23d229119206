/*
 * Shows hot search results as two fixed rows in an outer list. Row 0 shows the first three
 * entries, or fewer if there are fewer, in a three-column grid through TopListAdapter1. Row 1
 * shows every remaining entry in a vertical list through TopListAdapter2. setPages swaps the
 * shared list and redraws, and each bind slices that same list again, so both rows follow the
 * latest pages. A tap in either row opens PlayerActivity for the tapped entry, writes the search
 * source into CacheUtil and then reports the click through HttpUtils.setTvStat.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.HotSeachSucBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2;

import java.util.List;

public class TopSearchListAdapter extends RecyclerView.Adapter<TopSearchListAdapter.HomeActivityViewHolder> {
    public static final int TYPE_0 = 0; //第一行布局
    public static final int TYPE_1 = 1; //第二行布局
    private Context context;
    /**
     * Shared source for both rows; it is sliced on each bind rather than copied, and is null until
     * setPages runs.
     */
    private List<HotSeachSucBean.DataDTO> pages;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    /**
     * Replaces the whole list and redraws both rows; null or an empty list makes getItemCount
     * return 0, so nothing is shown.
     */
    public void setPages(List<HotSeachSucBean.DataDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public TopSearchListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row type has its own layout, and binding uses only the RecyclerView for that type:
        // recyclerView_rm1 for TYPE_0 and recyclerView_rm2 for TYPE_1.
        if (viewType == TYPE_0) {
            return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.layout_topsearch1, parent, false));
        } else if (viewType == TYPE_1) {
            return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.layout_topsearch2, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_0) {
            // The result is a view backed by pages, so pages must not be resized while this row is
            // shown.
            List<HotSeachSucBean.DataDTO> dataDTOS = pages.subList(0, Math.min(3, pages.size()));
            // A new child adapter and layout manager are built on every bind of this row, so a
            // recycled holder is always given the current slice.
            TopListAdapter1 topListAdapter1 = new TopListAdapter1(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerView_rm1.setLayoutManager(layoutManager);
            holder.recyclerView_rm1.setAdapter(topListAdapter1);
            topListAdapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // position is the index inside dataDTOS, which for this row is the same as the
                    // index in pages.
                    intent.putExtra("bookId", dataDTOS.get(position).getId());
                    intent.putExtra("series", dataDTOS.get(position).getSeries());
                    intent.putExtra("type", 0);
                    context.startActivity(intent);
                    // Cache values are written before setTvStat reads them back through the
                    // getters, so the report carries an empty rank id and the source page search.
                    CacheUtil.INSTANCE.setrankid("");
                    CacheUtil.INSTANCE.setfrom_page("search");
                    HttpUtils.setTvStat(context, "search", "click", "success", String.valueOf(dataDTOS.get(position).getId()), CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                }
            });
            topListAdapter1.setPages(dataDTOS);
        } else if (viewType == TYPE_1) {
            // The same backing rule as row 0 applies.
            List<HotSeachSucBean.DataDTO> dataDTOS = pages.subList(Math.min(3, pages.size()), pages.size());
            // Row 1 starts at index min(3, size): with 5 pages it gets indices 3 and 4, and with 2
            // pages it gets the empty range from 2 to 2, yet the row is still bound because
            // getItemCount counts it.
            TopListAdapter2 topListAdapter2 = new TopListAdapter2(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerView_rm2.setLayoutManager(layoutManager);
            holder.recyclerView_rm2.setAdapter(topListAdapter2);
            topListAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // Here the inner position is offset from pages by three: inner index 0 is
                    // pages index 3.
                    intent.putExtra("bookId", dataDTOS.get(position).getId());
                    intent.putExtra("series", dataDTOS.get(position).getSeries());
                    intent.putExtra("type", 0);
                    context.startActivity(intent);
                    CacheUtil.INSTANCE.setrankid("");
                    CacheUtil.INSTANCE.setfrom_page("search");
                    HttpUtils.setTvStat(context, "search", "click", "success", String.valueOf(dataDTOS.get(position).getId()), CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                }
            });
            topListAdapter2.setPages(dataDTOS);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Two rows whenever there is at least one entry, however many there are; splitting entries
        // between the rows happens in onBindViewHolder.
        return pages != null && pages.size() > 0 ? 2 : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One holder class serves both layouts; a field whose id is missing from the inflated layout
     * stays null, and each bind branch reads only the field for its own row type.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        RecyclerViewAtViewPager2 recyclerView_rm1, recyclerView_rm2;

        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            recyclerView_rm1 = itemView.findViewById(R.id.recyclerView_rm1);
            recyclerView_rm2 = itemView.findViewById(R.id.recyclerView_rm2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the grid row; every other position is treated as the list row.
        if (position == 0) {
            return TYPE_0;
        }
        return TYPE_1;

    }
}

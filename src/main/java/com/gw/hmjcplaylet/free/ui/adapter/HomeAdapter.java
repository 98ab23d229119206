/*
 * Builds the home screen list from two rows while mList1 is set: row 0 is a three-column grid of
 * Data1DTO entries through PicksjListAdapter, and row 1 is a two-column grid of Data2DTO entries
 * through DailyUpdatesjListAdapter. setData stores both lists and redraws. Each bind creates a
 * fresh inner adapter and layout manager and hands over the matching list. A tap in either grid
 * opens PlayerActivity with the entry's id and series, records the source page in CacheUtil, then
 * sends a click stat through HttpUtils.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.player.PlayerActivity;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FhFxOtherListBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolderMore> {
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;   //每日更新的布局
    /**
     * Kept as an Activity so the click handlers can start PlayerActivity straight from it.
     */
    private final Activity mContext;
    private List<FhFxOtherListBean.Data1DTO> mList1;
    private List<FhFxOtherListBean.Data2DTO> mList2;
    private final LayoutInflater layoutInflater;
    
    public HomeAdapter(Activity context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }
    
    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout; every other value falls through past both branches.
        if (viewType == TYPE_0) {
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_rmzj_layout, parent, false));
        } else if (viewType == TYPE_1) {
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_picks_layout, parent, false));
        }
        return null;
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolderMore holder, @SuppressLint("RecyclerView") int position) {
        // A new inner adapter and layout manager are built on every bind, so rebinding replaces
        // whatever grid the holder showed before.
        if (getItemViewType(position) == TYPE_0) {
            PicksjListAdapter picksjListAdapter = new PicksjListAdapter(mContext);
            // Three columns for the first grid; the second grid uses two.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL,
                    false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerView_rm.setLayoutManager(layoutManager);
            holder.recyclerView_rm.setAdapter(picksjListAdapter);
            
            picksjListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, PlayerActivity.class);
                    // position here is the inner grid's index; it is used to index mList1, the
                    // same list handed to the grid below.
                    intent.putExtra("bookId", mList1.get(position)
                                                    .getTv_id());
                    intent.putExtra("series", mList1.get(position)
                                                    .getSeries());
                    intent.putExtra("type", 0);
                    mContext.startActivity(intent);
                    // The rank id and source page are written before the stats call reads them
                    // back, so the stat carries an empty rank id and "tv_channel"; reversing the
                    // order would send earlier values.
                    CacheUtil.INSTANCE.setrankid("");
                    CacheUtil.INSTANCE.setfrom_page("tv_channel");
                    HttpUtils.setTvStat(mContext, "tv_channel", "click", "success",
                            String.valueOf(mList1.get(position)
                                                    .getTv_id()), CacheUtil.INSTANCE.getrankid(),
                            CacheUtil.INSTANCE.getfrom_page(), "1");
                }
            });
  
            // The grid and the click handler share mList1, so a tapped index picks the matching
            // entry.
            picksjListAdapter.setPages(mList1);
        } else if (getItemViewType(position) == TYPE_1) {
            DailyUpdatesjListAdapter dailyUpdatesjListAdapter = new DailyUpdatesjListAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL,
                    false);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerView_picks.setLayoutManager(layoutManager);
            holder.recyclerView_picks.setAdapter(dailyUpdatesjListAdapter);
            // Handing over the list before setting the listener is harmless, because
            // DailyUpdatesjListAdapter reads its listener only when a row is tapped.
            dailyUpdatesjListAdapter.setPages(mList2);
            
            dailyUpdatesjListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, PlayerActivity.class);
                    // The inner grid reports its bind position, which indexes mList2 because that
                    // same list was passed to setPages above.
                    intent.putExtra("bookId", mList2.get(position)
                                                    .getTv_id());
                    intent.putExtra("series", mList2.get(position)
                                                    .getSeries());
                    intent.putExtra("type", 0);
                    mContext.startActivity(intent);
                    // Same bookkeeping order as the first grid: cache the rank id and source page,
                    // then report them.
                    CacheUtil.INSTANCE.setrankid("");
                    CacheUtil.INSTANCE.setfrom_page("tv_channel");
                    HttpUtils.setTvStat(mContext, "tv_channel", "click", "success",
                            String.valueOf(mList2.get(position)
                                                    .getTv_id()), CacheUtil.INSTANCE.getrankid(),
                            CacheUtil.INSTANCE.getfrom_page(), "1");
                }
            });
        }
    }
    
    @Override
    public int getItemCount() {
        // Two rows whenever mList1 is set, whatever mList2 holds; a null mList2 just leaves the
        // second grid empty, because its adapter counts zero rows for null.
        return mList1 != null ? 2 : 0;
    }
    
    /**
     * Both lists are replaced together and the two outer rows are rebuilt, which also rebuilds
     * both inner grids.
     */
    public void setData(List<FhFxOtherListBean.Data1DTO> mList1, List<FhFxOtherListBean.Data2DTO> mList2) {
        this.mList1 = mList1;
        this.mList2 = mList2;
        notifyDataSetChanged();
    }
    
    /**
     * findViewById returns null for an id absent from the inflated layout, so each bind branch
     * touches only the field that matches its view type.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        RecyclerViewAtViewPager2 recyclerView_rm;
        RecyclerViewAtViewPager2 recyclerView_picks;
        XBanner loopViewPager;
        
        public ViewHolderMore(@NonNull View itemView) {
            super(itemView);
            recyclerView_rm = itemView.findViewById(R.id.recyclerView_rm);
            recyclerView_picks = itemView.findViewById(R.id.recyclerView_picks);
    
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is TYPE_0; position 1 and any later index map to TYPE_1.
        if (position == 0) {
            return TYPE_0;
        } else {
            return TYPE_1;
        }
    }
}

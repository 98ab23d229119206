/*
 * Shows a grid of daily-update entries: each row takes one Data2DTO from the list given to
 * setPages and fills a title, an episode-count label, a tag line and a rounded cover image loaded
 * through Glide. Row taps are passed with their adapter position to the listener set by
 * setOnItemClickListener, and the caller uses that position as an index back into the same list.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gw.hmjcplaylet.free.MyApplication;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FhFxOtherListBean;
import com.gw.hmjcplaylet.free.utils.AppUtils;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class DailyUpdatesjListAdapter extends RecyclerView.Adapter<DailyUpdatesjListAdapter.HomeActivityViewHolder> {

  /**
   * Backing list; it stays null until setPages is called, and getItemCount reports zero rows while
   * it is null.
   */
  private List<FhFxOtherListBean.Data2DTO> pages;
  
  /**
   * Swaps in the whole list reference and redraws every row, so any change to the data needs a
   * full call here.
   */
  public void setPages(List<FhFxOtherListBean.Data2DTO> pages) {
    this.pages = pages;
    notifyDataSetChanged();
  }
  
  private final LayoutInflater layoutInflater;
  private Context context;
  
  public DailyUpdatesjListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }
  
  private OnItemClickListener listener;
  
  @Override
  public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_updates_item_layout, parent, false));
  }
  
  /**
   * Rounds the cover corners by 6 dp converted to pixels, and uses the default cover while
   * loading, when the URL is null and when loading fails.
   */
  public static RequestOptions getMediumBookRoundOptions() {
        int roundPx = AppUtils.INSTANCE.dip2px(MyApplication.instance, 6F);
        return RequestOptions.bitmapTransform(new RoundedCorners(roundPx))
                .placeholder(R.drawable.cover_default)
                .fallback(R.drawable.cover_default)
                .error(R.drawable.cover_default);
    }
  
  @Override
  public void onBindViewHolder(HomeActivityViewHolder holder, int position) {
    // getItemCount is zero for a null or empty list, so normal binding only reaches this with a
    // valid position.
    if (pages != null && pages.size() > 0) {
      FhFxOtherListBean.Data2DTO datadto= pages.get(position);
      
      holder.tv_workName.setText(datadto.getTv_name());
      // Wraps the episode count in fixed text, so a count of 12 shows as "全12集".
      holder.tv_bfl.setText("全"+datadto.getAll_series()+"集");
      // Full-width commas become spaces, so "A，B" shows as "A B"; the tag text must be non-null
      // for replace to run.
      holder.tv_barratedName.setText(datadto.getTag_text()
                                                       .replace("，"," "));
      // Binding Glide to the application instance ties the request to the app's lifecycle rather
      // than to any one screen.
      Glide.with(MyApplication.instance)
              .load(datadto.getTv_image())
              .apply(getMediumBookRoundOptions())
              .into(holder.home_jp_img);
    }
    // The listener is read at click time, so one set after binding still receives taps; the
    // position is the value captured when the row was bound.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onItemClick(view, position);
        }
      }
    });
  }
  
  @Override
  public int getItemCount() {
    // A null list and an empty list both give zero rows.
    return pages != null && pages.size() > 0 ? pages.size() : 0;
  }
  
  
  /**
   * Looks up the row's views once per inflated row so that binding only assigns values.
   */
  public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    ImageView home_jp_img;
    TextView tv_bfl;
    TextView tv_workName;
    TextView tv_name;
    TextView tv_byName;
    TextView tv_barratedName;
    
    public HomeActivityViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      tv_bfl = itemView.findViewById(R.id.tv_bfl);
      tv_workName = itemView.findViewById(R.id.tv_workName);
      tv_name = itemView.findViewById(R.id.tv_workName);
      tv_byName = itemView.findViewById(R.id.tv_byName);
      home_jp_img = itemView.findViewById(R.id.img_head);
      tv_barratedName = itemView.findViewById(R.id.tv_barratedName);
    }
  }
  
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }
}

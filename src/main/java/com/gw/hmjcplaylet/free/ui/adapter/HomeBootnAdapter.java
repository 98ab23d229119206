/*
 * Lists MoreSucBean.DataDTO entries using the search-result row layout, with one row per entry in
 * the list given to setPages. Binding attaches a click handler that forwards the row position to
 * the listener set by setOnItemClickListener.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.MoreSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class HomeBootnAdapter extends RecyclerView.Adapter<HomeBootnAdapter.HomeActivityViewHolder> {

  private List<MoreSucBean.DataDTO> pages;
  private final LayoutInflater layoutInflater;
  private Context context;
  
  /**
   * Replaces the list reference and redraws all rows; the row count follows the new list.
   */
  public void setPages(List<MoreSucBean.DataDTO> pages) {
    this.pages = pages;
    notifyDataSetChanged();
  }
  
  public HomeBootnAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);
  }
  
  private OnItemClickListener listener;
  
  @Override
  public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.havesearch_item_layout, parent, false));
  }
  
  @Override
  public void onBindViewHolder(HomeActivityViewHolder holder, int position) {
    if (pages != null) {
      pages.size();
    }
    // The listener is looked up when a row is tapped, so it can be set or replaced at any time;
    // the position is the one captured at bind.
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
  
  
  public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    SimpleDraweeView home_jp_img;
    TextView tv_name;
    TextView tv_author;
    TextView tv_context;
    
    /**
     * Caches the row's image and text views once per inflation; tv_context is bound to the
     * tv_barratedName id.
     */
    public HomeActivityViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      
      tv_context = itemView.findViewById(R.id.tv_barratedName);
      home_jp_img = itemView.findViewById(R.id.img_head);
      tv_name = itemView.findViewById(R.id.tv_workName);
      tv_author = itemView.findViewById(R.id.tv_byName);
    }
  }
  
  /**
   * Replaces any earlier listener; passing null makes taps do nothing.
   */
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }
}

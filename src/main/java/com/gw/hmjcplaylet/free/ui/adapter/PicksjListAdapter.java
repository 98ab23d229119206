/*
 * Shows a list of titles in a RecyclerView, each row with a cover image loaded by URI, a name, a
 * series count and tag text. The owner hands in the list through setPages, which redraws every
 * row. onBindViewHolder copies one Data1DTO into the holder's views and forwards row taps, with
 * the bound position, to the OnItemClickListener given to setOnItemClickListener. If no listener
 * is set, taps do nothing.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.FhFxOtherListBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class PicksjListAdapter extends RecyclerView.Adapter<PicksjListAdapter.HomeActivityViewHolder> {

    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Null until setPages is called, and in that case getItemCount reports 0, so no row is bound.
     */
    private List<FhFxOtherListBean.Data1DTO> pages;

    /**
     * Stores the caller's list reference as it is and rebinds all rows, so later edits to that
     * same list appear only after another notify call.
     */
    public void setPages(List<FhFxOtherListBean.Data1DTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }


    public PicksjListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_picks_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, @SuppressLint("RecyclerView") int position) {


        if (pages != null && pages.size() > 0) {
            FhFxOtherListBean.Data1DTO Bean = pages.get(position);
            holder.home_jp_img.setImageURI(Bean.getTv_image());
            holder.tv_context.setText(Bean.getTv_name());
            // The series count follows a fixed one-character prefix.
            holder.tv_bfl.setText("全"+Bean.getAll_series());
            // Full-width commas in the tag text become spaces, so "a，b" is shown as "a b".
            holder.tv_style.setText(Bean.getTag_text().replace("，"," "));
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Looks up the row's child views once for each inflated layout, so binding does not repeat
     * findViewById.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView tv_context;

        SimpleDraweeView home_jp_img;
        TextView tv_type2;
        TextView tv_bfl;
        TextView tv_style;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img = itemView.findViewById(R.id.img_head);

            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            tv_style = itemView.findViewById(R.id.tv_style);
            tv_type2 = itemView.findViewById(R.id.tv_type2);
        }
    }

    /**
     * Optional, and while it is null, row taps are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}

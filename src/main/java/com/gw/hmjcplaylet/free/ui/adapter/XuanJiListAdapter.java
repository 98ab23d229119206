/*
 * Lists single episodes for selection, each labelled with its start plus one. The current row is
 * highlighted and each row shows its lock state. setData supplies the episodes and changeState
 * moves the highlight, and both redraw every row. Taps pass their bound position to the listener
 * registered through setOnItemClickListener.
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
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SelectJsBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class XuanJiListAdapter extends RecyclerView.Adapter<XuanJiListAdapter.HomeActivityViewHolder> {
    private Context context;
    private List<SelectJsBean> dataList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first episode is highlighted until
     * changeState is called.
     */
    private int selectorPosition;

    public void setData(List<SelectJsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public XuanJiListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.catalogselect_adapter_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            // The label is start plus one: a start of 0 shows as 1.
            holder.tv_name.setText("" + (dataList.get(position).getStart() + 1));
            // Both branches set the text color and the playing icon's visibility, so a recycled
            // holder never keeps the highlight of a row it showed before.
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_ff9900));
                holder.img_playing.setVisibility(View.VISIBLE);
                // Glide loads the animated playing GIF from raw resources, only into the
                // highlighted row.
                Glide.with(context).asGif().load(R.raw.playing).into(holder.img_playing);
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                holder.img_playing.setVisibility(View.GONE);
            }

            // Type 0 hides the lock icon, type 1 shows img_xjguan, and any other type shows
            // img_xjkai.
            if (dataList.get(position).getType() == 0){
                holder.img_lock.setVisibility(View.GONE);
            }  else if (dataList.get(position).getType() == 1) {
                holder.img_lock.setVisibility(View.VISIBLE);
                holder.img_lock.setBackground(context.getResources().getDrawable(R.mipmap.img_xjguan));
            } else {
                holder.img_lock.setVisibility(View.VISIBLE);
                holder.img_lock.setBackground(context.getResources().getDrawable(R.mipmap.img_xjkai));
            }
        }

        // position is captured at bind time; setData and changeState rebind every row, which keeps
        // it current.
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
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_name;
        ImageView img_playing, img_lock;

        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            img_playing = itemView.findViewById(R.id.img_playing);
            img_lock = itemView.findViewById(R.id.img_lock);
        }
    }

    /**
     * Moves the highlight and redraws all rows, because both the old and the new selected row need
     * rebinding.
     */
    public void changeState(int selectorPosition) {
        this.selectorPosition = selectorPosition;
        notifyDataSetChanged();
    }
}

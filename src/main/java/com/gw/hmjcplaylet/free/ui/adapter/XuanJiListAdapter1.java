/*
 * Lists episode ranges as start-end labels and highlights the selected range. setData supplies the
 * ranges and changeState moves the highlight, and both redraw every row. Taps forward their bound
 * position to the listener set through setOnItemClickListener.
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

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SelectJsBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class XuanJiListAdapter1 extends RecyclerView.Adapter<XuanJiListAdapter1.HomeActivityViewHolder> {
    private Context context;
    private List<SelectJsBean> dataList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Highlighted row index; it defaults to 0, so the first range starts out highlighted.
     */
    private int selectorPosition;

    public void setData(List<SelectJsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public XuanJiListAdapter1(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.catalogselect_adapter_item1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            // The select marker is hidden on every bound row.
            holder.img_select.setVisibility(View.GONE);

            // Start and end are shown as given, so start 1 and end 30 read 1-30; unlike
            // XuanJiListAdapter, no one is added.
            holder.tv_name.setText(dataList.get(position).getStart() + "-" + dataList.get(position).getEnd());

            // Both branches set the color, so a recycled holder loses any earlier highlight.
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_ff9900));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
            }
        }
        // The listener is attached outside the data check, but getItemCount yields no rows for a
        // null or empty list.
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
        ImageView img_select;

        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            img_select = itemView.findViewById(R.id.img_select);
        }
    }

    /**
     * Stores the new highlight and rebinds all rows so the previously selected row is recolored.
     */
    public void changeState(int selectorPosition) {
        this.selectorPosition = selectorPosition;
        notifyDataSetChanged();
    }
}

/*
 * Lists class names as selectable text rows and marks one of them with a highlight background. The
 * index in sLsctPosition begins at 0 and is changed by changeState, which rebinds all rows.
 * Binding reads each TvClassDTO's class name and paints the row with the highlight colour or
 * white, depending on that index. Taps are forwarded to an ItemClickListener1 with the position
 * and true. Moving the highlight is left to the caller.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RankReqBaseBean;
import com.gw.hmjcplaylet.free.utils.ItemClickListener1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PopAdapter3 extends RecyclerView.Adapter<PopAdapter3.CataViewHolder> {
    private Activity context;
    private final LayoutInflater layoutInflater;
    /**
     * Selected row index, not checked against the list size. A value of -1 or one past the end
     * leaves every row white.
     */
    private int sLsctPosition = 0;
    private List<RankReqBaseBean.RankAllnetDTO.TvClassDTO> pages;

    /**
     * Takes the list reference directly and redraws every row.
     */
    public void setPages(List<RankReqBaseBean.RankAllnetDTO.TvClassDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public PopAdapter3(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public CataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CataViewHolder(layoutInflater.inflate(R.layout.pop3_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CataViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // This holder is excluded from reuse, so each row keeps its own holder while it is bound.
        holder.setIsRecyclable(false);
        if (pages != null && pages.size() > 0) {
            RankReqBaseBean.RankAllnetDTO.TvClassDTO Bean = pages.get(position);
            // A null class name shows as "null" because of the string concatenation.
            holder.catalogue_name.setText(Bean.getClass_name() + "");

            // Example: if sLsctPosition is 1, row 1 gets color_FFF3E3 and rows 0, 2 and later get
            // white.
            if (sLsctPosition == position) {

                holder.catalogue_name.setBackgroundColor(context.getResources().getColor(R.color.color_FFF3E3));
            } else {
                holder.catalogue_name.setBackgroundColor(context.getResources().getColor(R.color.white));

            }
        }

        // The position is captured when the row is bound, and the listener is read when the tap
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position, true);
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

    public class CataViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        TextView catalogue_name;


        public CataViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            catalogue_name = itemView.findViewById(R.id.catalogue_name);
        }
    }

    /**
     * If this is null, row taps are ignored.
     */
    private ItemClickListener1 listener;

    public void setOnItemClickListener(ItemClickListener1 listener) {
        this.listener = listener;
    }

    /**
     * Repaints every row so the old highlight is cleared and the new one is drawn together.
     */
    public void changeState(int position) {
        sLsctPosition = position;
        notifyDataSetChanged();
    }

    private List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Object element : list) {
            if (set.add(element)) newList.add(element);
        }
        return newList;
    }



}

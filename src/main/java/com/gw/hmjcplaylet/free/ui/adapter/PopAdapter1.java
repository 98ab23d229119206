/*
 * Lists rank types as single-line text rows, one of which is highlighted. sLsctPosition holds the
 * highlighted index and starts at 0. changeState moves it and redraws every row: the matching row
 * gets the light highlight colour and the rest get white. Row taps go to an ItemClickListener1
 * with the tapped position and true. The adapter never moves the highlight on its own, so the
 * owner has to call changeState to show a new choice.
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

public class PopAdapter1 extends RecyclerView.Adapter<PopAdapter1.CataViewHolder> {
    private Activity context;
    private final LayoutInflater layoutInflater;
    /**
     * Index of the highlighted row. It is not checked against the list size, so an index past the
     * end highlights no row.
     */
    private int sLsctPosition = 0;
    private List<RankReqBaseBean.RankAllnetDTO.RankTypeDTO> pages;

    /**
     * Replaces the list reference and redraws every row. The highlight index is left unchanged.
     */
    public void setPages(List<RankReqBaseBean.RankAllnetDTO.RankTypeDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public PopAdapter1(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);


    }

    @NonNull
    @Override
    public CataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CataViewHolder(layoutInflater.inflate(R.layout.pop1_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CataViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Marks the holder as not recyclable while this flag stays false, so the RecyclerView does
        // not hand it to another position.
        holder.setIsRecyclable(false);
        if (pages != null && pages.size() > 0) {
            RankReqBaseBean.RankAllnetDTO.RankTypeDTO Bean = pages.get(position);
            // Appending an empty string turns a null title into the text "null" instead of passing
            // null to setText.
            holder.catalogue_name.setText(Bean.getTitle() + "");

            // For example, after changeState(2) only the third row gets color_FFF3E3, and every
            // other bound row is set to white.
            if (sLsctPosition == position) {

                holder.catalogue_name.setBackgroundColor(context.getResources().getColor(R.color.color_FFF3E3));
            } else {
                holder.catalogue_name.setBackgroundColor(context.getResources().getColor(R.color.white));

            }
        }

        // The listener is read at tap time, and the position is the one captured at bind.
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
     * Optional, and while it is null, row taps are ignored.
     */
    private ItemClickListener1 listener;

    public void setOnItemClickListener(ItemClickListener1 listener) {
        this.listener = listener;
    }

    /**
     * Accepts any int and rebinds all rows, so the colour moves on the next layout pass.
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

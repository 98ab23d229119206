/*
 * Shows a list of dates as text rows, one of which is highlighted. The highlighted index starts at
 * 0 and changes only through changeState, which redraws all rows. Each row compares its position
 * with that index to choose the highlight colour or white. Taps are passed to an
 * ItemClickListener1 as the view, the position and true. The owner decides whether a tap should
 * also call changeState.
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
import com.gw.hmjcplaylet.free.ui.beans.requestbean.RiQiBean;
import com.gw.hmjcplaylet.free.utils.ItemClickListener1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PopAdapter2 extends RecyclerView.Adapter<PopAdapter2.CataViewHolder> {
    private Activity context;
    private final LayoutInflater layoutInflater;
    /**
     * Highlighted row index. Nothing bounds it to the list size.
     */
    private int sLsctPosition = 0;
    private List<RiQiBean> pages;

    /**
     * Stores the reference as given and rebinds every row.
     */
    public void setPages(List<RiQiBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public PopAdapter2(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public CataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new CataViewHolder(layoutInflater.inflate(R.layout.pop2_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CataViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // With recycling turned off for this holder, the RecyclerView keeps it tied to this
        // position instead of pooling it for reuse.
        holder.setIsRecyclable(false);
        if (pages != null && pages.size() > 0) {
            RiQiBean Bean = pages.get(position);
            // The empty-string concatenation shows a null date as the word "null" instead of
            // failing.
            holder.catalogue_name.setText(Bean.getDate() + "");
            // Position 0 is highlighted by default: a fresh adapter colours the first date and
            // sets the others to white.
            if (sLsctPosition == position) {

                holder.catalogue_name.setBackgroundColor(context.getResources().getColor(R.color.color_FFF3E3));
            } else {
                holder.catalogue_name.setBackgroundColor(context.getResources().getColor(R.color.white));

            }
        }

        // Reports the bound position. The adapter does not update sLsctPosition here.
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
     * Optional tap receiver, and while it is null, taps do nothing.
     */
    private ItemClickListener1 listener;


    public void setOnItemClickListener(ItemClickListener1 listener) {
        this.listener = listener;
    }

    /**
     * The owner calls this to move the highlight. A full notifyDataSetChanged is needed because
     * both the old row and the new row change colour.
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

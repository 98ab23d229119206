/*
 * Lists chapter names, each with a lock icon, and passes row clicks to an ItemClickListener1 with
 * the position and true. setPages stores the chapter list together with the book details and
 * redraws. setOneZk, setIsXz, changeState2 and changeState also redraw every row, the first three
 * after storing their arguments. The icon is shown for chapters whose getLock() is 0 and hidden
 * for any other value.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ChapterSucBean;
import com.gw.hmjcplaylet.free.utils.ItemClickListener1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CatalogList_DetailsAdapter extends RecyclerView.Adapter<CatalogList_DetailsAdapter.CataViewHolder> {

    /**
     * If this is null or empty, getItemCount returns 0.
     */
    private List<ChapterSucBean.ChapterListBean> pages;
    private BookDetailsSucBean bookdetails;
    private Activity context;
    private final LayoutInflater layoutInflater;
    private List<SeekBar> listView = new ArrayList<>();

    private boolean isXz = true;

    private long mProgress;
    private long size;
    private String name;
    private String name2;

    private boolean flag = false;
    private int onmemoew = -1;
    private boolean flag_ml;
    private List<SeekBar> listView1 = new ArrayList<>();
    private boolean flag_Cf = false;
    private boolean isAdd = false;
    private List list = new ArrayList();

    public CatalogList_DetailsAdapter(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setPages(List<ChapterSucBean.ChapterListBean> pages, BookDetailsSucBean bookdetails) {
        this.pages = pages;
        this.bookdetails = bookdetails;
        isAdd = true;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CataViewHolder(layoutInflater.inflate(R.layout.catalogue_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CataViewHolder holder, int position) {
        // Marking the holder as not recyclable keeps RecyclerView from reusing it for another
        // position.
        holder.setIsRecyclable(false);

        if (pages != null && pages.size() > 0) {

            final ChapterSucBean.ChapterListBean bean = pages.get(position);
            holder.catalogue_name.setText(bean.getChapter_name() + "");
            // On every bind, the list field is replaced with a copy of listView that keeps only
            // the first of any equal elements.
            list = removeDuplicateWithOrder(listView);

            // The icon image is set again on every bind before its visibility is decided.
            holder.img_xiazai.setImageResource(R.mipmap.ic_contents_lock);

            if (bean.getLock() == 0) {
                holder.img_xiazai.setVisibility(View.VISIBLE);
            } else {
                holder.img_xiazai.setVisibility(View.GONE);
            }
        }
        // The click passes the position from this bind and true as the third argument. If no
        // listener is set, the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position, true);
                }
            }
        });
    }


    public void setOneZk(int onmemoew, boolean flag) {
        this.onmemoew = onmemoew;
        this.flag = flag;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (pages != null && pages.size() > 0) {
            return pages.size();
        }
        return 0;
    }

    private ItemClickListener1 listener;

    public void setOnItemClickListener(ItemClickListener1 _listener) {
        listener = _listener;
    }

    public class CataViewHolder extends RecyclerView.ViewHolder {
        TextView catalogue_name;
        ImageView totalCheck;
        ImageView img_xiazai;
        TextView tv_load;
        private View itemView;

        public CataViewHolder(View v) {
            super(v);
            this.itemView = v;
            catalogue_name = itemView.findViewById(R.id.catalogue_name);
            totalCheck = itemView.findViewById(R.id.totalCheck);
            img_xiazai = itemView.findViewById(R.id.img_xiazai);
            tv_load = itemView.findViewById(R.id.tv_load);

        }
    }

    public void setIsXz(boolean isXz) {
        this.isXz = isXz;
        notifyDataSetChanged();

    }

    /**
     * Stores size and progress, then redraws all rows.
     */
    public void changeState2(long size, long mProgress) {
        this.mProgress = mProgress;
        this.size = size;

        notifyDataSetChanged();

    }

    /**
     * Redraws every row through notifyDataSetChanged.
     */
    public void changeState(String state, int index) {
        notifyDataSetChanged();
    }

    /**
     * Keeps first occurrences in their original order. The HashSet's add returns false for an
     * element equal to one already seen, so [a, b, a] becomes [a, b]. Equality follows the
     * elements' equals and hashCode.
     */
    private List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }
}

/*
 * Shows novel entries as rows with a cover image, a title and a reader count. Row clicks go to an
 * outside OnItemClickListener along with the row position. setPages swaps in the list and redraws
 * all rows. Until it is called, the adapter reports no rows.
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
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class CaiNiXIHuanAdapter extends RecyclerView.Adapter<CaiNiXIHuanAdapter.HomeActivityViewHolder> {

    private List<BookDetailsSucBean.NovelsBean> pages;
    private final LayoutInflater layoutInflater;
    private Context context;

    public void setPages(List<BookDetailsSucBean.NovelsBean> pages) {
        this.pages = pages;

        notifyDataSetChanged();
    }

    public CaiNiXIHuanAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_rmzj_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {

        if (pages != null && pages.size() > 0) {
            final BookDetailsSucBean.NovelsBean bean = pages.get(position);

            // Appending "" turns a null picture or title into the text "null" instead of passing
            // null to the view.
            holder.home_jp_img.setImageURI(bean.getPic() + "");
            holder.tv_context.setText(bean.getTitle() + "");
            // Counts above 1000 are divided by 1000 with integer division, so 1999 reads "1 K". A
            // count of exactly 1000 stays "1000".
            if (bean.getRead_users() > 1000) {
                int i = bean.getRead_users() / 1000;
                holder.tv_bfl.setText(i + " K");
            } else {

                int zuixin = bean.getRead_users();
                holder.tv_bfl.setText("" + zuixin);
            }

        }
        // The listener is set on every bind, even when pages is empty, and it reports the position
        // this row was bound with. If no listener is set, the click does nothing.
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
        if (pages != null && pages.size() > 0) {
            return pages.size();
        }
        return 0;
    }

    /**
     * Set through setOnItemClickListener; it stays null until then.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener _listener) {
        listener = _listener;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_context;
        SimpleDraweeView home_jp_img;
        TextView tv_bfl;

        private View itemView;

        public HomeActivityViewHolder(View v) {
            super(v);
            this.itemView = v;
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img = itemView.findViewById(R.id.img_head);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);

        }
    }
}

/*
 * Shows a top-search list of entries with cover and name, adding a rank badge to the first three
 * positions. It uses layout_topsearch_item1 and the same HotSeachSucBean entries as
 * TopListAdapter2, which numbers its rows starting at 4. Taps go with their position to an
 * optional listener.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.HotSeachSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class TopListAdapter1 extends RecyclerView.Adapter<TopListAdapter1.HomeActivityViewHolder> {
    private Context context;
    private final LayoutInflater layoutInflater;//从上下文来拿
    private List<HotSeachSucBean.DataDTO> pages;//使用泛型
    private OnItemClickListener listener;

    /**
     * Keeps the caller's list reference and rebinds every row. A null or empty list gives no rows.
     */
    public void setPages(List<HotSeachSucBean.DataDTO> pages) {
        this.pages = pages;//重新设置
        notifyDataSetChanged();//当数据源发生改变的时候，通知适配器更新页面UI
    }


    public TopListAdapter1(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

    }

    /**
     * 返回View
     */
    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_topsearch_item1, parent, false);
        return new HomeActivityViewHolder(view);
    }

    /**
     * 在这里处理数据并展示到界面上(列表型的东西得自己处理）
     */
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (pages != null && pages.size() > 0) {
            HotSeachSucBean.DataDTO dto = pages.get(position);//取出对应的数据对象
            // 前三名显示排名角标
            if (position==0){
                // Positions 0, 1 and 2 each get a different R.mipmap drawable as the background of
                // img_ph. Later positions make no call on img_ph in this method.
                holder.img_ph.setBackground(context.getResources().getDrawable(R.mipmap.rmss1_rad8));
            }else if (position==1){
                holder.img_ph.setBackground(context.getResources().getDrawable(R.mipmap.rmss2_rad8));
            }else if (position==2){
                holder.img_ph.setBackground(context.getResources().getDrawable(R.mipmap.rmss3_rad8));
            }
            // Cover and name are set for every position, ranked or not.
            holder.home_jp_img.setImageURI(dto.getTv_image());
          holder.tv_context.setText(dto.getTv_name());

        }
        // The handler sends the position from bind time; the list itself is not read here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    /**
     * 确定有多少个的一个方法
     */
    @Override
    public int getItemCount() {
        if (pages != null && pages.size() > 0)
            return pages.size();
        else
            return 0;

    }

    /**
     * Holds the cover, name and rank-badge views, which are found once per inflated row.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_context;
        SimpleDraweeView home_jp_img;
        ImageView img_ph;
        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img=itemView.findViewById(R.id.img_head);
            img_ph=itemView.findViewById(R.id.img_ph);
        }
    }

    /**
     * Optional; with none set, a tap does nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

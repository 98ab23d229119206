/*
 * Shows a ranked top-search list whose first row is rank 4, with cover, name, description, tags,
 * follower count and a rank number derived from the position. setPages replaces the list and
 * rebinds every row. Taps go with their position to an optional listener, which must map the
 * position back to the item. A listener that works with ranks must add the offset of 4 itself.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.HotSeachSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.StringUtils;

import java.util.List;

public class TopListAdapter2 extends RecyclerView.Adapter<TopListAdapter2.HomeActivityViewHolder> {
    private Context context;
    private final LayoutInflater layoutInflater;//从上下文来拿
    private List<HotSeachSucBean.DataDTO> pages;//使用泛型
    private OnItemClickListener listener;

    /**
     * Keeps the caller's list reference, without copying it, and triggers a full rebind.
     */
    public void setPages(List<HotSeachSucBean.DataDTO> pages) {
        this.pages = pages;//重新设置
        notifyDataSetChanged();//当数据源发生改变的时候，通知适配器更新页面UI
    }


    public TopListAdapter2(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

    }

    /**
     * 返回View
     */
    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_topsearch_item2, parent, false);
        return new HomeActivityViewHolder(view);
    }

    /**
     * 在这里处理数据并展示到界面上(列表型的东西得自己处理）
     */
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every value in the row comes from the item at this position. For example, position 0 is
        // shown with rank 4 and position 6 with rank 10.
        if (pages != null && pages.size() > 0) {
            HotSeachSucBean.DataDTO dto = pages.get(position);//取出对应的数据对象

            holder.home_jp_img.setImageURI(dto.getTv_image());
            holder.tv_name.setText(dto.getTv_name());
          holder.tv_context.setText(dto.getDesc());
            // Tag text is shown unchanged here, commas included.
            holder.tv_tile.setText(dto.getTag_text());

            // Above 10000, the count is shown in ten-thousands, with 1 passed to formatNumber,
            // followed by 万人在追; for example, 123456 passes 12.3456. At 10000 or less, the whole
            // number is shown with 人在追, for example 800人在追.
            if (dto.getFollow_num()>10000){
                String num = StringUtils.formatNumber(dto.getFollow_num()/10000f,1);
                holder.tv_zunm.setText(num+"万人在追");
            }else {
                holder.tv_zunm.setText(  dto.getFollow_num()+"人在追");
            }
            // 排名从第4名开始
            holder.tv_type2.setText((position+4)+"");

        }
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
        // Row count equals the list size; a null or empty list gives 0.
        if (pages != null && pages.size() > 0)
            return pages.size();
        else
            return 0;

    }

    /**
     * Finds all row views once per inflated layout; the rank number is written into tv_type2.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_context,tv_name,tv_zunm,tv_tile,tv_type2;
        SimpleDraweeView home_jp_img;
       RelativeLayout lin_type2;
        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img=itemView.findViewById(R.id.img_head);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_zunm=itemView.findViewById(R.id.tv_zunm);
            tv_tile=itemView.findViewById(R.id.tv_tile);
            tv_type2=itemView.findViewById(R.id.tv_type2);
            lin_type2=itemView.findViewById(R.id.lin_type2);
        }
    }

    /**
     * Optional; without it, a tap does nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Displays a row of tab titles, highlights the selected one and reports taps by position. setPages
 * supplies the titles and setColor selects a tab; both rebind every row, because each row's color
 * depends on which tab is selected.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetConfSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;

import java.util.List;

public class MainTabAdapter extends RecyclerView.Adapter<MainTabAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private Context context;
    private List<GetConfSucBean.NavbarDTO> pages;

    public void setPages(List<GetConfSucBean.NavbarDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /**
     * 自定义Adapter的构造方法
     *
     * @param context
     */
    public MainTabAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.main_tab_item_layout, parent, false));


    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {
            holder.tv_4.setText(pages.get(position).getTitle());
            // The selected tab is orange; other tabs are white when the selected tab's title is
            // "首页" and color_333 otherwise, so selecting tab 0 titled "首页" leaves tabs 1 to 4
            // white.
            if (mColorpostion== position){
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_ff9900));
            }else if(pages.get(mColorpostion).getTitle().equals("首页")){
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.white));
            } else{
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_333));
            }
        }


        //给控件添加点击事件,用来触发,用户事先存好的点击事件接口
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // position is captured at bind time, so a tap reports the position from the row's last
            // bind.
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
        if (pages == null || pages.size() == 0) {
            // With no pages five rows are still laid out; they bind with no title or color set but
            // still accept taps.
            return 5;
        } else {
            return pages.size();
        }
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义的ViewHolder
     */

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_4;
        RelativeLayout index_bottom_bar;
        private View itemView;

        public HomeActivityViewHolder(View view) {
            super(view);
            itemView = view;
            index_bottom_bar = (RelativeLayout) view.findViewById(R.id.index_bottom_bar);
            tv_4 = (TextView) view.findViewById(R.id.tv_4);
        }
    }

    /**
     * Index of the selected tab, 0 until setColor is called; it also indexes pages in the color
     * check, so it must stay below pages.size().
     */
    private int mColorpostion;
    public void setColor(int position) {
        this.mColorpostion=position;
        notifyDataSetChanged();
    }
}

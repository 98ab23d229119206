/*
 * Lists search results, each showing a cover, the name with the search term coloured, a
 * description, tags and a follower count. setPages supplies the results and setTextColer supplies
 * the term. Both trigger a full rebind, so they can be called in either order. Taps are passed
 * with their position to the optional listener, which has to look up the item itself.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.SearchSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.StringUtils;

import java.util.List;

public class SearchHaveListAdapter extends RecyclerView.Adapter<SearchHaveListAdapter.HomeActivityViewHolder> {
    private Context context;
    private final LayoutInflater layoutInflater;//从上下文来拿
    private List<SearchSucBean.DataDTO> pages;//使用泛型
    private OnItemClickListener listener;
/**
 * Current search term; null or empty turns highlighting off.
 */
private String bookname;

    public void setPages(List<SearchSucBean.DataDTO> pages) {
        this.pages = pages;//重新设置
        notifyDataSetChanged();//当数据源发生改变的时候，通知适配器更新页面UI
    }

    /**
     * Stores the term to colour in each name and rebinds every row so the new term is applied.
     */
    public void setTextColer(String bookname) {
        this.bookname = bookname;//重新设置
        notifyDataSetChanged();//当数据源发生改变的时候，通知适配器更新页面UI
    }

    public SearchHaveListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

    }

    /**
     * 返回View
     */
    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.havesearch_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    /**
     * 在这里处理数据并展示到界面上(列表型的东西得自己处理）
     */
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (pages != null && pages.size() > 0) {
            SearchSucBean.DataDTO dto = pages.get(position);//取出对应的数据对象
            holder.home_jp_img.setImageURI(dto.getTv_image());

            // 高亮名称中匹配的搜索词
            String name=dto.getTv_name();
            // Highlighting is skipped when there is no term, or when the name is shorter than the
            // term and so cannot contain it.
            if (TextUtils.isEmpty(bookname)||name.length()<bookname.length()){
                holder.tv_name.setText(name);
            }else {
                // Both the name and the term are lowercased, so matching ignores case.
                // The coloured part still keeps the name's own casing.
                int isstr=name.toLowerCase().indexOf(bookname.toLowerCase());
                // When there is no match, the name is shown unchanged.
                if (isstr==-1){
                    holder.tv_name.setText(name);
                }else {
                    // The term's length sets the length of the coloured span. For name "Love
                    // Story" and term "story", the match starts at 5, so "Love " stays plain,
                    // "Story" is coloured and the remainder is empty.
                    int i = bookname.length();
                    String ok  = name.substring(0,isstr);
                    // Each of the three parts is HTML-escaped before the font tag is added, so
                    // characters such as < or & in a name appear as text instead of being read as
                    // markup. Only the first match is coloured.
                    Spanned htmlstr=Html.fromHtml(TextUtils.htmlEncode(ok)+"<font color='#FF663C'>"+TextUtils.htmlEncode(name.substring(isstr,isstr+i))+"</font>"+TextUtils.htmlEncode(name.substring(isstr+i,name.length())));
                    holder.tv_name.setText(htmlstr);
                }
            }

            holder.tv_context.setText(dto.getDesc());
            // Full-width commas in the tag text are shown as spaces.
            holder.tv_tile.setText(dto.getTag_text().replace("，"," "));
            // Counts above 10000 are shown in units of ten thousand, with 1 passed to
            // formatNumber, followed by the 万人在追 suffix; for example, 25000 passes 2.5. A count of
            // exactly 10000 or less is shown as the bare number with no suffix.
            if (dto.getFollow_num()>10000){
                String msgs= StringUtils.formatNumber(dto.getFollow_num()/10000f,1);
                holder.tv_zunm.setText(msgs+"万人在追");
            }else {
                holder.tv_zunm.setText(dto.getFollow_num()+"");
            }
  }
        // Only forwards the tap; when no listener is set, nothing happens.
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
        // A null or empty list gives 0 rows.
        if (pages != null && pages.size() > 0)
            return pages.size();
        else
            return 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_context,tv_name,tv_zunm,tv_tile;
        SimpleDraweeView home_jp_img;

        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_context = itemView.findViewById(R.id.tv_context);
            home_jp_img=itemView.findViewById(R.id.img_head);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_zunm=itemView.findViewById(R.id.tv_zunm);
            tv_tile=itemView.findViewById(R.id.tv_tile);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

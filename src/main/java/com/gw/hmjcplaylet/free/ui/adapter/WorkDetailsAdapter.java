/*
 * Shows a work's details as at most two rows. The head row holds the cover, title, author, counts
 * and a collapsible introduction. A second row appears only when the details list similar novels
 * and holds a three-column grid of them through CaiNiXIHuanAdapter. setData stores one details
 * object and redraws, and every bind reads that object; nothing is bound until it is set. The
 * introduction is trimmed to a preview by getSubString after layout and expands on tap, the
 * lin_mulu area forwards taps to the registered listener, and tapping a similar novel opens
 * WorkDetailsActivity for it.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.player.WorkDetailsActivity;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2;
import com.gw.hmjcplaylet.free.utils.SpanTextView;

public class WorkDetailsAdapter extends RecyclerView.Adapter<WorkDetailsAdapter.ViewHolderMore> {

    private final LayoutInflater layoutInflater;
    private final Activity mContext;
    /**
     * Details for the shown work; while null, getItemCount returns 0 and onBindViewHolder returns
     * early.
     */
    private BookDetailsSucBean dataList;
    private String name;
    private String name2;
    private OnItemClickListener listener;
    private View mBtnView;
    public static final int TYPE_0 = 0;
    private static final int TYPE_1 = 1;

    public void setBtnView(View talkButton) {
        this.mBtnView = talkButton;
        notifyDataSetChanged();
    }

    public WorkDetailsAdapter(Activity mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 exists only when similar novels are present; any other position falls back to
        // the default type, which is 0.
        if (position == 0) {
            return TYPE_0;
        } else if (1 == position) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_0:
                return new ViewHolderMore(layoutInflater.inflate(R.layout.workdetails_head_layout, parent, false));
            case TYPE_1:
                return new ViewHolderMore(layoutInflater.inflate(R.layout.workdetails_similar_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolderMore viewHolderMore, int position) {
        // Guards against a bind before setData has supplied details.
        if (dataList == null) return;

        if (getItemViewType(position) == TYPE_0) {
            // Concatenating with an empty string turns a null value into the text null instead of
            // throwing.
            viewHolderMore.img_head.setImageURI("" + dataList.getImageUrl());
            viewHolderMore.tv_workName.setText("" + dataList.getTitle());
            viewHolderMore.tv_byName.setText("" + dataList.getAuthor());
            // Readers are divided by 1000 and given a K suffix; with an integer count, 2500 shows
            // as 2K because the division truncates.
            viewHolderMore.yueduNun.setText(dataList.getReaders() / 1000 + "K");
            viewHolderMore.guanzhuNun.setText("" + dataList.getFollowers());
            viewHolderMore.ListNun.setText("" + dataList.getChapters());
            // replaceAll strips carriage returns and newlines; if the introduction is null it
            // throws, and the catch sets the raw value instead.
            try {
                viewHolderMore.tv_context.setText(dataList.getIntroduction().replaceAll("\r|\n", ""));
            } catch (Exception e) {
                viewHolderMore.tv_context.setText(dataList.getIntroduction());
            }
            // Line count is only known after the TextView has laid out the new text, so the check
            // runs in a posted Runnable.
            viewHolderMore.tv_context.post(new Runnable() {
                @Override
                public void run() {
                    // getLineCount returns an int, so this branch runs for three or more lines.
                    if (viewHolderMore.tv_context.getLineCount() > 2.5) {   //内容达到三行及以上时截断
                        // With overLineNum 0, getSubString keeps about two display widths of text
                        // plus five characters: for 100 characters measuring three widths, the cut
                        // is (int)(100 / 3 / 0.5) + 5 = 71.
                        viewHolderMore.tv_context.setText(getSubString(mContext, viewHolderMore.tv_context, viewHolderMore.tv_context.getText().toString(), 0));//截断内容并添加省略号
                        // An empty result comes from getSubString's catch, so the full
                        // introduction is restored and no expand icon is added.
                        if (TextUtils.isEmpty(viewHolderMore.tv_context.getText())) {
                            try {
                                viewHolderMore.tv_context.setText(dataList.getIntroduction().replaceAll("\r|\n", ""));
                            } catch (Exception e) {
                                viewHolderMore.tv_context.setText(dataList.getIntroduction());
                            }
                        } else {
                            viewHolderMore.tv_context.addImageToLast(R.mipmap.img_zk);//添加展开图标到最后一行末尾，显示更多
                        }
                    }
                }
            });

            // Tapping restores the full introduction; the trim only runs again when the row is
            // bound again.
            viewHolderMore.tv_context.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        viewHolderMore.tv_context.setText(dataList.getIntroduction().replaceAll("\r|\n", ""));//返回原始内容并去掉换行符
                    } catch (Exception e) {
                        viewHolderMore.tv_context.setText(dataList.getIntroduction());
                    }

                }
            });

            // Forwards the head row's adapter position, which is 0, to the external listener.
            viewHolderMore.lin_mulu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });


            // The view with id view is hidden when the similar row follows and shown when the head
            // row is the only row.
            if (dataList.getNovels() != null && dataList.getNovels().size() > 0) {
                viewHolderMore.view.setVisibility(View.GONE);
            } else {
                viewHolderMore.view.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == TYPE_1) {
            // A new child adapter is built on each bind and given the same novels list that
            // getItemCount checked.
            CaiNiXIHuanAdapter caiNiXIHuanAdapter = new CaiNiXIHuanAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            viewHolderMore.recyclerView_similar.setLayoutManager(layoutManager);
            viewHolderMore.recyclerView_similar.setAdapter(caiNiXIHuanAdapter);
            caiNiXIHuanAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(mContext, WorkDetailsActivity.class);
                    intent.putExtra("bookId", dataList.getNovels().get(position).getNovel_id());
                    mContext.startActivity(intent);
                }

            });
            caiNiXIHuanAdapter.setPages(dataList.getNovels());
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            // Once data is set the head row always exists; the second row is added only for a
            // non-empty novels list.
            if (dataList.getNovels() != null && dataList.getNovels().size() > 0) {
                return 2;
            } else {
                return 1;
            }
        }
        return 0;
    }

    public void setData(BookDetailsSucBean datalist) {
        this.dataList = datalist;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One holder class serves both layouts; fields whose ids are missing from the inflated layout
     * stay null, and each bind branch reads only its own row's fields.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        RecyclerViewAtViewPager2 recyclerView_similar;
        SimpleDraweeView img_head;
        TextView tv_workName, tv_byName, tv_barratedName, yueduNun, guanzhuNun, ListNun;
        SpanTextView tv_context;
        LinearLayout lin_mulu;
        View view;

        public ViewHolderMore(@NonNull View itemView) {
            super(itemView);
            recyclerView_similar = itemView.findViewById(R.id.recyclerView_similar);
            img_head = itemView.findViewById(R.id.img_head);
            tv_workName = itemView.findViewById(R.id.tv_workName);
            tv_byName = itemView.findViewById(R.id.tv_byName);
            tv_barratedName = itemView.findViewById(R.id.tv_barratedName);
            tv_context = itemView.findViewById(R.id.tv_context);
            lin_mulu = itemView.findViewById(R.id.lin_mulu);
            yueduNun = itemView.findViewById(R.id.yueduNun);
            guanzhuNun = itemView.findViewById(R.id.guanzhuNun);
            ListNun = itemView.findViewById(R.id.ListNun);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * 按屏幕宽度截取字符串并在末尾添加省略号，截取失败时返回空字符串
     */
    public String getSubString(Activity activity, SpanTextView textView, String text, int overLineNum) {
        // measureText gives the pixel width of the whole string laid out as one line; dividing
        // that by the display width estimates how many display-wide lines it fills.
        float tvWidth = textView.getPaint().measureText(text);//测量字符串宽度
        float coefficient = tvWidth / activity.getWindowManager().getDefaultDisplay().getWidth();//字符串所占行数
        // Text narrower than overLineNum plus half a display width is returned unchanged.
        if (coefficient > (overLineNum + 0.5)) {
            try {
                // length / coefficient is characters per display width; dividing by overLineNum +
                // 0.5 doubles it when overLineNum is 0, and five more are added. If the cut passes
                // the end of the text, substring throws and the catch returns an empty string: 10
                // characters at coefficient 0.6 give (int)(10 / 0.6 / 0.5) + 5 = 38.
                int index = (int) (text.length() / coefficient / (overLineNum + 0.5)) + 5;//计算可显示行数的文本字数
                String str = text.substring(0, index);
                str += "...     ";//省略号加空格，防止查看展开图片遮挡最后一个文字
                return str;
            } catch (Exception e) {
                return "";
            }
        } else {
            return text;
        }
    }
}

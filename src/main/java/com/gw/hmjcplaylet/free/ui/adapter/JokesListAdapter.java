/*
 * Drives a vertical feed whose rows are either playable episodes or slots that display views
 * supplied from outside, choosing the row kind from each item's type field. Binding an episode row
 * sets up its player, fills in the title, episode and like/follow counts, and wires taps to two
 * listener interfaces. Binding a slot row stops any playing video and takes the next view from the
 * supplied list, going through it once and then clearing it. Shared state lives in the CacheUtil
 * flag, the static Jzvd player settings and the EventBus strings posted and received here.
 * setData2 needs the adapter attached to a RecyclerView and dataList set, because it looks rows up
 * through both.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.ShelfSucBean;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener1;
import com.gw.hmjcplaylet.free.utils.StringUtils;
import com.gw.hmjcplaylet.free.utils.play.Jzvd;
import com.gw.hmjcplaylet.free.utils.play.JzvdStd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed adapter with two row kinds: episode rows that play video, and rows that host views handed
 * in through setData3. Besides the holders, it keeps the views of the last bound episode row in
 * fields; setData2 writes to the row at its position, and "bofang" starts the last bound player.
 */
public class JokesListAdapter extends RecyclerView.Adapter<JokesListAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    private final Activity context;
    /**
     * Items in adapter order; also the store that setData2 updates for rows that are off screen,
     * so later binds show the new like/follow values.
     */
    private List<ShelfSucBean.DataDTO> dataList;
    /**
     * Views for slot rows, taken in order by onBindViewHolder; the list object passed to setData3
     * is cleared in place once its last view has been shown.
     */
    private List<View> mGugaoList;
    private int mSelectPositon = 0;

    /**
     * Keeps the caller's list reference and rebinds every visible row, so any visible episode row
     * has its player set up again.
     */
    public void setData(List<ShelfSucBean.DataDTO> data) {
        dataList = data;

        notifyDataSetChanged();
    }
    /**
     * Unlike setData there is no notify call, so the new views appear only when slot rows are next
     * bound.
     */
    public void setData3(List<View> data) {
        mGugaoList = data;
    }

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;

    @Override
    public int getItemViewType(int position) {
        // Item type 1 maps to the episode layout (TYPE_0), and any other type maps to a slot row
        // (TYPE_1); with no data the super value is returned, but getItemCount is then 0.
        if (dataList == null || dataList.isEmpty()) {
            return super.getItemViewType(position);
        } else {
            if (dataList.get(position).getType() == 1) {
                return TYPE_0;
            } else {
                return TYPE_1;
            }
        }
    }

    /**
     * Updates the views of the episode row shown at position.
     */
    public void setData2(int position, ShelfSucBean.DataDTO jokesData) {
        // findViewHolderForAdapterPosition returns null when the row is not laid out, for example
        // after it is scrolled away; the cast assumes position holds an episode row.
        HomeActivityViewHolder row = (HomeActivityViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // Off screen only the model is updated, and onBindViewHolder draws these values when the
        // row comes back.
        if (row == null) {
            dataList.get(position).set_like(jokesData.is_like());
            dataList.get(position).set_follow(jokesData.is_follow());
            dataList.get(position).setAll_like(jokesData.getLike_num());
            dataList.get(position).setFollow_num(jokesData.getFollow_num());
            return;
        }
        // The adapter-wide view fields are pointed at this row, so they stop referring to the last
        // bound row; lsq_video_view is left as it was.
        img_like = row.img_like; text_like = row.text_like; img_pl = row.img_pl; text_pl = row.text_pl; lin_like = row.lin_like; lin_zj = row.lin_zj;
        if (jokesData.is_like() == 0) {
            img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
        } else {
            img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
        }
        // Counts above 10000 are shown in units of 万: 12345 is passed to formatNumber as 1.2345
        // with one decimal requested, while exactly 10000 stays "10000".
        if (jokesData.getLike_num() > 10000) {
            String data1 = StringUtils.formatNumber(jokesData.getLike_num() / 10000f, 1);
            text_like.setText(data1 + "万");
        } else {
            text_like.setText(jokesData.getLike_num() + "");
        }
        if (jokesData.is_follow() == 0) {
            img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pl));
        } else {
            img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pls));
        }
        if (jokesData.getFollow_num() > 10000) {
            String data1 = StringUtils.formatNumber(jokesData.getFollow_num() / 10000f, 1);
            text_pl.setText(data1 + "万");
        } else {
            text_pl.setText(jokesData.getFollow_num() + "");
        }
        // The model is written before the handlers are set, so the handlers below read the new
        // flags.
        dataList.get(position).set_like(jokesData.is_like());
        dataList.get(position).set_follow(jokesData.is_follow());
        dataList.get(position).setAll_like(jokesData.getLike_num());
        dataList.get(position).setFollow_num(jokesData.getFollow_num());
        // The handlers are set again because setVclick2 captures state when it is called; without
        // this a tap would still report the old like/follow state.
        setVclick2(lin_zj, position, dataList.get(position).is_follow(), dataList.get(position).getTv_id(), dataList.get(position).getSeries_id());
        setVclick2(lin_like, position, dataList.get(position).is_like(), dataList.get(position).getTv_id(), dataList.get(position).getSeries_id());
    }

    /**
     * 当页面暂停时也需要调用 Jzvd.goOnPlayOnPause();
     */
    public void onStatePause() {
        Jzvd.goOnPlayOnPause();
    }

    /**
     * 当页面继续时也需要调用 Jzvd.goOnPlayOnResume();
     */
    public void onStateResume() {
        Jzvd.goOnPlayOnResume();
    }

    /**
     * 自定义Adapter的构造方法
     *
     * @param context
     */

    public JokesListAdapter(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Registration lets onEvent receive the "bofang" string posted on EventBus.
        EventBus.getDefault().register(this);
    }

    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Used by setData2 to look up holders; null until the adapter is attached.
        this.recyclerView = recyclerView;
    }

    /**
     * "bofang" comes with the first batch, before its rows are laid out; MAIN_ORDERED delivers it
     * after that layout, when the last bound player is row 0's, which setPlay only set up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(String event) {
        if (event.equals("bofang") && lsq_video_view != null) {
            lsq_video_view.startVideo();
        }
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only 0 or 1 reaches here, since getItemViewType returns nothing else.
        if (viewType == TYPE_0) {
            return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_jokes_layout, parent, false));
        } else if (viewType == TYPE_1) {
            return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_guanggao_layout, parent, false));

        }

        return null;
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        // Episode rows clear the CacheUtil flag and record their views into the adapter fields, so
        // the last episode row bound is the one "bofang" starts.
        if (getItemViewType(position) == TYPE_0) {
            CacheUtil.INSTANCE.setIsPlayGg(false);
            Log.i("isguanggao","222222222222222222222");
            lsq_video_view = holder.lsq_video_view;
            img_like = holder.img_like;
            text_like = holder.text_like;
            img_pl = holder.img_pl;
            text_pl = holder.text_pl;
            lin_like = holder.lin_like;
            lin_zj = holder.lin_zj;
            if (dataList != null && dataList.size() > 0) {
                EventBus.getDefault().post("show_search");
                setPlay(holder.lsq_video_view, dataList.get(position).getVideo_url(), dataList.get(position).getTv_image(), dataList.get(position).getTv_id(), dataList.get(position).getId(), position);
                holder.text_name.setText(dataList.get(position).getTv_name());
                holder.text_djj.setText("第" + dataList.get(position).getSeries() + "集");
                holder.tv_hjname.setText("共" + dataList.get(position).getAll_series() + "集");
                if (dataList.get(position).is_like() == 0) {
                    holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
                } else {
                    holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
                }
                if (dataList.get(position).getLike_num() > 10000) {
                    String data1 = StringUtils.formatNumber(dataList.get(position).getLike_num() / 10000f, 1);
                    holder.text_like.setText(data1 + "万");
                } else {
                    holder.text_like.setText(dataList.get(position).getLike_num() + "");
                }
                if (dataList.get(position).is_follow() == 0) {
                    holder.img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pl));
                } else {
                    holder.img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pls));
                }
                if (dataList.get(position).getFollow_num() > 10000) {
                    String data1 = StringUtils.formatNumber(dataList.get(position).getFollow_num() / 10000f, 1);
                    holder.text_pl.setText(data1 + "万");
                } else {
                    holder.text_pl.setText(dataList.get(position).getFollow_num() + "");
                }

                // The whole row, share, series list and next buttons report through listener with
                // the position only; follow and like go through listener1 together with their
                // state and ids.
                setVclick(holder.itemView, position);
                setVclick(holder.lin_fx, position);
                setVclick(holder.hj_list, position);
                setVclick(holder.tv_next, position);
                setVclick2(holder.lin_zj, position, dataList.get(position).is_follow(), dataList.get(position).getTv_id(), dataList.get(position).getSeries_id());
                setVclick2(holder.lin_like, position, dataList.get(position).is_like(), dataList.get(position).getTv_id(), dataList.get(position).getSeries_id());
            }
        }else{
            // This branch stops playback through cn.jzvd.Jzvd, the base of the utils.play Jzvd
            // used for episode rows: both share the one current player.
            CacheUtil.INSTANCE.setIsPlayGg(true);
            if (Jzvd.isPlaying()){
                cn.jzvd.Jzvd.releaseAllVideos();
            }
            // With no views left, whether the list is null or has already been cleared, the error
            // layout is shown instead.
            if (mGugaoList!=null&& mGugaoList.size()!=0){
                holder.guanggaoerr.setVisibility(View.GONE);
                holder.fl_guanggao.setVisibility(View.VISIBLE);
                // mPostion counts binds, not rows: with three views the first three slot binds
                // show indices 0, 1 and 2, even if one of them is the same row bound again after
                // scrolling back.
                mPostion++;
                // A recycled holder may still hold its previous view, so the container is emptied
                // before the new one is added.
                holder.fl_guanggao.removeAllViews();
                holder.fl_guanggao.addView(mGugaoList.get(mPostion));
                // After the last view, index 2 of 3 for example, the counter returns to -1 and the
                // list is emptied, so later slot rows show the error layout until the list gets
                // views again; the event is posted at that point.
                if (mPostion==mGugaoList.size()-1){
                    mPostion=-1;
                    mGugaoList.clear();
                    EventBus.getDefault().post("guganggaoyujiazaihome");
                }
                EventBus.getDefault().post("head_search");
            }else{
                holder.guanggaoerr.setVisibility(View.VISIBLE);
                holder.fl_guanggao.setVisibility(View.GONE);
            }
        }
    }

    private boolean flag = true;

    /**
     * The handler captures position at bind time, so a tap reports the position from the row's
     * last bind.
     */
    public void setVclick(View view, final int position) {


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * state is the item's like or follow flag, and id and id1 are its tv_id and series_id; all are
     * fixed when the handler is set.
     */
    private void setVclick2(View view, final int position, final int state, final int id, final int id1) {


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onItemClick(v, position, state, id, id1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    /**
     * Two setOnItemClickListener overloads keyed on the listener type: listener receives plain
     * taps with the position, and listener1 receives like/follow taps with extra state.
     */
    private OnItemClickListener listener;
    private OnItemClickListener1 listener1;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener1 listener1) {
        this.listener1 = listener1;

    }

    /**
     * 自定义的ViewHolder
     */

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        ImageView img_like;
        TextView text_like;
        ImageView img_pl;
        TextView text_pl;
        ImageView img_share;
        TextView text_share;
        TextView text_djs;
        TextView text_zsc;
        SeekBar sb_bgm_volume;
        ImageView zt_ks;
        JzvdStd lsq_video_view;
        LinearLayout lin_like;
        LinearLayout lin_zj;
        LinearLayout lin_fx;
        RelativeLayout hj_list;
        TextView tv_next;
        TextView text_djj;
        TextView tv_hjname;
        FrameLayout fl_guanggao;
        RelativeLayout guanggaoerr;
        private View itemView;

        /**
         * One holder type serves both layouts; findViewById returns null for ids a layout lacks,
         * so slot rows leave the episode fields null and episode rows leave fl_guanggao and
         * guanggaoerr null.
         */
        public HomeActivityViewHolder(View view) {
            super(view);
            itemView = view;

            lsq_video_view = (JzvdStd) view.findViewById(R.id.lsq_video_view);
            text_name = (TextView) view.findViewById(R.id.text_name);
            img_like = (ImageView) view.findViewById(R.id.img_like);
            text_like = (TextView) view.findViewById(R.id.text_like);
            img_pl = (ImageView) view.findViewById(R.id.img_pl);
            text_pl = (TextView) view.findViewById(R.id.text_pl);
            img_share = (ImageView) view.findViewById(R.id.img_share);
            text_share = (TextView) view.findViewById(R.id.text_share);
            text_djs = (TextView) view.findViewById(R.id.text_djs);
            text_zsc = (TextView) view.findViewById(R.id.text_zsc);
            sb_bgm_volume = (SeekBar) view.findViewById(R.id.sb_bgm_volume);
            zt_ks = (ImageView) view.findViewById(R.id.img_play_zt);
            lin_like = (LinearLayout) view.findViewById(R.id.lin_like);
            lin_zj = (LinearLayout) view.findViewById(R.id.lin_zj);
            lin_fx = (LinearLayout) view.findViewById(R.id.lin_fx);
            hj_list = (RelativeLayout) view.findViewById(R.id.hj_list);
            tv_next = (TextView) view.findViewById(R.id.tv_next);
            text_djj = (TextView) view.findViewById(R.id.text_djj);
            tv_hjname = (TextView) view.findViewById(R.id.tv_hjname);
            tv_hjname = (TextView) view.findViewById(R.id.tv_hjname);
            fl_guanggao= (FrameLayout) view.findViewById(R.id.fl_guanggao);
            guanggaoerr= (RelativeLayout) view.findViewById(R.id.guanggaoerr);
        }


    }

    /**
     * Views of the last bound episode row, reassigned in onBindViewHolder and, except for the
     * player, in setData2; onEvent starts lsq_video_view.
     */
    private ImageView img_like;
    private TextView text_like;
    private ImageView img_pl;
    private TextView text_pl;
    private JzvdStd lsq_video_view;
    private String adId;
    LinearLayout lin_like;
    LinearLayout lin_zj;

    private FrameLayout mADFl;
    private TTDrawFeedAd mTTFeedAd;
    private MediationExpressRenderListener mExpressAdInteractionListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;
    /**
     * Index into mGugaoList of the last view shown; at -1 the next slot bind shows index 0.
     */
    private int mPostion=-1;
    /**
     * postion is the player being prepared, and position is its adapter row.
     */
    private void setPlay(JzvdStd postion, String url, String str, int id, int id1, int position) {
        // These are static fields on Jzvd, so each call changes them for every player.
        Jzvd.SAVE_PROGRESS = false;
        //这里表示有wifi的时候，自动播放，而不提示。
        //Jzvd.WIFI_TIP_DIALOG_SHOWED：当发现在非wifi情况下时 ，会提示wifi环境提示。
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // The poster is loaded from str, so the row shows an image before playback starts.
        Glide.with(context).load(str)
                .into(postion.posterImageView);
        postion.setUp( url, "", 0);

        // Row 0 is only set up ("bofang" starts it). Every other row starts playing as soon as it is bound.
        if (position == 0) {
        } else {
            postion.startVideo();
            if (JzvdStd.CURRENT_JZVD.state == 1) {
                postion.onClickUiToggle();
            }
            Log.e("music", "mp3Url................." + JzvdStd.CURRENT_JZVD.state);
        }
    }

    public void setRest() {

    }
}

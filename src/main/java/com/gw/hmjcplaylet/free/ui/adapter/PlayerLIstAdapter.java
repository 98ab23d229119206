/*
 * Feeds a vertical RecyclerView of short-drama episodes and interleaved ad slots, choosing one of
 * two layouts from each item's type. setData supplies the list plus the shared drama info and ad
 * config, and setData3 supplies prebuilt ad views that ad items use one per bind. Episode binds
 * decide from series number, ad_lock and the unlock flag whether to play the video through
 * JZVideo, show an ad cover, or show a WeChat or other mini-program unlock panel. Clicks go to
 * four listener interfaces read at click time, and several fields hold views from the latest bind
 * so setData2 and changeState can update them later.
 */
package com.gw.hmjcplaylet.free.ui.adapter;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.EventBusBean;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.GetTVSucBean;
import com.gw.hmjcplaylet.free.ui.beans.requestbean.SeekBean;
import com.gw.hmjcplaylet.free.utils.AppUtils;
import com.gw.hmjcplaylet.free.utils.CacheUtil;
import com.gw.hmjcplaylet.free.utils.DownloadFileTask;
import com.gw.hmjcplaylet.free.utils.HttpUtils;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener1;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener2;
import com.gw.hmjcplaylet.free.utils.OnItemClickListener3;
import com.gw.hmjcplaylet.free.utils.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Feed adapter for the episode player. Items whose data type is 1 use the player layout (TYPE_0),
 * and every other type uses the ad layout (TYPE_1). Fields like img_like, lin_zj and mTvdjs hold
 * views from the most recently bound items, so changeState acts on those views. setData2 first
 * points the like and follow fields at the holder bound to its position, when one is found.
 */
public class PlayerLIstAdapter extends RecyclerView.Adapter<PlayerLIstAdapter.HomeActivityViewHolder> {
    /**
     * View-type codes from getItemViewType: TYPE_0 selects the episode layout and TYPE_1 the ad
     * layout.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    /**
     * Index of the last ad view used from mGugaoList. It starts at -1 because each ad bind
     * increments it before reading, so the first ad item gets index 0.
     */
    private int mPostion = -1;
    private final Activity context;
    LinearLayout lin_like;
    LinearLayout lin_zj;
    private JzvdStd lsq_video_view;
    private ImageView img_like, img_pl;
    private TextView text_like, text_pl;
    private List<JzvdStd> video_list = new ArrayList<>();
    /**
     * Every holder bound as an episode item, each added once. setData2 searches it to find the
     * views for a position, and nothing in this class removes entries.
     */
    private final List<HomeActivityViewHolder> boundHolders = new ArrayList<>();
    private final LayoutInflater layoutInflater;
    private List<GetTVSucBean.DataDTO> dataList;
    /**
     * Countdown text of the most recently bound ad item; changeState writes only to this view and
     * returns early while it is null.
     */
    private TextView mTvdjs;
    /**
     * Ad views supplied by setData3. The adapter keeps the caller's list object, so clearing it
     * after the last view is used also empties the caller's list.
     */
    private List<View> mGugaoList;
    private OnItemClickListener listener;
    private OnItemClickListener1 listener1;
    private OnItemClickListener2 listener2;
    private OnItemClickListener3 listener3;
    private RelativeLayout mGkj;
    private TextView mGkjewm;
    private RelativeLayout mGo_lianjie;
    private TextView mImg_ewm_bj;
    private RelativeLayout mGo_bcewm;
    private GetTVSucBean.TvinfoDTO mTvinfoDTO;

    /**
     * Unlock flag, set only by zhanSTk and never reset in this class. Once true, every episode
     * goes past the series gate and shows the unlocked variant of its unlock panel.
     */
    private boolean jisuoSuc = false;

    /**
     * Request code passed with the storage permission check before a QR code image is saved.
     */
    private int REQUEST_READ = 10111;
    private int mPosition = 0;
    private GetTVSucBean.AdconfigDTO mAdconfigDTO;
    private int mTjggPosition;
    private RelativeLayout gkjewm2;
    private TextView golj_ys;
    private TextView go_bcewm2;
    private ImageView img_ewm_bj2;
    private EventBusBean eventSeekBean;
    private SeekBean seekBean;
    private String adId;

    /**
     * The Activity is used for inflating, loading resources, Glide requests, starting intents and
     * creating the WeChat API. Item data is absent until setData is called, so the item count
     * stays 0 until then.
     */
    public PlayerLIstAdapter(Activity context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces all state used by binds and redraws every item. tvinfoDTO must be non-null before
     * any episode item binds because binds dereference it without checks, and adconfigDTO is read
     * when the drama type is 2.
     */
    public void setData(List<GetTVSucBean.DataDTO> list, GetTVSucBean.TvinfoDTO tvinfoDTO, GetTVSucBean.AdconfigDTO adconfigDTO) {
        this.dataList = list;
        this.mTvinfoDTO = tvinfoDTO;
        this.mAdconfigDTO = adconfigDTO;
        notifyDataSetChanged();
    }

    /**
     * No redraw is requested here, so the views are first used the next time an ad item binds.
     * Each ad bind uses the next view in order.
     */
    public void setData3(List<View> list) {
        this.mGugaoList = list;
    }

    /**
     * Returns the live list object, not a copy, so callers see and share any later changes.
     */
    public List<JzvdStd> getVideViewList() {
        return video_list;
    }

    /**
     * Refreshes like and follow state on the views of the holder bound to position. If no such
     * holder is found, the views captured by the latest episode bind are used. At least one
     * episode item must have been bound first, or those view fields are still null.
     */
    public void setData2(int position, GetTVSucBean.TvinfoDTO tvinfoDTO, GetTVSucBean.DataDTO dataDTO) {
        // There is no break, so if more than one holder reports this adapter position, the last
        // match in the list wins. A detached holder reports NO_POSITION and never matches a real
        // index. When nothing matches, the fields keep the views of the latest episode bind.
        for (HomeActivityViewHolder h : boundHolders) {
            if (h.getAdapterPosition() == position) {
                img_like = h.img_like;
                text_like = h.text_like;
                img_pl = h.img_pl;
                text_pl = h.text_pl;
                lin_like = h.lin_like;
                lin_zj = h.lin_zj;
            }
        }
        //修改初始值关注和喜欢
        if (dataDTO != null) {
            // is_like 0 means not liked and shows the outline icon. Any other value shows the
            // filled icon.
            if (dataDTO.is_like() == 0) {
                img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
            } else {
                img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
            }

            // Counts above 10000 are divided by 10000 and formatted to one decimal with the
            // ten-thousand suffix. For example, 12345 is passed to formatNumber as 1.2345 with 1
            // digit, while exactly 10000 takes the else branch and shows "10000".
            if (dataDTO.getLike_num() > 10000) {
                String fomatedValue = StringUtils.formatNumber(dataDTO.getLike_num() / 10000f, 1);
                text_like.setText(fomatedValue + "万");
            } else {
                text_like.setText("" + dataDTO.getLike_num());
            }

            // Writes the new like state back into the list, so a later rebind of this position
            // draws the updated state instead of the stale one.
            dataList.get(position).set_like(dataDTO.is_like());
            dataList.get(position).setLike_num(dataDTO.getLike_num());
            // Re-registers the like click with the new state, because setVclick2 captures state by
            // value when the listener is created. Without this, the next tap would report the old
            // state.
            setVclick2(lin_like, position, dataList.get(position).is_like(), dataList.get(position).getTv_id(), dataList.get(position).getId());

        }

        // Same formatting rule as the likes, applied to the follow icon and count of the whole
        // drama.
        if (tvinfoDTO != null) {
            if (tvinfoDTO.is_follow() == 0) {
                img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pl));
            } else {
                img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pls));
            }

            if (tvinfoDTO.getFollow_num() > 10000) {
                String fomatedValue = StringUtils.formatNumber(tvinfoDTO.getFollow_num() / 10000f, 1);
                text_pl.setText(fomatedValue + "万");
            } else {
                text_pl.setText("" + tvinfoDTO.getFollow_num());

            }
            // mTvinfoDTO is shared by every episode item, so this update shows on every position
            // bound later, not only on this one.
            mTvinfoDTO.set_follow(tvinfoDTO.is_follow());
            mTvinfoDTO.setFollow_num(tvinfoDTO.getFollow_num());
            // Rewires the follow button so its next click carries the updated follow state
            // captured here.
            setVclick2(lin_zj, position, mTvinfoDTO.is_follow(), dataList.get(position).getTv_id(), dataList.get(position).getId());

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only data type 1 becomes the episode layout. Every other value, including 0, becomes the
        // ad layout. The fallback after the if runs only when the list is null or empty, which
        // getItemCount turns into zero items.
        if (dataList != null && dataList.size() >= 1) {
            if (dataList.get(position).getType() == 1) {
                return TYPE_0;
            } else {
                return TYPE_1;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts share one holder class. findViewById returns null for any id missing from
        // the inflated layout, so each holder only has usable fields for its own layout's views.
        if (viewType == TYPE_0) {
            return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.adapter_playerlist_layout, parent, false));

        } else if (viewType == TYPE_1) {
            return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.play_guanggao_layout, parent, false));
        }
        return null;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull PlayerLIstAdapter.HomeActivityViewHolder holder, int position) {
        // Episode branch. getItemViewType is called again with the same position, so the branch
        // follows the item's data type.
        if (getItemViewType(position) == TYPE_0) {
            // Marks in the shared cache that an episode, not an ad, is on screen, and posts a
            // plain string event that subscribers match by its exact text.
            CacheUtil.INSTANCE.setIsPlayGg(false);
            EventBus.getDefault().post("bannerxiannshi");
            // From here the adapter fields point at this holder. The type-2 fields below refer to
            // whichever episode was bound last.
            lsq_video_view = holder.lsq_video_view;
            img_like = holder.img_like;
            text_like = holder.text_like;
            img_pl = holder.img_pl;
            text_pl = holder.text_pl;
            lin_like = holder.lin_like;
            lin_zj = holder.lin_zj;
            // The contains check keeps each recycled holder to a single entry even though it is
            // bound many times.
            if (!boundHolders.contains(holder)) boundHolders.add(holder);

            // The counts are shown for whichever drama info was last given to setData. mTvinfoDTO
            // must already be set or these reads throw.
            if (dataList != null && !dataList.isEmpty()) {
                Log.e("bofang", "添加集合................." + position);
                holder.img_backgroud.setImageURI(dataList.get(position).getTv_image());
                holder.text_name.setText(dataList.get(position).getTv_name());
                holder.text_djj.setText("第" + dataList.get(position).getSeries() + "集");
                // The episode total comes from the shared drama info, not from the list size.
                holder.tv_hjname.setText("·共" + mTvinfoDTO.getUpdate_witch() + "集");

                //喜欢状态
                if (dataList.get(position).is_like() == 0) {
                    holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_player_like));
                } else {
                    holder.img_like.setBackground(context.getResources().getDrawable(R.mipmap.img_btm_xhred));
                }

                //喜欢数量
                if (dataList.get(position).getLike_num() > 10000) {
                    String fomatedValue = StringUtils.formatNumber(dataList.get(position).getLike_num() / 10000f, 1);
                    holder.text_like.setText(fomatedValue + "万");
                } else {
                    holder.text_like.setText("" + dataList.get(position).getLike_num());
                }
                //关注状态
                if (mTvinfoDTO.is_follow() == 0) {
                    holder.img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pl));
                } else {
                    holder.img_pl.setBackground(context.getResources().getDrawable(R.mipmap.img_player_pls));
                }
                holder.text_pl.setText("" + mTvinfoDTO.getFollow_num());
                if (mTvinfoDTO.getFollow_num() > 10000) {
                    String fomatedValue = StringUtils.formatNumber(mTvinfoDTO.getFollow_num() / 10000f, 1);
                    holder.text_pl.setText(fomatedValue + "万");
                } else {
                    holder.text_pl.setText("" + mTvinfoDTO.getFollow_num());
                }
                // Drama type 2 enables the series gate and the unlock panels. The m-prefixed and
                // type-2 fields here are overwritten on each such bind, so they always refer to
                // the latest type-2 episode.
                if (mTvinfoDTO.getType() == 2) {
                    mGkj = holder.ysgkj;
                    mGkjewm = holder.golj_ys;
                    mGo_lianjie = holder.gkjewm2;
                    mImg_ewm_bj = holder.go_bcewm2;
                    mGo_bcewm = holder.ysgkj;
                    golj_ys = holder.golj_ys;
                    go_bcewm2 = holder.go_bcewm2;
                    img_ewm_bj2 = holder.img_ewm_bj2;
                    mTjggPosition = position;
                    //开关关闭，便没有跳转微信按钮
                    if (mAdconfigDTO.getJump_switch() == 0) {
                        holder.img_tiaozhuanwalian.setVisibility(View.GONE);
                    } else {
                        if (dataList.get(position).getType() == 1) {
                            // The animated jump button shows only for ad_lock 0 or 2. Any other
                            // ad_lock value hides it.
                            if (dataList.get(position).getAd_lock() == 0 || dataList.get(position).getAd_lock() == 2) {
                                holder.img_tiaozhuanwalian.setVisibility(View.VISIBLE);
                                //加载gif动态图
                                Glide.with(context).asGif().load(R.raw.img_tzwls).into(holder.img_tiaozhuanwalian);
                                // Position is captured by the listener, so the click reports the
                                // series and tv_id of the item this holder had when bound. The
                                // stats call is made only when listener2 is set, and its last
                                // argument is "2" to mark the jump button.
                                holder.img_tiaozhuanwalian.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener2 != null) {
                                            listener2.onItemClick(v, position, dataList.get(position).getTv_id(), dataList.get(position).getSeries());
                                            HttpUtils.setTvStat(context, "tv_play", "click", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                    CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "2");
                                        }
                                    }
                                });
                            } else {
                                holder.img_tiaozhuanwalian.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Series gate: episodes before w_series skip the unlock panels until the
                    // unlock flag is set. For example, with w_series 10, series 3 stays here,
                    // while series 10, or any series once jisuoSuc is true, goes to the else
                    // branch.
                    if (dataList.get(position).getSeries() < mTvinfoDTO.getW_series() && !jisuoSuc) {
                        holder.gkj.setVisibility(View.GONE);
                        holder.gkjewm.setVisibility(View.GONE);
                        holder.gkjewm2.setVisibility(View.GONE);
                        holder.ysgkj.setVisibility(View.GONE);
                        // An ad_lock value other than 0 or 2 covers the video with the poster and
                        // ad text instead of playing it.
                        if (dataList.get(position).getAd_lock() != 0 && dataList.get(position).getAd_lock() != 2) {
                            holder.go_kgg.setVisibility(View.VISIBLE);
                            holder.gkjewm2.setVisibility(View.GONE);
                            holder.ysgkj.setVisibility(View.GONE);
                            holder.go_kgg.setText(dataList.get(position).getAd_words());

                            holder.img_backgroud.setVisibility(View.VISIBLE);
                            holder.img_backgroud.setImageURI(dataList.get(position).getTv_image());


                        } else {
                            holder.go_kgg.setVisibility(View.GONE);
                            holder.img_backgroud.setVisibility(View.GONE);
                            // Only this path and the non-type-2 play path start playback. The
                            // unlock-panel paths below never call setPlay.
                            setPlay(holder.lsq_video_view, dataList.get(position).getVideo_url(), dataList.get(position).getTv_image(), dataList.get(position).getTv_id(),
                                    dataList.get(position).getId(), position);
                        }
                    } else {
                        // Ad-locked episode past the gate: it gets the same cover as before the
                        // gate, with all unlock panels hidden.
                        if (dataList.get(position).getAd_lock() != 0 && dataList.get(position).getAd_lock() != 2) {
                            holder.go_kgg.setVisibility(View.VISIBLE);
                            holder.gkjewm2.setVisibility(View.GONE);
                            holder.ysgkj.setVisibility(View.GONE);
                            holder.go_kgg.setText(dataList.get(position).getAd_words());
                            holder.gkj.setVisibility(View.GONE);
                            holder.gkjewm.setVisibility(View.GONE);
                            holder.img_backgroud.setVisibility(View.VISIBLE);
                            holder.img_backgroud.setImageURI(dataList.get(position).getTv_image());
                            // The last argument of the stats call is "3", which marks a click on
                            // the ad cover. The call is skipped when listener3 is not set.
                            holder.go_kgg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener3 != null) {
                                        listener3.onItemClick(v, position, dataList.get(position).getTv_id(), dataList.get(position).getSeries()
                                                , dataList.get(position).getAd_onemore());
                                        HttpUtils.setTvStat(context, "tv_play", "click", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "3");
                                    }
                                }
                            });
                            // This returns before the shared click wiring at the end of the
                            // episode branch, so itemView, lin_fx, hj_list, lin_zj and lin_like
                            // are given handlers for this position here.
                            setVclick(holder.itemView, position);
                            setVclick(holder.lin_fx, position);
                            setVclick(holder.hj_list, position);
                            setVclick2(holder.lin_zj, position, mTvinfoDTO.is_follow(), dataList.get(position).getTv_id(), dataList.get(position).getId());
                            setVclick2(holder.lin_like, position, dataList.get(position).is_like(), dataList.get(position).getTv_id(), dataList.get(position).getId());
                            return;
                        } else {
                            holder.go_kgg.setVisibility(View.GONE);
                            holder.img_backgroud.setVisibility(View.GONE);
                            //微信 小程序 抖音 解锁
                            if (!mTvinfoDTO.getW_wxapplet_url().isEmpty()) {
                                // ad_lock 2, or the unlock flag, shows the ysgkj panel with its
                                // own button. Otherwise the gkj panel with go_lianjie is shown.
                                if (dataList.get(position).getAd_lock() == 2 || jisuoSuc) {
                                    holder.ysgkj.setVisibility(View.VISIBLE);
                                    holder.gkj.setVisibility(View.GONE);
                                    holder.gkjewm.setVisibility(View.GONE);
                                    holder.go_bcewm2.setVisibility(View.GONE);
                                    // The WeChat launch is attempted only when WeChat is
                                    // installed; otherwise a "fail" jump stat is sent and nothing
                                    // opens.
                                    holder.golj_ys.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AppUtils.INSTANCE.isWxAppInstalled(context)) {
                                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                                                String path = mTvinfoDTO.getW_wxapplet_url();
                                                String originId = "";
                                                // originId is the text after the key and one
                                                // separator character. For example, path
                                                // "pages/x?wxid=abc" has "wxid" at 8, so the
                                                // substring starts at 13 and gives "abc". tv_id is
                                                // only tried when wxid is absent, with an offset of
                                                // 6, and userName stays empty if neither key
                                                // appears.
                                                if (path.contains("wxid")) {
                                                    int startIndex = path.indexOf("wxid") + 5;
                                                    originId = path.substring(startIndex, path.length());
                                                } else {
                                                    if (path.contains("tv_id")) {
                                                        int startIndex = path.indexOf("tv_id") + 6;
                                                        originId = path.substring(startIndex, path.length());
                                                    }
                                                }
                                                // The full URL goes in as the mini-program path, and
                                                // the extracted id becomes userName.
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = originId;
                                                req.path = path;
                                                req.miniprogramType = 0;
                                                msgApi.sendReq(req);
                                                HttpUtils.setTvStat(context, "tv_play", "jump", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            } else {
                                                HttpUtils.setTvStat(context, "tv_play", "jump", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            }
                                        }
                                    });
                                } else {
                                    holder.gkj.setVisibility(View.VISIBLE);
                                    holder.gkjewm.setVisibility(View.GONE);
                                    holder.ysgkj.setVisibility(View.GONE);
                                    holder.go_bcewm2.setVisibility(View.GONE);
                                    // Same launch logic as the ysgkj button, wired to the
                                    // go_lianjie button of the gkj panel.
                                    holder.go_lianjie.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AppUtils.INSTANCE.isWxAppInstalled(context)) {
                                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

                                                String path = mTvinfoDTO.getW_wxapplet_url();
                                                String originId = "";
                                                if (path.contains("wxid")) {
                                                    int startIndex = path.indexOf("wxid") + 5;
                                                    originId = path.substring(startIndex, path.length());

                                                } else {
                                                    if (path.contains("tv_id")) {
                                                        int startIndex = path.indexOf("tv_id") + 6;
                                                        originId = path.substring(startIndex, path.length());
                                                    }
                                                }
                                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                                req.userName = originId;
                                                req.path = path;
                                                req.miniprogramType = 0;
                                                msgApi.sendReq(req);
                                                HttpUtils.setTvStat(context, "tv_play", "jump", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");

                                            } else {
                                                HttpUtils.setTvStat(context, "tv_play", "jump", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            }
                                        }
                                    });
                                }

                            } else if (mTvinfoDTO.getW_wxapplet_qrcode() != null && !mTvinfoDTO.getW_wxapplet_qrcode().isEmpty()) {
                                // The QR image is loaded into both panel images, so the panel
                                // shown below is already filled whichever variant is chosen.
                                Glide.with(context).load(mTvinfoDTO.getW_wxapplet_qrcode()).into(holder.img_ewm_bj);
                                Glide.with(context).load(mTvinfoDTO.getW_wxapplet_qrcode()).into(holder.img_ewm_bj2);
                                // ad_lock 2 or the unlock flag shows gkjewm2 and its save button.
                                // Otherwise gkjewm and go_bcewm are shown.
                                if (dataList.get(position).getAd_lock() == 2 || jisuoSuc) {
                                    holder.gkjewm2.setVisibility(View.VISIBLE);
                                    holder.gkj.setVisibility(View.GONE);
                                    holder.gkjewm.setVisibility(View.GONE);
                                    holder.ysgkj.setVisibility(View.GONE);
                                    holder.go_bcewm2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Saving needs the storage permission check to pass
                                            // with REQUEST_READ. The cache file name is set before
                                            // the download task starts, for example "weixin4.jpg"
                                            // at position 4. A failed check sends only a "fail"
                                            // stat.
                                            if (AppUtils.INSTANCE.checkReadPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)) {
                                                CacheUtil.INSTANCE.setWJM("weixin" + position + ".jpg");
                                                new DownloadFileTask().execute(mTvinfoDTO.getW_wxapplet_qrcode());
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                                AppUtils.INSTANCE.Toast2("二维码保存成功～");
                                            } else {
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            }
                                        }
                                    });
                                } else {
                                    holder.gkj.setVisibility(View.GONE);
                                    holder.gkjewm.setVisibility(View.VISIBLE);
                                    holder.ysgkj.setVisibility(View.GONE);
                                    holder.go_bcewm2.setVisibility(View.GONE);
                                    holder.go_bcewm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AppUtils.INSTANCE.checkReadPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)) {
                                                CacheUtil.INSTANCE.setWJM("weixin" + position + ".jpg");
                                                new DownloadFileTask().execute(mTvinfoDTO.getW_wxapplet_qrcode());
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                                AppUtils.INSTANCE.Toast2("二维码保存成功～");
                                            } else {
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");

                                            }
                                        }
                                    });
                                }

                            } else if (!mTvinfoDTO.getW_dyapplet_url().isEmpty()) {
                                // Reached only when both WeChat sources are empty. The URL is
                                // opened through an ACTION_VIEW intent rather than the WeChat SDK.
                                if (dataList.get(position).getAd_lock() == 2 || jisuoSuc) {
                                    holder.ysgkj.setVisibility(View.VISIBLE);
                                    holder.gkj.setVisibility(View.GONE);
                                    holder.gkjewm.setVisibility(View.GONE);
                                    holder.go_bcewm2.setVisibility(View.GONE);
                                    holder.golj_ys.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // resolveActivity returns null when no installed app
                                            // handles the URI, which leads to the toast and the
                                            // "fail" stat. Any exception from parsing or launching
                                            // is swallowed, so the click then does nothing and no
                                            // stat is sent.
                                            try {
                                                String douyinUrl = mTvinfoDTO.getW_dyapplet_url();
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(douyinUrl));
                                                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                                ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                                                if (componentName != null) {
                                                    context.startActivity(intent);
                                                    HttpUtils.setTvStat(context, "tv_play", "jump", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                            CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                                } else {
                                                    AppUtils.INSTANCE.Toast("请先安装抖音");
                                                    HttpUtils.setTvStat(context, "tv_play", "jump", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                            CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                                }

                                            } catch (Exception ignored) {
                                            }
                                        }
                                    });
                                } else {
                                    // Same intent launch as the ysgkj variant, wired to go_lianjie
                                    // in the gkj panel.
                                    holder.gkj.setVisibility(View.VISIBLE);
                                    holder.gkjewm.setVisibility(View.GONE);
                                    holder.go_bcewm2.setVisibility(View.GONE);
                                    holder.ysgkj.setVisibility(View.GONE);
                                    holder.go_lianjie.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                String douyinUrl = mTvinfoDTO.getW_dyapplet_url();
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(douyinUrl));
                                                intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                                                ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                                                if (componentName != null) {
                                                    context.startActivity(intent);
                                                    HttpUtils.setTvStat(context, "tv_play", "jump", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                            CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                                } else {
                                                    AppUtils.INSTANCE.Toast("请先安装抖音");
                                                    HttpUtils.setTvStat(context, "tv_play", "jump", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                            CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    });
                                }

                            } else if (!mTvinfoDTO.getW_dyapplet_qrcode().isEmpty()) {
                                // Last source: the second QR code, handled like the WeChat QR code
                                // but with "douyin" as the file name prefix.
                                Glide.with(context).load(mTvinfoDTO.getW_dyapplet_qrcode()).into(holder.img_ewm_bj);
                                Glide.with(context).load(mTvinfoDTO.getW_dyapplet_qrcode()).into(holder.img_ewm_bj2);
                                if (dataList.get(position).getAd_lock() == 2 || jisuoSuc) {
                                    holder.gkjewm2.setVisibility(View.VISIBLE);
                                    holder.gkj.setVisibility(View.GONE);
                                    holder.gkjewm.setVisibility(View.GONE);
                                    holder.ysgkj.setVisibility(View.GONE);
                                    holder.go_bcewm2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The toast and the "success" stat come right after
                                            // the download task is started, not after it finishes.
                                            if (AppUtils.INSTANCE.checkReadPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)) {
                                                CacheUtil.INSTANCE.setWJM("douyin" + position + ".jpg");
                                                new DownloadFileTask().execute(mTvinfoDTO.getW_dyapplet_qrcode());
                                                AppUtils.INSTANCE.Toast2("二维码保存成功～");
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            } else {
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            }
                                        }
                                    });
                                } else {
                                    holder.gkj.setVisibility(View.GONE);
                                    holder.gkjewm.setVisibility(View.VISIBLE);
                                    holder.ysgkj.setVisibility(View.GONE);
                                    holder.go_bcewm2.setVisibility(View.GONE);
                                    holder.go_bcewm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AppUtils.INSTANCE.checkReadPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ)) {
                                                CacheUtil.INSTANCE.setWJM("douyin" + position + ".jpg");
                                                new DownloadFileTask().execute(mTvinfoDTO.getW_dyapplet_qrcode());
                                                AppUtils.INSTANCE.Toast2("二维码保存成功～");
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "success", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            } else {
                                                HttpUtils.setTvStat(context, "tv_play", "qrdown", "fail", String.valueOf(dataList.get(position).getTv_id()),
                                                        CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "1");
                                            }
                                        }
                                    });
                                }

                            }
                            // Unlock-panel episodes never show the jump button, even if the
                            // earlier switch check made it visible.
                            holder.img_tiaozhuanwalian.setVisibility(View.GONE);

                        }
                    }
                } else {
                    // For drama types other than 2 there is no gate and no unlock panel: ad_lock
                    // alone picks between the ad cover and playback.
                    holder.gkj.setVisibility(View.GONE);
                    holder.gkjewm.setVisibility(View.GONE);
                    //设置广告
                    if (dataList.get(position).getAd_lock() != 0 && dataList.get(position).getAd_lock() != 2) {
                        holder.img_backgroud.setVisibility(View.VISIBLE);
                        holder.gkjewm2.setVisibility(View.GONE);
                        holder.ysgkj.setVisibility(View.GONE);
                        holder.go_kgg.setText(dataList.get(position).getAd_words());
                        holder.img_backgroud.setImageURI(dataList.get(position).getTv_image());
                        holder.go_kgg.setVisibility(View.VISIBLE);
                    } else {//播放视频
                        // Playback path: the cover and poster are hidden so the player is visible.
                        holder.go_kgg.setVisibility(View.GONE);
                        holder.img_backgroud.setVisibility(View.GONE);
                        setPlay(holder.lsq_video_view, dataList.get(position).getVideo_url(), dataList.get(position).getTv_image(), dataList.get(position).getTv_id(), dataList.get(position).getId(), position);
                    }
                }
            }

            //广告点击
            holder.go_kgg.setOnClickListener(new View.OnClickListener() {
                // This go_kgg handler is reached on every episode path except the early return
                // above, which sets its own identical handler.
                @Override
                public void onClick(View v) {
                    if (listener3 != null) {
                        listener3.onItemClick(v, position, dataList.get(position).getTv_id(), dataList.get(position).getSeries()
                                , dataList.get(position).getAd_onemore());
                        HttpUtils.setTvStat(context, "tv_play", "click", "success", String.valueOf(dataList.get(position).getTv_id()),
                                CacheUtil.INSTANCE.getrankid(), CacheUtil.INSTANCE.getfrom_page(), "3");
                    }
                }
            });

            // Item and button clicks capture this position, and the follow and like buttons also
            // capture the current state. Later state changes must rewire them through setData2 or
            // a rebind.
            setVclick(holder.itemView, position);
            setVclick(holder.lin_fx, position);
            setVclick(holder.hj_list, position);
            setVclick2(holder.lin_zj, position, mTvinfoDTO.is_follow(), dataList.get(position).getTv_id(), dataList.get(position).getId());
            setVclick2(holder.lin_like, position, dataList.get(position).is_like(), dataList.get(position).getTv_id(), dataList.get(position).getId());
        } else {
            //如果是广告的话 显示广告布局
            CacheUtil.INSTANCE.setIsPlayGg(true);
            // Ad branch. The countdown view is kept for changeState, and any playing episode is
            // released so it stops once an ad slot binds.
            mTvdjs = holder.tvdjs;
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING) {
                Jzvd.releaseAllVideos();
            }
            // With no ad views available, the error layout is shown and the frame and countdown
            // are hidden.
            if (mGugaoList == null || mGugaoList.size() == 0) {
                holder.guanggaoerr.setVisibility(View.VISIBLE);
                holder.fl_guanggao.setVisibility(View.GONE);
                holder.tvdjs.setVisibility(View.GONE);
            } else {
                holder.guanggaoerr.setVisibility(View.GONE);
                holder.fl_guanggao.setVisibility(View.VISIBLE);
                holder.tvdjs.setVisibility(View.VISIBLE);

                // Each bind consumes the next ad view, so rebinding the same ad position shows a
                // different view. removeAllViews first leaves this holder's frame with only the
                // new view.
                mPostion++;
                holder.fl_guanggao.removeAllViews();
                holder.fl_guanggao.addView(mGugaoList.get(mPostion));

                // A positive draw_force_time shows the hint text, which changeState later turns
                // into a countdown.
                if (dataList.get(position).getDraw_force_time() > 0) {
                    holder.tvdjs.setVisibility(View.VISIBLE);
                    holder.tvdjs.setText("继续上滑观看短剧");
                } else {
                    holder.tvdjs.setVisibility(View.GONE);
                }
                // After the last view is used, the index resets to -1, the list is cleared and a
                // preload event is posted. For example, with 3 views, binds use indexes 0, 1 and
                // 2, and the third bind triggers the reset. Any later ad bind then shows the error
                // layout until setData3 supplies views again.
                if (mPostion == mGugaoList.size() - 1) {
                    mPostion = -1;
                    mGugaoList.clear();
                    EventBus.getDefault().post("guganggaoyujiazai");
                }
                // Posted on every ad bind that shows a view, including the one that triggered the
                // preload.
                EventBus.getDefault().post("guganggaosuc");
            }
        }


    }

    /**
     * The listener field is read when the click happens, not when this runs, so a listener set
     * after binding still receives clicks.
     */
    public void setVclick(View itemView, int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * p, state, tv_id and series_id are fixed when the handler is created. listener1 itself is
     * read at click time.
     */
    private void setVclick2(View lin, int p, int state, int tv_id, int series_id) {
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener1 != null) {
                    listener1.onItemClick(v, p, state, tv_id, series_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no bind runs before setData supplies items.
        return (dataList != null && dataList.size() != 0) ? dataList.size() : 0;
    }

    /**
     * The four overloads differ only in listener type. A bare null argument is ambiguous to the
     * compiler and needs a cast to choose one.
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener1 onItemClickListener) {
        listener1 = onItemClickListener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener3 onItemClickListener) {
        listener3 = onItemClickListener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener2 onItemClickListener) {
        listener2 = onItemClickListener;
    }

    /**
     * 更新广告页倒计时提示
     */
    @SuppressLint("SetTextI18n")
    public void changeState(int looperCountDown) {
        // Null until the first ad item binds. Calls before that do nothing.
        if (mTvdjs == null) {
            return;
        }
        // For example, 5 shows the seconds text with "5s". At 0 the countdown text is replaced
        // with the plain hint.
        mTvdjs.setText(looperCountDown + "s后可继续上滑观看短剧");
        if (looperCountDown == 0) {
            mTvdjs.setText("继续上滑观看短剧");
        }
    }

    /**
     * Only player, url and url2 are used: url is the video and url2 is the poster image.
     */
    private void setPlay(JzvdStd player, String url, String url2, int tv_id, int series_id, int position) {
        // These are static Jzvd flags, so they affect every player in the app. Setting
        // WIFI_TIP_DIALOG_SHOWED to true makes the player act as if its mobile-network dialog had
        // already been shown.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        Glide.with(context).load(url2).into(player.posterImageView);
        // setUp must come before startVideo. The title is empty, and SCREEN_NORMAL keeps the
        // player inline rather than fullscreen.
        player.setUp(url, "", Jzvd.SCREEN_NORMAL);
        player.startVideo();
        player.onClickUiToggle();
        Log.e("music", "mp3Url................." + url2);
    }

    /**
     * Delegates to the static JZVideo pause for whichever player it currently tracks, not to a
     * player chosen by this adapter.
     */
    public void onStatePause() {
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * Valid indexes are 0 to getItemCount() - 1. Anything else, including any index while the list
     * is empty, throws with the bad index in the message.
     */
    public GetTVSucBean.DataDTO getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return dataList.get(position);
        } else {
            throw new IndexOutOfBoundsException("Invalid index: " + position);
        }
    }

    /**
     * Holds views for both layouts. Fields whose ids are absent from the inflated layout are null,
     * so each branch of onBindViewHolder touches only its own layout's fields.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        JzvdStd lsq_video_view;
        SimpleDraweeView img_backgroud;
        TextView text_name;
        ImageView img_like;
        TextView text_like;
        ImageView img_pl;
        TextView text_pl;
        ImageView img_share;
        TextView text_share;
        TextView text_djs;
        TextView text_zsc;
        LinearLayout lin_like;
        LinearLayout lin_zj;
        LinearLayout lin_fx;
        TextView text_djj;
        TextView hj_list;
        TextView tv_hjname;
        FrameLayout fl_guanggao;
        TextView tvdjs;
        RelativeLayout gkjewm;
        RelativeLayout gkjewm2;
        RelativeLayout gkj;
        ImageView img_ewm_bj;
        ImageView img_ewm_bj2;
        TextView go_bcewm;
        TextView go_lianjie;
        RelativeLayout guanggaoerr;

        TextView go_kgg;
        ImageView img_tiaozhuanwalian;
        RelativeLayout ysgkj;
        TextView golj_ys;
        TextView go_bcewm2;
        private View itemView;

        public HomeActivityViewHolder(View view) {
            super(view);
            // Keeps the same root view that is also stored in the inherited itemView field.
            itemView = view;
            lsq_video_view = (JzvdStd) view.findViewById(R.id.lsq_video_view);
            img_backgroud = (SimpleDraweeView) view.findViewById(R.id.img_backgroud);
            text_name = (TextView) view.findViewById(R.id.text_name);
            img_like = (ImageView) view.findViewById(R.id.img_like);
            text_like = (TextView) view.findViewById(R.id.text_like);
            img_pl = (ImageView) view.findViewById(R.id.img_pl);
            text_pl = (TextView) view.findViewById(R.id.text_pl);
            img_share = (ImageView) view.findViewById(R.id.img_share);
            text_share = (TextView) view.findViewById(R.id.text_share);
            text_djs = (TextView) view.findViewById(R.id.text_djs);
            text_zsc = (TextView) view.findViewById(R.id.text_zsc);
            lin_like = (LinearLayout) view.findViewById(R.id.lin_like);
            lin_zj = (LinearLayout) view.findViewById(R.id.lin_zj);
            lin_fx = (LinearLayout) view.findViewById(R.id.lin_fx);
            text_djj = (TextView) view.findViewById(R.id.text_djj);
            hj_list = (TextView) view.findViewById(R.id.hj_list);
            tv_hjname = (TextView) view.findViewById(R.id.tv_hjname);
            fl_guanggao = (FrameLayout) view.findViewById(R.id.fl_guanggao);
            tvdjs = (TextView) view.findViewById(R.id.tvdjs);
            gkjewm = (RelativeLayout) view.findViewById(R.id.gkjewm);
            gkjewm2 = (RelativeLayout) view.findViewById(R.id.gkjewm2);
            gkj = (RelativeLayout) view.findViewById(R.id.gkj);
            img_ewm_bj = (ImageView) view.findViewById(R.id.img_ewm_bj);
            img_ewm_bj2 = (ImageView) view.findViewById(R.id.img_ewm_bj2);
            go_bcewm = (TextView) view.findViewById(R.id.go_bcewm);
            go_lianjie = (TextView) view.findViewById(R.id.go_lianjie);
            guanggaoerr = (RelativeLayout) view.findViewById(R.id.guanggaoerr);

            go_kgg = (TextView) view.findViewById(R.id.go_kgg);
            img_tiaozhuanwalian = (ImageView) view.findViewById(R.id.img_tiaozhuanwalian);
            ysgkj = (RelativeLayout) view.findViewById(R.id.ysgkj);
            // golj_ys is looked up by the submitBtn_agin id, not by an id of its own name.
            golj_ys = (TextView) view.findViewById(R.id.submitBtn_agin);

            go_bcewm2 = (TextView) view.findViewById(R.id.go_bcewm2);
        }

    }

    /**
     * Sets the unlock flag and rebinds every item, so type-2 episodes skip the series gate and
     * show the ad_lock 2 variant of their unlock panel.
     */
    public void zhanSTk() {
        jisuoSuc = true;
        notifyDataSetChanged();
    }
}

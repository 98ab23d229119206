/*
 * Declares the typed binding for the fragment_mine layout: final references to its image, text and
 * container views plus two bindable variables, a MineViewModel and a MineFragment.ProxyClick.
 * Callers obtain an instance through a static inflate or bind method, then hand in the variables
 * through the abstract setters, which the concrete subclass implements. The getters return
 * whatever is stored in the protected fields. All factory methods route to ViewDataBinding with
 * R.layout.fragment_mine, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineFragment;
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @Bindable
  protected MineViewModel mViewmodel;

  /**
   * Click handler kept the same way as the view model and read back through getClick.
   */
  @Bindable
  protected MineFragment.ProxyClick mClick;

  @NonNull
  public final ImageView icMyArrow;

  /**
   * Unlike the other images, this is a Fresco SimpleDraweeView, which can load its picture from a
   * URI.
   */
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgFb2;

  @NonNull
  public final ImageView imgJsjl;

  @NonNull
  public final ImageView imgJsjl2;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final ImageView imgLoad2;

  @NonNull
  public final ImageView imgLs;

  @NonNull
  public final ImageView imgLs2;

  @NonNull
  public final ImageView imgShijian;

  @NonNull
  public final ImageView imgShijian2;

  @NonNull
  public final ImageView imgTcdl;

  @NonNull
  public final ImageView imgTcdl2;

  @NonNull
  public final ImageView imgZxdl;

  @NonNull
  public final ImageView imgZxdl2;

  @NonNull
  public final LinearLayout linLin;

  @NonNull
  public final LinearLayout linQianbao;

  @NonNull
  public final LinearLayout linShangdian;

  @NonNull
  public final RelativeLayout reFb;

  @NonNull
  public final RelativeLayout reJsjl;

  @NonNull
  public final RelativeLayout reLishi;

  @NonNull
  public final RelativeLayout reLoad;

  @NonNull
  public final RelativeLayout reShijian;

  @NonNull
  public final RelativeLayout reTcdl;

  @NonNull
  public final RelativeLayout reZxdl;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvJianjie;

  @NonNull
  public final TextView tvJsjl;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvLs;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShijian;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTcdl;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvXxHd;

  @NonNull
  public final TextView tvZxdl;

  /**
   * The subclass supplies every view already resolved from the layout, in exactly this parameter
   * order; swapping two arguments of the same type would still compile but bind the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icMyArrow, SimpleDraweeView imageView, ImageView imgFb, ImageView imgFb2,
      ImageView imgJsjl, ImageView imgJsjl2, ImageView imgLoad, ImageView imgLoad2, ImageView imgLs,
      ImageView imgLs2, ImageView imgShijian, ImageView imgShijian2, ImageView imgTcdl,
      ImageView imgTcdl2, ImageView imgZxdl, ImageView imgZxdl2, LinearLayout linLin,
      LinearLayout linQianbao, LinearLayout linShangdian, RelativeLayout reFb,
      RelativeLayout reJsjl, RelativeLayout reLishi, RelativeLayout reLoad,
      RelativeLayout reShijian, RelativeLayout reTcdl, RelativeLayout reZxdl,
      RelativeLayout relHead, TextView tvFb, TextView tvID, TextView tvJianjie, TextView tvJsjl,
      TextView tvLoad, TextView tvLs, TextView tvNickname, TextView tvShijian, TextView tvStore,
      TextView tvTcdl, TextView tvWallet, TextView tvXxHd, TextView tvZxdl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMyArrow = icMyArrow;
    this.imageView = imageView;
    this.imgFb = imgFb;
    this.imgFb2 = imgFb2;
    this.imgJsjl = imgJsjl;
    this.imgJsjl2 = imgJsjl2;
    this.imgLoad = imgLoad;
    this.imgLoad2 = imgLoad2;
    this.imgLs = imgLs;
    this.imgLs2 = imgLs2;
    this.imgShijian = imgShijian;
    this.imgShijian2 = imgShijian2;
    this.imgTcdl = imgTcdl;
    this.imgTcdl2 = imgTcdl2;
    this.imgZxdl = imgZxdl;
    this.imgZxdl2 = imgZxdl2;
    this.linLin = linLin;
    this.linQianbao = linQianbao;
    this.linShangdian = linShangdian;
    this.reFb = reFb;
    this.reJsjl = reJsjl;
    this.reLishi = reLishi;
    this.reLoad = reLoad;
    this.reShijian = reShijian;
    this.reTcdl = reTcdl;
    this.reZxdl = reZxdl;
    this.relHead = relHead;
    this.tvFb = tvFb;
    this.tvID = tvID;
    this.tvJianjie = tvJianjie;
    this.tvJsjl = tvJsjl;
    this.tvLoad = tvLoad;
    this.tvLs = tvLs;
    this.tvNickname = tvNickname;
    this.tvShijian = tvShijian;
    this.tvStore = tvStore;
    this.tvTcdl = tvTcdl;
    this.tvWallet = tvWallet;
    this.tvXxHd = tvXxHd;
    this.tvZxdl = tvZxdl;
  }

  /**
   * Left to the concrete subclass; getViewmodel only returns mViewmodel, so it reflects this call
   * only if the subclass stores the value there.
   */
  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  /**
   * Returns the field as is, null if no view model has been stored.
   */
  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same contract as setViewmodel, with getClick reading mClick.
   */
  public abstract void setClick(@Nullable MineFragment.ProxyClick click);

  @Nullable
  public MineFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated against root for layout parameters and attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload inflates with a null parent and attachToRoot false, so the caller
    // must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * view must be the root of a fragment_mine inflation; the cast assumes the library returns this
   * binding type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

/*
 * Declares the typed view handles and bindable variables for layout_rankalllistfragment: a
 * PullRecyclerView, three RelativeLayouts that the subclass makes clickable, and three TextViews.
 * The subclass supplies the views through the constructor and implements setViewmodel and
 * setClick, while the getters return whatever was last stored. The inflate and bind overloads that
 * take no component forward to their deprecated counterparts with DataBindingUtil's default
 * component. All of them end in ViewDataBinding with this layout's resource id.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankAllListFragment;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankViewModel;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

public abstract class LayoutRankalllistfragmentBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView defineBgaRecycler;

  @NonNull
  public final RelativeLayout relJtrq;

  @NonNull
  public final RelativeLayout relLabel;

  @NonNull
  public final RelativeLayout relRiqi;

  @NonNull
  public final TextView tvLeixing;

  @NonNull
  public final TextView tvRibang;

  @NonNull
  public final TextView tvRiqi;

  /**
   * Kept for the subclass, whose setter only stores it.
   */
  @Bindable
  protected RankViewModel mViewmodel;

  /**
   * Receiver for the jtrq, label and qiqibang taps coming from the subclass's listeners. A null
   * value leaves taps unhandled.
   */
  @Bindable
  protected RankAllListFragment.ProxyClick mClick;

  /**
   * The views are stored as given. The subclass passes 0 local fields and views cast from its
   * bindings array.
   */
  protected LayoutRankalllistfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRecyclerView defineBgaRecycler, RelativeLayout relJtrq,
      RelativeLayout relLabel, RelativeLayout relRiqi, TextView tvLeixing, TextView tvRibang,
      TextView tvRiqi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defineBgaRecycler = defineBgaRecycler;
    this.relJtrq = relJtrq;
    this.relLabel = relLabel;
    this.relRiqi = relRiqi;
    this.tvLeixing = tvLeixing;
    this.tvRibang = tvRibang;
    this.tvRiqi = tvRiqi;
  }

  public abstract void setViewmodel(@Nullable RankViewModel viewmodel);

  @Nullable
  public RankViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable RankAllListFragment.ProxyClick click);

  @Nullable
  public RankAllListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutRankalllistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankalllistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<LayoutRankalllistfragmentBinding>inflateInternal(inflater, R.layout.layout_rankalllistfragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankalllistfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankalllistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<LayoutRankalllistfragmentBinding>inflateInternal(inflater, R.layout.layout_rankalllistfragment, null, false, component);
  }

  public static LayoutRankalllistfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRankalllistfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from layout_rankalllistfragment.
    return (LayoutRankalllistfragmentBinding)bind(component, view, R.layout.layout_rankalllistfragment);
  }
}

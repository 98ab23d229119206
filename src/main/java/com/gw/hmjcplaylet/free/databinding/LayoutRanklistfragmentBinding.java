/*
 * Typed binding for layout_ranklistfragment. It exposes the PullRecyclerView with id
 * define_bga_recycler and carries a RankListFragment.ProxyClick and a RankViewModel as bindable
 * variables. The setters are abstract, so the concrete class decides what storing a value does,
 * and the getters here return the protected fields it writes. The inflate and bind overloads
 * funnel into ViewDataBinding.inflateInternal or bind with DataBindingUtil's default component,
 * passing this layout's id so the matching concrete binding is built.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankListFragment;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankViewModel;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

/**
 * Binding for R.layout.layout_ranklistfragment: the ranked list and two variables that no view
 * reads.
 */
public abstract class LayoutRanklistfragmentBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView defineBgaRecycler;

  @Bindable
  protected RankListFragment.ProxyClick mClick;

  @Bindable
  protected RankViewModel mViewmodel;

  protected LayoutRanklistfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PullRecyclerView defineBgaRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defineBgaRecycler = defineBgaRecycler;
  }

  /**
   * Accepts null; the concrete class only stores the value, so nothing is redrawn.
   */
  public abstract void setClick(@Nullable RankListFragment.ProxyClick click);

  @Nullable
  public RankListFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable RankViewModel viewmodel);

  @Nullable
  public RankViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutRanklistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRanklistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout params.
    return ViewDataBinding.<LayoutRanklistfragmentBinding>inflateInternal(inflater, R.layout.layout_ranklistfragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRanklistfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRanklistfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRanklistfragmentBinding>inflateInternal(inflater, R.layout.layout_ranklistfragment, null, false, component);
  }

  public static LayoutRanklistfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRanklistfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which concrete binding class the mapper creates for the view.
    return (LayoutRanklistfragmentBinding)bind(component, view, R.layout.layout_ranklistfragment);
  }
}

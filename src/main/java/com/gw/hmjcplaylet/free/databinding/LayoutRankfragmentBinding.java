/*
 * Declares the typed view handles and bindable variables for layout_rankfragment: a
 * MagicIndicator, a ViewPager2, a plain View and a RelativeLayout container. The subclass passes
 * the views into the constructor and implements both setters, which there only store their values,
 * and the getters return the stored fields. The inflate and bind overloads without a component
 * delegate to the deprecated ones, using DataBindingUtil's default component.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankFragment;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutRankfragmentBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicatorRank;

  @NonNull
  public final ViewPager2 viewPagerRank;

  /**
   * Typed only as View, so callers that need a specific widget must cast it themselves.
   */
  @NonNull
  public final View viewTc;

  /**
   * Distinct from viewPagerRank: this is the RelativeLayout with id viewpager_rank, not the pager.
   */
  @NonNull
  public final RelativeLayout viewpagerRank;

  @Bindable
  protected RankViewModel mViewmodel;

  /**
   * Stored, but not read by any listener in this layout's subclass.
   */
  @Bindable
  protected RankFragment.ProxyClick mClick;

  /**
   * The views are stored unchanged in the order given, and the subclass passes 0 local fields.
   */
  protected LayoutRankfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicatorRank, ViewPager2 viewPagerRank, View viewTc,
      RelativeLayout viewpagerRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicatorRank = magicIndicatorRank;
    this.viewPagerRank = viewPagerRank;
    this.viewTc = viewTc;
    this.viewpagerRank = viewpagerRank;
  }

  public abstract void setViewmodel(@Nullable RankViewModel viewmodel);

  @Nullable
  public RankViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable RankFragment.ProxyClick click);

  @Nullable
  public RankFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutRankfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<LayoutRankfragmentBinding>inflateInternal(inflater, R.layout.layout_rankfragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRankfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<LayoutRankfragmentBinding>inflateInternal(inflater, R.layout.layout_rankfragment, null, false, component);
  }

  public static LayoutRankfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRankfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from layout_rankfragment.
    return (LayoutRankfragmentBinding)bind(component, view, R.layout.layout_rankfragment);
  }
}

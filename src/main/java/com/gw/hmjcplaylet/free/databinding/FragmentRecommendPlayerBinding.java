/*
 * Exposes four views of the recommend player layout, two LinearLayouts and two recycler views, and
 * routes inflate and bind calls to the data binding library with
 * R.layout.fragment_recommend_player. The fields are assigned once in the constructor from views
 * the concrete class has already mapped, and they stay fixed for the binding's life. No bindable
 * variables are declared, so callers work with the views directly.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

/**
 * Binding for R.layout.fragment_recommend_player: the history strip, the followed list and their
 * empty views.
 */
public abstract class FragmentRecommendPlayerBinding extends ViewDataBinding {
  /**
   * Mapped from slot 2, the ll_empty_1 id, by the concrete class.
   */
  @NonNull
  public final LinearLayout llEmpty1;

  /**
   * Mapped from slot 4, the ll_emptys id.
   */
  @NonNull
  public final LinearLayout llEmptys;

  /**
   * Mapped from slot 1; typed as RecyclerViewAtViewPager2 rather than a plain RecyclerView.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 recycler;

  /**
   * Mapped from slot 3, the recyclerView_lis id.
   */
  @NonNull
  public final PullRecyclerView recyclerViewLis;

  /**
   * Parameters arrive in field order, which differs from slot order: slots 2, 4, 1, 3.
   */
  protected FragmentRecommendPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty1, LinearLayout llEmptys, RecyclerViewAtViewPager2 recycler, PullRecyclerView recyclerViewLis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty1 = llEmpty1;
    this.llEmptys = llEmptys;
    this.recycler = recycler;
    this.recyclerViewLis = recyclerViewLis;
  }

  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to fragment_recommend_player.
    return ViewDataBinding.<FragmentRecommendPlayerBinding>inflateInternal(inflater, R.layout.fragment_recommend_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must place the returned root.
    return ViewDataBinding.<FragmentRecommendPlayerBinding>inflateInternal(inflater, R.layout.fragment_recommend_player, null, false, component);
  }

  public static FragmentRecommendPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_recommend_player tree, because the result is
    // cast to this type.
    return (FragmentRecommendPlayerBinding)bind(component, view, R.layout.fragment_recommend_player);
  }
}

/*
 * Declares the typed binding for the fragment_home_other layout, exposing its PullRecyclerView and
 * offering static entry points that either inflate the layout or wrap an already inflated view.
 * Every entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_home_other. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

public abstract class FragmentHomeOtherBinding extends ViewDataBinding {
  @NonNull
  public final PullRecyclerView recyclerView;

  protected FragmentHomeOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated with root as its parent for layout parameters and is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeOtherBinding>inflateInternal(inflater, R.layout.fragment_home_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and must be added by the
    // caller.
    return ViewDataBinding.<FragmentHomeOtherBinding>inflateInternal(inflater, R.layout.fragment_home_other, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home_other inflation; the result is cast to this type.
   */
  public static FragmentHomeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeOtherBinding)bind(component, view, R.layout.fragment_home_other);
  }
}

/*
 * Declares the binding for the tag-ranking screen's layout and exposes two views as final fields,
 * the empty-state container and the pull-enabled list. The constructor stores both views after the
 * base constructor runs. The inflate overloads without a component forward DataBindingUtil's
 * default component to the deprecated overloads, which inflate R.layout.activity_more through
 * inflateInternal. bind wraps a view that was already inflated from that layout.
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
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

/**
 * Binding for R.layout.activity_more: the tag-ranking list and its empty view.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final PullRecyclerView recyclerViewLis;

  /**
   * The parameters come in the order llEmpty then recyclerViewLis; the subclass passes its mapped
   * views in exactly this order.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llEmpty, PullRecyclerView recyclerViewLis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.recyclerViewLis = recyclerViewLis;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned detached.
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }

  public static ActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding for R.layout.activity_more to this type.
    return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
  }
}

/*
 * Holds the click handler variable for the work details layout and offers inflate and bind entry
 * points that pass R.layout.activity_work_details to the data binding library. No view fields are
 * exposed; the concrete class writes mClick through setClick, and getClick returns whatever was
 * last set, possibly null.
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
import com.gw.hmjcplaylet.free.ui.acitivty.player.WorkDetailsActivity;

/**
 * Binding for R.layout.activity_work_details. Views are reached by id; the layout binds the
 * play and subscribe buttons to the click variable.
 */
public abstract class ActivityWorkDetailsBinding extends ViewDataBinding {
  /**
   * Written only through setClick; click dispatch reads it at click time, so a new handler applies
   * without reattaching listeners.
   */
  @Bindable
  protected WorkDetailsActivity.ProxyClick mClick;

  protected ActivityWorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete class stores the handler, raises its dirty bit and notifies observers of
   * BR.click.
   */
  public abstract void setClick(@Nullable WorkDetailsActivity.ProxyClick click);

  @Nullable
  public WorkDetailsActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to activity_work_details.
    return ViewDataBinding.<ActivityWorkDetailsBinding>inflateInternal(inflater, R.layout.activity_work_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must place the returned root.
    return ViewDataBinding.<ActivityWorkDetailsBinding>inflateInternal(inflater, R.layout.activity_work_details, null, false, component);
  }

  public static ActivityWorkDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_work_details tree, because the result is cast
    // to this type.
    return (ActivityWorkDetailsBinding)bind(component, view, R.layout.activity_work_details);
  }
}

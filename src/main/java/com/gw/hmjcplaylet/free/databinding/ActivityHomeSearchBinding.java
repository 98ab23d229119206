/*
 * Abstract binding for the home-search layout; the root view is its only view. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_home_search. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that accept one.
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

/**
 * Binding for R.layout.activity_home_search. The screen reaches its views by id, so it declares no view fields and
 * no variables.
 */
public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; ActivityHomeSearchBindingImpl passes zero
   * because nothing is observed.
   */
  protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed in here, so this call matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_home_search decides which concrete binding inflateInternal returns, and
    // the generic cast relies on that.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view unattached; the caller places getRoot()
    // itself.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, null, false, component);
  }

  public static ActivityHomeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from another layout.
    return (ActivityHomeSearchBinding)bind(component, view, R.layout.activity_home_search);
  }
}

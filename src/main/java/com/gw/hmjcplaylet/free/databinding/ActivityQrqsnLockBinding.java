/*
 * Creates the binding for the activity_qrqsn_lock layout in two ways: the inflate overloads build
 * a new view tree, and the bind overloads attach to a tree that already exists. Every path ends in
 * a ViewDataBinding helper keyed by that layout id. The shorter overloads fill in
 * DataBindingUtil's default component, so callers can skip that argument.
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
 * Binding for R.layout.activity_qrqsn_lock. The screen reaches its views by id, so it declares no view fields and
 * no variables.
 */
public abstract class ActivityQrqsnLockBinding extends ViewDataBinding {
  /**
   * Only the generated subclass calls this; the count is the number of observable fields it
   * watches, which it passes as zero.
   */
  protected ActivityQrqsnLockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityQrqsnLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrqsnLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, the root only supplies layout params and
    // the returned view stays detached.
    return ViewDataBinding.<ActivityQrqsnLockBinding>inflateInternal(inflater, R.layout.activity_qrqsn_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrqsnLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrqsnLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that has no parent layout
    // params.
    return ViewDataBinding.<ActivityQrqsnLockBinding>inflateInternal(inflater, R.layout.activity_qrqsn_lock, null, false, component);
  }

  public static ActivityQrqsnLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrqsnLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id is this type.
    return (ActivityQrqsnLockBinding)bind(component, view, R.layout.activity_qrqsn_lock);
  }
}

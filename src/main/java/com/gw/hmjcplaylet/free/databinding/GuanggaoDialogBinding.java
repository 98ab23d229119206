/*
 * Typed binding for the guanggao_dialog layout, exposing the RelativeLayout with id guanggao. Each
 * inflate overload without a component forwards to its deprecated twin with DataBindingUtil's
 * default component. That twin has ViewDataBinding.inflateInternal inflate the layout and build
 * the concrete binding. bind does the same for a view that is already inflated, and the subclass
 * supplies the view and local field count through the protected constructor.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;

/**
 * Binding for R.layout.guanggao_dialog, whose root RelativeLayout is its only view.
 */
public abstract class GuanggaoDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout guanggao;

  protected GuanggaoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout guanggao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guanggao = guanggao;
  }

  @NonNull
  public static GuanggaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuanggaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<GuanggaoDialogBinding>inflateInternal(inflater, R.layout.guanggao_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static GuanggaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuanggaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuanggaoDialogBinding>inflateInternal(inflater, R.layout.guanggao_dialog, null, false, component);
  }

  public static GuanggaoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuanggaoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which concrete class to build for this view.
    return (GuanggaoDialogBinding)bind(component, view, R.layout.guanggao_dialog);
  }
}

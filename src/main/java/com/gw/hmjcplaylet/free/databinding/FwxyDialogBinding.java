/*
 * Exposes the dialog's three TextViews, a cancel button, a confirm button and a title text, and
 * routes every inflate and bind call to the data binding library with R.layout.fwxy_dialog. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), while the others pass
 * the given component through. The fields are set once by the constructor, and no bindable
 * variables are declared.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;

/**
 * Binding for R.layout.fwxy_dialog: the consent text and its two buttons.
 */
public abstract class FwxyDialogBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned, like the other two fields.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView pupopTitleText;

  /**
   * Parameters map to fields by position, so the concrete class must pass cancel, confirm, then
   * title.
   */
  protected FwxyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelBtn, TextView confirmBtn, TextView pupopTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.pupopTitleText = pupopTitleText;
  }

  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to fwxy_dialog.
    return ViewDataBinding.<FwxyDialogBinding>inflateInternal(inflater, R.layout.fwxy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must place the returned root.
    return ViewDataBinding.<FwxyDialogBinding>inflateInternal(inflater, R.layout.fwxy_dialog, null, false, component);
  }

  public static FwxyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwxyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fwxy_dialog tree, because the result is cast to this
    // type.
    return (FwxyDialogBinding)bind(component, view, R.layout.fwxy_dialog);
  }
}

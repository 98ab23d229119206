/*
 * Declares the login screen's binding: one view exposed as a field, a bindable ProxyClick
 * variable, and static factories that either inflate R.layout.activity_login or bind a view
 * already inflated from it. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to inflateInternal.
 * Subclasses must implement setClick so that it stores the variable and schedules a rebind;
 * getClick only reads the stored value back.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.login.LoginHomeActivity;

/**
 * Binding for R.layout.activity_login. The screen reads its inputs by id; the layout binds its
 * buttons to the click variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHqyzm;

  @Bindable
  protected LoginHomeActivity.ProxyClick mClick;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHqyzm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHqyzm = tvHqyzm;
  }

  public abstract void setClick(@Nullable LoginHomeActivity.ProxyClick click);

  @Nullable
  public LoginHomeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater applies no parent layout params
    // and returns the inflated root itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind call for this layout id to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

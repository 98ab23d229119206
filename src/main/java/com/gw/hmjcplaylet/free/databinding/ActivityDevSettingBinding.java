/*
 * Abstract binding for the developer-settings layout. It exposes five views found by id and
 * provides static inflate and bind factories tied to R.layout.activity_dev_setting. Overloads that
 * take no component pass DataBindingUtil's default component on to the deprecated overloads that
 * accept one. The layout has no variables, so it declares no setter or getter.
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
 * Binding for R.layout.activity_dev_setting: three info texts and the two host switches.
 */
public abstract class ActivityDevSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTv;

  @NonNull
  public final TextView info;

  /**
   * Typed as a plain View, like switchtestUrl, so a caller that needs a specific widget has to
   * cast it.
   */
  @NonNull
  public final View switchUrl;

  @NonNull
  public final View switchtestUrl;

  @NonNull
  public final TextView title;

  /**
   * The parameter order is adTv, info, switchUrl, switchtestUrl, title. The subclass fills them
   * from binding slots 2, 3, 5, 4 and 1 in that order.
   */
  protected ActivityDevSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adTv, TextView info, View switchUrl, View switchtestUrl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTv = adTv;
    this.info = info;
    this.switchUrl = switchUrl;
    this.switchtestUrl = switchtestUrl;
    this.title = title;
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this inflate gives the same result as the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding comes back; the cast to ActivityDevSettingBinding
    // relies on that.
    return ViewDataBinding.<ActivityDevSettingBinding>inflateInternal(inflater, R.layout.activity_dev_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach getRoot() to the window or to a container.
    return ViewDataBinding.<ActivityDevSettingBinding>inflateInternal(inflater, R.layout.activity_dev_setting, null, false, component);
  }

  public static ActivityDevSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that was not inflated from activity_dev_setting produces a binding of another class,
    // and this cast then fails.
    return (ActivityDevSettingBinding)bind(component, view, R.layout.activity_dev_setting);
  }
}

/*
 * Exposes the views of the activity_settings layout and carries a single bindable variable, a
 * SettingsActivity.ProxyClick handler. The views include two SwitchButton toggles from the kyleduo
 * switchbutton library. Instances come only from the static factories, which pass
 * R.layout.activity_settings to ViewDataBinding. The data binding runtime then builds the concrete
 * subclass and hands its views to the protected constructor. setClick is abstract, so the subclass
 * decides how a new handler reaches the views, while getClick returns the stored field.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.mine.SettingsActivity;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * All view fields are final, assigned once in the constructor and declared non-null.
   */
  @NonNull
  public final ImageView imgGdsz2;

  @NonNull
  public final ImageView imgYhfuxy;

  @NonNull
  public final ImageView imgYjfk2;

  @NonNull
  public final ImageView imgYjfkhp;

  @NonNull
  public final RelativeLayout reHp;

  @NonNull
  public final RelativeLayout reYjfk;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlYhfuxy;

  /**
   * The two toggles share the SwitchButton type, so they are told apart only by field name and
   * constructor position.
   */
  @NonNull
  public final SwitchButton toggleButton;

  @NonNull
  public final SwitchButton toggleButton3;

  @NonNull
  public final TextView tvSrue;

  @NonNull
  public final TextView tvViewClearCacheSize;

  /**
   * Written by the subclass in setClick; null until a handler is set.
   */
  @Bindable
  protected SettingsActivity.ProxyClick mClick;

  /**
   * Parameters arrive in the same order as the fields. Several share a type, so a reordering in a
   * subclass would still compile yet wire the wrong view.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGdsz2, ImageView imgYhfuxy, ImageView imgYjfk2, ImageView imgYjfkhp,
      RelativeLayout reHp, RelativeLayout reYjfk, RelativeLayout rlClearCache,
      RelativeLayout rlYhfuxy, SwitchButton toggleButton, SwitchButton toggleButton3,
      TextView tvSrue, TextView tvViewClearCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGdsz2 = imgGdsz2;
    this.imgYhfuxy = imgYhfuxy;
    this.imgYjfk2 = imgYjfk2;
    this.imgYjfkhp = imgYjfkhp;
    this.reHp = reHp;
    this.reYjfk = reYjfk;
    this.rlClearCache = rlClearCache;
    this.rlYhfuxy = rlYhfuxy;
    this.toggleButton = toggleButton;
    this.toggleButton3 = toggleButton3;
    this.tvSrue = tvSrue;
    this.tvViewClearCacheSize = tvViewClearCacheSize;
  }

  /**
   * Abstract, so storing the handler and any rebind it triggers are left to the subclass.
   */
  public abstract void setClick(@Nullable SettingsActivity.ProxyClick click);

  /**
   * Returns the last handler stored, or null if none was set.
   */
  public SettingsActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the overload that takes
    // DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied to the inflated views.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and view lookup and returns the binding typed for
    // this class.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_settings elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that ViewDataBinding.bind returns for
    // R.layout.activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}

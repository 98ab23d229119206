/*
 * Abstract binding for the about layout that the concrete ActivityAboutBindingImpl fills in. It
 * keeps the two views found by id and the click variable, and every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_about. The overloads that take no
 * component fetch DataBindingUtil's default component and pass it on to their deprecated twins.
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
import com.gw.hmjcplaylet.free.ui.acitivty.mine.AboutActivity;

/**
 * Binding for R.layout.activity_about: the developer-mode row, the logo and the click variable.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final View devModeLayout;

  @NonNull
  public final View logoLayout;

  /**
   * Written only through the subclass's setClick, and returned as it is by getClick, so it stays
   * null until a click handler is set.
   */
  @Bindable
  protected AboutActivity.ProxyClick mClick;

  /**
   * The subclass passes in views it has already located in the inflated tree, and a local field
   * count of zero because nothing in this layout is observed.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, View devModeLayout, View logoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devModeLayout = devModeLayout;
    this.logoLayout = logoLayout;
  }

  public abstract void setClick(@Nullable AboutActivity.ProxyClick click);

  @Nullable
  public AboutActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is whatever class the mapper registers for activity_about, so the cast
    // type comes from the generic call rather than a check here.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view has no parent; the caller must add
    // getRoot() to its hierarchy.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from activity_about; a view from another
    // layout gives a binding of another class.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}

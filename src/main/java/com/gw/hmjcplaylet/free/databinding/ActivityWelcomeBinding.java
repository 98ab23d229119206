/*
 * Exposes the welcome layout's one image view and offers four inflate paths and two bind paths,
 * all ending in the data binding library's inflateInternal or bind with R.layout.activity_welcome.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take one, so each kind of creation has a single point where the layout id is supplied.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;

/**
 * Binding for R.layout.activity_welcome: the loading GIF view.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the concrete class maps to slot 1, and never
   * reassigned.
   */
  @NonNull
  public final ImageView imgStart;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStart = imgStart;
  }

  /**
   * root supplies layout params; with attachToRoot true the inflated tree is also added to it.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to activity_welcome.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_welcome tree, because the result is cast to
    // this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}

/*
 * Exposes the home layout's PullRecyclerView and a PinDaoViewModel variable, and routes every
 * inflate and bind overload to the data binding library with R.layout.fragment_home. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). setViewmodel is left to the
 * concrete class, which decides whether setting the model schedules a rebind, while getViewmodel
 * returns the last value set or null.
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
import com.gw.hmjcplaylet.free.ui.fragment.channnel.PinDaoViewModel;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

/**
 * Binding for R.layout.fragment_home: the channel page list and the viewmodel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final PullRecyclerView defineBgaRecycler;

  /**
   * Written only by the concrete class's setViewmodel; null until a model is set.
   */
  @Bindable
  protected PinDaoViewModel mViewmodel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, PullRecyclerView defineBgaRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defineBgaRecycler = defineBgaRecycler;
  }

  /**
   * Implementations store the model in mViewmodel so getViewmodel can return it.
   */
  public abstract void setViewmodel(@Nullable PinDaoViewModel viewmodel);

  @Nullable
  public PinDaoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to fragment_home.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller must place the returned root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home tree, because the result is cast to this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

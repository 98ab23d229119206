/*
 * Declares the typed binding for the fragment_library layout, holding its history and search
 * ImageViews and its RecyclerViewAtViewPager2 as final fields set once in the constructor. Static
 * inflate and bind methods create or attach the binding through ViewDataBinding with
 * R.layout.fragment_library. Overloads lacking a component argument substitute DataBindingUtil's
 * default component, and the component-taking ones are marked deprecated.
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
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerViewAtViewPager2 recycler;

  /**
   * Subclasses pass the views already resolved from the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHistory, ImageView imgSearch, RecyclerViewAtViewPager2 recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHistory = imgHistory;
    this.imgSearch = imgSearch;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the new view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root view of a fragment_library inflation; the returned binding is cast
    // from the library result.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}

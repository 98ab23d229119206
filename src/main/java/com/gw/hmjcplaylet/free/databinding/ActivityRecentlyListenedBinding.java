/*
 * Exposes the two views of the activity_recently_listened layout, a PullRecyclerView and a plain
 * View named tab, and carries no bindable variables. Static inflate and bind factories pass
 * R.layout.activity_recently_listened to ViewDataBinding. ViewDataBinding creates the concrete
 * subclass and supplies the views. The shorter overloads fill in DataBindingUtil's default
 * component.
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
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

public abstract class ActivityRecentlyListenedBinding extends ViewDataBinding {
  /**
   * Both view fields are final, set once by the constructor, and declared non-null.
   */
  @NonNull
  public final PullRecyclerView recyclerViewLis;

  @NonNull
  public final View tab;

  /**
   * recyclerViewLis comes before tab, and the subclass must pass them in this order.
   */
  protected ActivityRecentlyListenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PullRecyclerView recyclerViewLis, View tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLis = recyclerViewLis;
    this.tab = tab;
  }

  @NonNull
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; that overload inflates with a null root and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal does the inflation and view lookup and returns the binding typed for this
    // class.
    return ViewDataBinding.<ActivityRecentlyListenedBinding>inflateInternal(inflater, R.layout.activity_recently_listened, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentlyListenedBinding>inflateInternal(inflater, R.layout.activity_recently_listened, root, attachToRoot, component);
  }

  public static ActivityRecentlyListenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentlyListenedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout on an already inflated
    // view.
    return (ActivityRecentlyListenedBinding)bind(component, view, R.layout.activity_recently_listened);
  }
}

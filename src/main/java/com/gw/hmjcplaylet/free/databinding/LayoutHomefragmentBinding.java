/*
 * Declares the typed view handles and the two bindable variables for the layout_homefragment
 * layout, plus static factories that inflate or bind it. The concrete views come from the
 * subclass, which passes them into the constructor. setViewmodel and setClick are left abstract,
 * so the subclass decides whether a change triggers a rebind, while the getters simply return the
 * stored fields. Every factory without a component argument delegates to its deprecated twin,
 * passing DataBindingUtil's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelFragment;
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutHomefragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout viewpagerLinear;

  /**
   * Held for the subclass and null until a view model is set.
   */
  @Bindable
  protected ChannelViewModel mViewmodel;

  /**
   * Click handler whose search() the subclass's listener calls on each tap. Null means taps do
   * nothing.
   */
  @Bindable
  protected ChannelFragment.ProxyClick mClick;

  /**
   * The subclass passes 0 for _localFieldCount, together with the views it pulled out of the
   * inflated layout, which are stored unchanged.
   */
  protected LayoutHomefragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch, MagicIndicator magicIndicator, RelativeLayout rlSearch, TextView tvSearch,
      ViewPager2 viewPager, RelativeLayout viewpagerLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.magicIndicator = magicIndicator;
    this.rlSearch = rlSearch;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
    this.viewpagerLinear = viewpagerLinear;
  }

  public abstract void setViewmodel(@Nullable ChannelViewModel viewmodel);

  @Nullable
  public ChannelViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ChannelFragment.ProxyClick click);

  @Nullable
  public ChannelFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.layout_homefragment under root. With attachToRoot false, root only
    // supplies layout params and the tree is not added to it.
    return ViewDataBinding.<LayoutHomefragmentBinding>inflateInternal(inflater, R.layout.layout_homefragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<LayoutHomefragmentBinding>inflateInternal(inflater, R.layout.layout_homefragment, null, false, component);
  }

  public static LayoutHomefragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomefragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated view, and the cast expects that view to come from
    // layout_homefragment.
    return (LayoutHomefragmentBinding)bind(component, view, R.layout.layout_homefragment);
  }
}

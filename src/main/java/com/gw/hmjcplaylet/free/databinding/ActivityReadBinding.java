/*
 * Exposes the views of the activity_read layout as public final fields and carries two bindable
 * variables, a ReadViewModel and a BaseReadActivity.ProxyClick handler. Callers get an instance
 * only through the static inflate and bind factories. These hand R.layout.activity_read to
 * ViewDataBinding, so the data binding runtime builds the concrete subclass and passes each
 * located view into the protected constructor. The two setters are abstract, so the subclass
 * decides whether setting a variable triggers a rebind. The getters just return the protected
 * fields that subclass writes.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity;
import com.gw.hmjcplaylet.free.ui.acitivty.read.ReadView;
import com.gw.hmjcplaylet.free.ui.acitivty.read.ReadViewModel;
import com.gw.hmjcplaylet.free.utils.ChapterDrawerLayout2;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

public abstract class ActivityReadBinding extends ViewDataBinding {
  @NonNull
  public final ChapterDrawerLayout2 drawerReadParent2;

  @NonNull
  public final ImageView imgBj;

  @NonNull
  public final ImageView imgT;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgXuxian;

  @NonNull
  public final ImageView progressView;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final RelativeLayout reShoufei;

  @NonNull
  public final RelativeLayout reShoufeixz;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final RecyclerView recycerViewStore;

  @NonNull
  public final RecyclerView recycerViewUpdate;

  @NonNull
  public final RelativeLayout relDi;

  @NonNull
  public final RelativeLayout relDi2;

  @NonNull
  public final RelativeLayout relDi3;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final RelativeLayout relStore;

  @NonNull
  public final RelativeLayout relStores;

  @NonNull
  public final PullRecyclerView scrollReadView;

  @NonNull
  public final RelativeLayout storeLayout;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView submitBtn1;

  @NonNull
  public final TextView submitBtn2;

  @NonNull
  public final TextView submitBtnupdate;

  @NonNull
  public final CheckBox totalCheck;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvBiaoshi;

  @NonNull
  public final TextView tvBs;

  @NonNull
  public final TextView tvNub;

  @NonNull
  public final TextView tvNub2;

  @NonNull
  public final TextView tvNub3;

  @NonNull
  public final TextView tvNub4;

  @NonNull
  public final TextView tvNub5;

  @NonNull
  public final TextView tvNub6;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvXxHd;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine6;

  @Bindable
  protected ReadViewModel mViewmodel;

  /**
   * Click handler written by setClick and read back through getClick; it is null until one is set.
   */
  @Bindable
  protected BaseReadActivity.ProxyClick mClick;

  /**
   * Receives views the subclass has already located, in a fixed parameter order. Many parameters
   * share a type, so a swapped argument would still compile yet wire the wrong view to a field.
   * _localFieldCount tells ViewDataBinding how many observable fields it must watch.
   */
  protected ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChapterDrawerLayout2 drawerReadParent2, ImageView imgBj, ImageView imgT, ImageView imgTop,
      ImageView imgTop2, ImageView imgXuxian, ImageView progressView, RelativeLayout re,
      RelativeLayout reShoufei, RelativeLayout reShoufeixz, ReadView readView,
      RecyclerView recycerViewStore, RecyclerView recycerViewUpdate, RelativeLayout relDi,
      RelativeLayout relDi2, RelativeLayout relDi3, RelativeLayout relLoading,
      RelativeLayout relStore, RelativeLayout relStores, PullRecyclerView scrollReadView,
      RelativeLayout storeLayout, TextView storeText, TextView submitBtn1, TextView submitBtn2,
      TextView submitBtnupdate, CheckBox totalCheck, TextView tvBalance, TextView tvBalance1,
      TextView tvBalance2, TextView tvBiaoshi, TextView tvBs, TextView tvNub, TextView tvNub2,
      TextView tvNub3, TextView tvNub4, TextView tvNub5, TextView tvNub6, TextView tvStore,
      TextView tvTop, TextView tvTop1, TextView tvXxHd, View viewLine, View viewLine1,
      View viewLine6) {
    // The superclass must be set up with the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerReadParent2 = drawerReadParent2;
    this.imgBj = imgBj;
    this.imgT = imgT;
    this.imgTop = imgTop;
    this.imgTop2 = imgTop2;
    this.imgXuxian = imgXuxian;
    this.progressView = progressView;
    this.re = re;
    this.reShoufei = reShoufei;
    this.reShoufeixz = reShoufeixz;
    this.readView = readView;
    this.recycerViewStore = recycerViewStore;
    this.recycerViewUpdate = recycerViewUpdate;
    this.relDi = relDi;
    this.relDi2 = relDi2;
    this.relDi3 = relDi3;
    this.relLoading = relLoading;
    this.relStore = relStore;
    this.relStores = relStores;
    this.scrollReadView = scrollReadView;
    this.storeLayout = storeLayout;
    this.storeText = storeText;
    this.submitBtn1 = submitBtn1;
    this.submitBtn2 = submitBtn2;
    this.submitBtnupdate = submitBtnupdate;
    this.totalCheck = totalCheck;
    this.tvBalance = tvBalance;
    this.tvBalance1 = tvBalance1;
    this.tvBalance2 = tvBalance2;
    this.tvBiaoshi = tvBiaoshi;
    this.tvBs = tvBs;
    this.tvNub = tvNub;
    this.tvNub2 = tvNub2;
    this.tvNub3 = tvNub3;
    this.tvNub4 = tvNub4;
    this.tvNub5 = tvNub5;
    this.tvNub6 = tvNub6;
    this.tvStore = tvStore;
    this.tvTop = tvTop;
    this.tvTop1 = tvTop1;
    this.tvXxHd = tvXxHd;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine6 = viewLine6;
  }

  /**
   * Implemented by the subclass, which decides whether storing the view model also schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable ReadViewModel viewmodel);

  /**
   * Returns the field as last set, or null if setViewmodel was never called.
   */
  public ReadViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * In the subclass shown, the handler stored here is what clicks on the bound button are
   * forwarded to.
   */
  public abstract void setClick(@Nullable BaseReadActivity.ProxyClick click);

  public BaseReadActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the delegate passes a null root and false for attaching, and uses
    // DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component. With attachToRoot true the
    // inflated layout is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied to the inflated views.
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and view lookup happen inside inflateInternal, which returns the binding already
    // typed as ActivityReadBinding.
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, root, attachToRoot, component);
  }

  public static ActivityReadBinding bind(@NonNull View view) {
    // For a view that was inflated from activity_read elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for R.layout.activity_read on the given view, and
    // the cast narrows the result to this type.
    return (ActivityReadBinding)bind(component, view, R.layout.activity_read);
  }
}

/*
 * Concrete binding for activity_read that locates the layout's views once and stores them in the
 * superclass fields. It wires a single click path from submitBtn2 to the ProxyClick handler's xzjs
 * method. A dirty-flag word records what must be rebound. Setters and invalidateAll set bits under
 * a lock, and executeBindings later reads and clears them in one step before applying changes. The
 * click listener is attached during a full binding. Because the callback reads mClick at click
 * time, replacing the handler later needs no new listener.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.generated.callback.OnClickListener;

public class ActivityReadBindingImpl extends ActivityReadBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array filled by mapBindings. Slots 0 and 1 (the
        // drawer root and submitBtn2) have no entry here; they are the two views whose tags the
        // constructor resets. For example, R.id.img_bj maps to 8, so bindings[8] becomes imgBj.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_view, 2);
        sViewsWithIds.put(R.id.scroll_read_view, 3);
        sViewsWithIds.put(R.id.rel_loading, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.re_shoufei, 6);
        sViewsWithIds.put(R.id.img_top, 7);
        sViewsWithIds.put(R.id.img_bj, 8);
        sViewsWithIds.put(R.id.img_t, 9);
        sViewsWithIds.put(R.id.tv_biaoshi, 10);
        sViewsWithIds.put(R.id.submitBtn1, 11);
        sViewsWithIds.put(R.id.tv_xx_hd, 12);
        sViewsWithIds.put(R.id.rel_di, 13);
        sViewsWithIds.put(R.id.tv_balance, 14);
        sViewsWithIds.put(R.id.tv_nub, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.tv_nub4, 17);
        sViewsWithIds.put(R.id.img_xuxian, 18);
        sViewsWithIds.put(R.id.storeLayout, 19);
        sViewsWithIds.put(R.id.totalCheck, 20);
        sViewsWithIds.put(R.id.storeText, 21);
        sViewsWithIds.put(R.id.re_shoufeixz, 22);
        sViewsWithIds.put(R.id.img_top2, 23);
        sViewsWithIds.put(R.id.re, 24);
        sViewsWithIds.put(R.id.tv_top, 25);
        sViewsWithIds.put(R.id.tv_top1, 26);
        sViewsWithIds.put(R.id.tv_bs, 27);
        sViewsWithIds.put(R.id.rel_di2, 28);
        sViewsWithIds.put(R.id.tv_balance1, 29);
        sViewsWithIds.put(R.id.tv_nub2, 30);
        sViewsWithIds.put(R.id.view_line1, 31);
        sViewsWithIds.put(R.id.tv_nub3, 32);
        sViewsWithIds.put(R.id.submitBtnupdate, 33);
        sViewsWithIds.put(R.id.recycerView_update, 34);
        sViewsWithIds.put(R.id.rel_stores, 35);
        sViewsWithIds.put(R.id.rel_store, 36);
        sViewsWithIds.put(R.id.tv_Store, 37);
        sViewsWithIds.put(R.id.recycerView_Store, 38);
        sViewsWithIds.put(R.id.rel_di3, 39);
        sViewsWithIds.put(R.id.tv_balance2, 40);
        sViewsWithIds.put(R.id.tv_nub6, 41);
        sViewsWithIds.put(R.id.view_line6, 42);
        sViewsWithIds.put(R.id.tv_nub5, 43);
    }
    /**
     * Listener handed to submitBtn2. It is built with source id 1 and forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 44-element array, slots 0 to 43, using
        // sViewsWithIds for id lookups; no included layouts are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the superclass parameter order, not the slot
        // order: the second view argument, imgBj, comes from slot 8. A local field count of 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.gw.hmjcplaylet.free.utils.ChapterDrawerLayout2) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.gw.hmjcplaylet.free.ui.acitivty.read.ReadView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[42]
            );
        // Resets the tags on the two views that lack id entries; setRootTag then associates root
        // with this binding.
        this.drawerReadParent2.setTag(null);
        this.submitBtn2.setTag(null);
        setRootTag(root);
        // The listener must exist before any executeBindings pass runs, and invalidateAll is what
        // schedules the first one.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind. Assigning rather than OR-ing drops other
                // pending bits, since executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 selects click and id 2 selects viewmodel. Any other id returns false, so
        // the caller knows this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.gw.hmjcplaylet.free.ui.acitivty.read.ReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity.ProxyClick Click) {
        // Stores the handler, marks bit 0x1 and notifies property 1 observers before scheduling a
        // rebind. executeBindings ignores bit 0x1, so the new handler takes effect only because
        // the click callback reads mClick at click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gw.hmjcplaylet.free.ui.acitivty.read.ReadViewModel Viewmodel) {
        // Only stores the reference; no dirty bit, notification or rebind follows, and
        // executeBindings never reads the view model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock as the setters, so a bit set during this pass is
        // kept for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity.ProxyClick click = mClick;
        // The listener is set only on a full rebind (bit 0x4), which follows construction or
        // invalidateAll. A setClick alone (bit 0x1) leaves the listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitBtn2.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.gw.hmjcplaylet.free.ui.acitivty.read.BaseReadActivity.ProxyClick click = mClick;



        // sourceId is not checked because mCallback9 is the only callback. A null handler makes
        // the click do nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.xzjs();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

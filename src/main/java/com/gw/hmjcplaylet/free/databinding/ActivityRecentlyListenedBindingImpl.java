/*
 * Concrete binding for activity_recently_listened that only locates views; no variables,
 * expressions or listeners are involved. The dirty-flag word is still kept, so the binding reports
 * pending work until its first executeBindings pass clears the flags.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;

public class ActivityRecentlyListenedBindingImpl extends ActivityRecentlyListenedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the bindings array is the root, so the id-mapped views take slots 1 and 2.
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.recyclerView_lis, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRecentlyListenedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-element array by walking root once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecentlyListenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to recyclerViewLis and slot 1 to tab, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root RelativeLayout is kept privately because the superclass has no field for it,
        // and its tag is reset after lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags is the whole pass; with nothing bound, it only ends the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a dialog layout holding a title TextView and confirm and cancel buttons (ids
 * pupop_title_text, confirmBtn and cancelBtn). It has no variables or expressions. The public
 * constructor has mapBindings walk the inflated tree into a four-slot array, with the root in slot
 * 0 and the three ids in slots 1 to 3. The private constructor hands those views up and queues a
 * first rebind. The dirty flag only records whether a rebind is pending, and executeBindings
 * clears it without touching any view.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;

/**
 * Concrete binding with no variables: binding does no view work and only clears the flags.
 */
public class FwxyDialogBindingImpl extends FwxyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number given here must stay below the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.pupop_title_text, 1);
        sViewsWithIds.put(R.id.confirmBtn, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
    }
    @NonNull
    private final View mboundView0;
    private  long mDirtyFlags = -1L;

    public FwxyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FwxyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed. Slots 3, 2 and 1 (cancel,
        // confirm, title) go up as TextViews in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a layout whose root is a single RelativeLayout exposed as guanggao. It has no variables
 * and no expressions, so every binding pass only clears the dirty state.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuanggaoDialogBindingImpl extends GuanggaoDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private  long mDirtyFlags = -1L;

    public GuanggaoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array, and slot 0 is the root view, which the private
        // constructor casts to RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GuanggaoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        this.guanggao.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // No variables exist here, so any id is reported as accepted without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so resetting the flag to 0 is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

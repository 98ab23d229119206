/*
 * Maps the recommend player layout's four id'd views into slots 1 to 4 and hands them to the
 * parent, then runs the dirty-flag cycle with nothing to bind. With no variables or expressions,
 * invalidateAll sets one bit, requestRebind schedules a pass, and executeBindings only clears the
 * flags.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.utils.RecyclerViewAtViewPager2;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

/**
 * Concrete binding with no variables: binding does no view work and only clears the flags.
 */
public class FragmentRecommendPlayerBindingImpl extends FragmentRecommendPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which entries the constructor casts: 1 to
        // RecyclerViewAtViewPager2, 2 and 4 to LinearLayout, 3 to PullRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.ll_empty_1, 2);
        sViewsWithIds.put(R.id.recyclerView_lis, 3);
        sViewsWithIds.put(R.id.ll_emptys, 4);
    }
    @NonNull
    private final View mboundView0;
    /**
     * Starts at -1, every bit set, so the binding counts as pending before invalidateAll runs.
     */
    private  long mDirtyFlags = -1L;

    public FragmentRecommendPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order (llEmpty1, llEmptys, recycler, recyclerViewLis);
        // a view inflated with another class would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (RecyclerViewAtViewPager2) bindings[1]
            , (PullRecyclerView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's binding tag now that it is mapped; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending until the first pass runs.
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
        // Returns true for any variableId even though no variable is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all the pass does; hasPendingBindings returns false after it.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the rank list layout, which has no binding expressions. mapBindings fills a
 * two-slot array with the root in slot 0 and define_bga_recycler in slot 1, and the recycler is
 * passed up to the base class. setVariable dispatches on BR ids to setClick and setViewmodel,
 * which store the value without marking anything dirty or requesting a rebind. The constructor's
 * invalidateAll sets the dirty flags to 0x4 and executeBindings clears them. So hasPendingBindings
 * is true only between an invalidation and the next rebind.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.BR;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankListFragment;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankViewModel;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

/**
 * Binding with no expressions: the setters only store their values.
 */
public class LayoutRanklistfragmentBindingImpl extends LayoutRanklistfragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.define_bga_recycler, 1);
    }
    @NonNull
    private final View mboundView0;
    private  long mDirtyFlags = -1L;

    public LayoutRanklistfragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRanklistfragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullRecyclerView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, so a caller can tell the variable was not taken. A value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((RankListFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClick(@Nullable RankListFragment.ProxyClick Click) {
        // Only the field changes: no dirty bit is set and no change is notified. A later getClick
        // sees the value, but no view is updated.
        this.mClick = Click;
    }
    @Override
    public void setViewmodel(@Nullable RankViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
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

/*
 * Binds the rank fragment layout, which has four identified views and no expressions or listeners.
 * Both setters only store their arguments, so the dirty flag changes only through invalidateAll,
 * which sets 0x4, and executeBindings, which clears it with nothing to apply. hasPendingBindings
 * therefore reports true from construction until the first binding pass, and again after each
 * invalidateAll.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankFragment;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LayoutRankfragmentBindingImpl extends LayoutRankfragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from view ids, and slot 0 is the root, which is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager_rank, 1);
        sViewsWithIds.put(R.id.magic_indicator_rank, 2);
        sViewsWithIds.put(R.id.view_tc, 3);
        sViewsWithIds.put(R.id.view_pager_rank, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private  long mDirtyFlags = -1L;

    public LayoutRankfragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots, the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRankfragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[2]
            , (ViewPager2) bindings[4]
            , (View) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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

    /**
     * Accepts id 1 as the click handler and id 2 as the view model, and returns false for any
     * other id. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((RankFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable RankFragment.ProxyClick Click) {
        // Unlike setClick in the other two layout bindings here, this sets no dirty bit and
        // requests no rebind.
        this.mClick = Click;
    }
    public void setViewmodel(@Nullable RankViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on variables, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

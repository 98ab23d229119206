/*
 * Binds the rank list layout by extracting eight views from the inflated tree and attaching three
 * click listeners to relRiqi, relJtrq and relLabel on the first binding pass. Each tap is routed
 * by its source id to qiqibang, jtrq or label on the current ProxyClick. mDirtyFlags, guarded by
 * the object's lock, carries 0x4 from invalidateAll and 0x1 from setClick, and executeBindings
 * swaps it to 0 and acts only on 0x4. Because the click handler reads mClick on every tap,
 * replacing the ProxyClick after the first pass takes effect without reattaching listeners.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.generated.callback.OnClickListener;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankAllListFragment;
import com.gw.hmjcplaylet.free.ui.fragment.rankinglist.RankViewModel;
import com.gw.hmjcplaylet.free.utils.pull.PullRecyclerView;

public class LayoutRankalllistfragmentBindingImpl extends LayoutRankalllistfragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are found by id. Slots 0 to 3, the root and the three clickable
        // RelativeLayouts, are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ribang, 4);
        sViewsWithIds.put(R.id.tv_riqi, 5);
        sViewsWithIds.put(R.id.tv_leixing, 6);
        sViewsWithIds.put(R.id.define_bga_recycler, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private  long mDirtyFlags = -1L;

    public LayoutRankalllistfragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutRankalllistfragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PullRecyclerView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relJtrq.setTag(null);
        this.relLabel.setTag(null);
        this.relRiqi.setTag(null);
        setRootTag(root);
        // Source ids are 1 for relRiqi, 2 for relJtrq and 3 for relLabel, matching the cases in
        // _internalCallbackOnClick.
        mCallback7 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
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
     * An unknown id leaves both variables untouched and returns false. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((RankAllListFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable RankAllListFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is cleared by the next pass but drives no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable RankViewModel Viewmodel) {
        // Only stores the field: nothing is marked dirty or notified, and this layout binds
        // nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankAllListFragment.ProxyClick click = mClick;
        // After construction the flags are 0x4, so all three listeners are attached. After
        // setClick alone the flags are 0x1, the test fails, and the pass just resets the flags to
        // 0.
        if ((dirtyFlags & 0x4L) != 0) {
            this.relJtrq.setOnClickListener(mCallback7);
            this.relLabel.setOnClickListener(mCallback8);
            this.relRiqi.setOnClickListener(mCallback6);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        RankAllListFragment.ProxyClick click = mClick;

        // sourceId comes from the listener that fired. An id outside 1 to 3 matches no case and
        // does nothing.
        switch(sourceId) {
            case 2: {
                // Each case checks for null, so a tap before setClick, or after setClick(null), is
                // ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.jtrq();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.label();
                }
                break;
            }
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.qiqibang();
                }
                break;
            }
        }
    }
}

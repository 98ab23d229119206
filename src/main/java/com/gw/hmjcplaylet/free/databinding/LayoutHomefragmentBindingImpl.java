/*
 * Wires the home fragment layout by pulling its views out of the inflated tree, attaching one
 * click listener to rlSearch on the first binding pass, and forwarding each tap to the current
 * ProxyClick's search(). Binding state lives in mDirtyFlags under the object's lock: invalidateAll
 * sets 0x4, setClick sets 0x1, and executeBindings takes and clears the whole word. Only 0x4
 * causes work, so the listener is attached once, yet a later setClick still takes effect because
 * the handler reads mClick at tap time.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.generated.callback.OnClickListener;
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelFragment;
import com.gw.hmjcplaylet.free.ui.fragment.channnel.ChannelViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LayoutHomefragmentBindingImpl extends LayoutHomefragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and rlSearch, are
        // not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.viewpager_linear, 4);
        sViewsWithIds.put(R.id.magic_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback5;
    private  long mDirtyFlags = -1L;

    public LayoutHomefragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size, which is the largest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomefragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MagicIndicator) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (ViewPager2) bindings[6]
            , (RelativeLayout) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSearch.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId this listener's taps carry into _internalCallbackOnClick.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits, and it is the only bit executeBindings
                // tests.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((ChannelFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable ChannelFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 1, that setVariable routes to setClick.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable ChannelViewModel Viewmodel) {
        // Only stores the field: it sets no dirty bit, sends no notification and requests no
        // rebind, and nothing in this layout reads the field.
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
        ChannelFragment.ProxyClick click = mClick;
        // After construction the flags are 0x4, so the listener is set. After a lone setClick the
        // flags are 0x1, so 0x1 & 0x4 is 0 and the pass only clears them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlSearch.setOnClickListener(mCallback5);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        ChannelFragment.ProxyClick click = mClick;

        // sourceId is not checked because only one listener, id 1, exists. A null mClick makes the
        // tap a no-op instead of throwing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.search();
        }
    }
}

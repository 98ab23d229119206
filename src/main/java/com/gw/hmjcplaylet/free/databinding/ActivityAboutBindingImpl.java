/*
 * Concrete binding for the about layout. The constructor collects five tagged views, passes the
 * two id'd ones to the parent, keeps the three unnamed ones, makes one click callback for each
 * source id, and calls invalidateAll. mDirtyFlags, read and written under synchronized(this),
 * records pending work: 0x1 after setClick and 0x2 after invalidateAll. executeBindings attaches
 * the callbacks only when 0x2 is set. A tap returns through _internalCallbackOnClick, which reads
 * mClick at the moment of the tap.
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
import com.gw.hmjcplaylet.free.generated.callback.OnClickListener;
import com.gw.hmjcplaylet.free.ui.acitivty.mine.AboutActivity;

/**
 * Routes the two agreement links to ProxyClick: source 1 to yhxy and source 2 to yszc.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 hold the root and the two click targets, and the ids take slots 3 and 4,
        // which is why mapBindings is asked for an array of five.
        sViewsWithIds.put(R.id.devModeLayout, 3);
        sViewsWithIds.put(R.id.logoLayout, 4);
    }
    @NonNull
    private final View mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    /**
     * mCallback10 carries source id 1 and mCallback11 carries source id 2; each keeps a reference
     * to this binding.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    /**
     * Starting at -1 (every bit set) keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces the value.
     */
    private  long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Both listeners are created once here and reused on every rebind, so the views never
        // receive a new listener object.
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Sets 0x2 and schedules the first pass of executeBindings, which is the pass that
        // attaches the two listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of adding to them. Dropping a pending
                // 0x1 does no harm, because no binding step reads that bit.
                mDirtyFlags = 0x2L;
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
        // Only BR.click is accepted. Any other id returns false and changes nothing, and a value
        // that is not a ProxyClick fails on the cast.
        if (BR.click == variableId) {
            setClick((AboutActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClick(@Nullable AboutActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The 0x1 bit does not make executeBindings touch the listeners. A new click object
            // still takes effect on the next tap, because the callback reads mClick at that time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.click are told about the change before the rebind is scheduled.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a change made while the rest of
            // this pass runs schedules a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // For example, after only setClick the flags are 0x1, and 0x1 & 0x2 is 0, so nothing
        // happens here; after invalidateAll they are 0x2 and both listeners are attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        // If click is null when a view is tapped, the tap does nothing; it does not fail.
        AboutActivity.ProxyClick click = mClick;
        // Source ids other than 1 and 2 match neither case, so nothing runs.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.yhxy();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.yszc();
                }
                break;
            }
        }
    }
}

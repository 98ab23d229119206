/*
 * Maps the agreement layout's WebView into a slot by its id and keeps one dirty flag, but binds
 * nothing to the view. A static table assigns web_view to slot 1, the constructor passes that slot
 * to the base class as webView, then tags the root with this binding and calls invalidateAll. Each
 * binding pass only clears the flag.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.hmjcplaylet.free.R;

/**
 * Concrete binding with no variables: binding does no view work and only clears the flags.
 */
public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The table sends layout id web_view to slot 1, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    @NonNull
    private final View mboundView0;
    private  long mDirtyFlags = -1L;

    public ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the WebView listed in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the webView field, so it must match the index in the id table.
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock that also guards the read in hasPendingBindings and the
                // clear in executeBindings.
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
            // Holds no variables; nothing is stored and the result is true for any id.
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

/*
 * Wires the settings screen's clickable rows and two switch buttons to a click handler supplied
 * through setClick. The constructor creates ten listener objects once, each carrying a source id,
 * and executeBindings attaches them to their views only on a full-invalidate pass. A click calls
 * back into _internalCallbackOnClick, which reads the current handler and calls the method for
 * that source id. Two dirty bits are tracked: 0x1 for a new handler and 0x2 for a full rebind.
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

import com.gw.hmjcplaylet.free.BR;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.generated.callback.OnClickListener;
import com.gw.hmjcplaylet.free.ui.acitivty.mine.SettingsActivity;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Routes the settings rows to ProxyClick by source id: 1 zxzh, 2 bftz (toggleButton), 3 xzbf,
 * 4 xzKg (toggleButton3), 5 qchc, 6 bbgx, 7 hp, 8 jyfk, 9 yhxy, 10 login (tvSrue).
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_view_clear_cache_size, 11);
        sViewsWithIds.put(R.id.img_gdsz2, 12);
        sViewsWithIds.put(R.id.img_yjfkhp, 13);
        sViewsWithIds.put(R.id.img_yjfk2, 14);
        sViewsWithIds.put(R.id.img_yhfuxy, 15);
    }
    @NonNull
    private final View mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView6;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private  long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0, the ten listener targets at 1 to 10, and the five id-only
        // views at 11 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the typed views to the base constructor; each cast must match the view's type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (SwitchButton) bindings[2]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (View) bindings[0];
        // Each bound view's layout tag is cleared once mapBindings has used it to place the view
        // in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.toggleButton.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.toggleButton3.setTag(null);
        this.rlClearCache.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.reHp.setTag(null);
        this.reYjfk.setTag(null);
        this.rlYhfuxy.setTag(null);
        this.tvSrue.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        // Each listener keeps this binding and a fixed source id; ids 1 to 10 are exactly the
        // switch cases in _internalCallbackOnClick, so the two must change together.
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        mCallback23 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 5);
        mCallback26 = new OnClickListener(this, 6);
        mCallback27 = new OnClickListener(this, 7);
        mCallback28 = new OnClickListener(this, 8);
        mCallback29 = new OnClickListener(this, 9);
        mCallback30 = new OnClickListener(this, 10);
        // Sets 0x2 and schedules the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but nothing is lost: executeBindings acts only on
                // 0x2, and the handler is read when a click happens.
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
        // Only BR.click is accepted; any other id returns false and changes nothing.
        if (BR.click == variableId) {
            // A value of any other type throws ClassCastException here.
            setClick((SettingsActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClick(@Nullable SettingsActivity.ProxyClick Click) {
        // The handler is stored before the bit is set, so a click arriving right after this line
        // already reaches the new handler.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 on its own causes no view work, so a pass that sees only 0x1 changes
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the click property changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set by another thread during the
        // pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so all ten listeners are attached. A
        // later setClick alone leaves 0x1, this test fails, and the existing listeners stay valid
        // because they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback21);
            this.toggleButton.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
            this.toggleButton3.setOnClickListener(mCallback24);
            this.rlClearCache.setOnClickListener(mCallback25);
            this.mboundView6.setOnClickListener(mCallback26);
            this.reHp.setOnClickListener(mCallback27);
            this.reYjfk.setOnClickListener(mCallback28);
            this.rlYhfuxy.setOnClickListener(mCallback29);
            this.tvSrue.setOnClickListener(mCallback30);
        }
    }

    /**
     * Common entry point for all ten listeners; it receives the listener's source id and the
     * clicked view, which it does not use.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        // Reads the handler once into a local, so a setClick on another thread cannot make it null
        // between the check and the call.
        SettingsActivity.ProxyClick click = mClick;
        // Source ids outside 1 to 10 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // With no handler set, the click is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.zxzh();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.bftz();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.xzbf();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.xzKg();
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.qchc();
                }
                break;
            }
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.bbgx();
                }
                break;
            }
            case 7: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.hp();
                }
                break;
            }
            case 8: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.jyfk();
                }
                break;
            }
            case 9: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.yhxy();
                }
                break;
            }
            case 10: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
        }
    }
}

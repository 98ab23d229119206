/*
 * Wires the profile page: ten clickable rows each get a fixed OnClickListener carrying a source id
 * from 1 to 10, and every click funnels into _internalCallbackOnClick, which calls the matching
 * ProxyClick method on whatever handler is held at that moment. The constructor maps 41 views:
 * slot 0 is the root, slots 1 to 10 the clickable rows, and slots 11 to 40 the views listed in
 * sViewsWithIds, all handed to the parent constructor. In mDirtyFlags, 0x1 marks the click
 * variable and 0x4 a full rebind; executeBindings attaches the listeners only when 0x4 is set.
 */
package com.gw.hmjcplaylet.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.gw.hmjcplaylet.free.BR;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.generated.callback.OnClickListener;
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineFragment;
import com.gw.hmjcplaylet.free.ui.fragment.mine.MineViewModel;

/**
 * Routes the profile rows to ProxyClick by source id: 1 ziliao, 2 qianbao, 3 shangdian,
 * 4 zuijinshouting, 5 downloads, 6 xiaoxi, 7 feedbank, 8 setting, 9 zhuxiao, 10 tuichudenglu.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot, 11 to 40; slots 1 to 10 are absent because those
        // rows are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.tv_ID, 13);
        sViewsWithIds.put(R.id.tv_jianjie, 14);
        sViewsWithIds.put(R.id.lin_lin, 15);
        sViewsWithIds.put(R.id.tv_wallet, 16);
        sViewsWithIds.put(R.id.tv_store, 17);
        sViewsWithIds.put(R.id.tv_xx_hd, 18);
        sViewsWithIds.put(R.id.img_ls, 19);
        sViewsWithIds.put(R.id.tv_ls, 20);
        sViewsWithIds.put(R.id.img_ls2, 21);
        sViewsWithIds.put(R.id.img_load, 22);
        sViewsWithIds.put(R.id.tv_load, 23);
        sViewsWithIds.put(R.id.img_load2, 24);
        sViewsWithIds.put(R.id.img_jsjl, 25);
        sViewsWithIds.put(R.id.tv_jsjl, 26);
        sViewsWithIds.put(R.id.img_jsjl2, 27);
        sViewsWithIds.put(R.id.img_fb, 28);
        sViewsWithIds.put(R.id.tv_fb, 29);
        sViewsWithIds.put(R.id.img_fb2, 30);
        sViewsWithIds.put(R.id.img_shijian, 31);
        sViewsWithIds.put(R.id.tv_shijian, 32);
        sViewsWithIds.put(R.id.img_shijian2, 33);
        sViewsWithIds.put(R.id.img_zxdl, 34);
        sViewsWithIds.put(R.id.tv_zxdl, 35);
        sViewsWithIds.put(R.id.img_zxdl2, 36);
        sViewsWithIds.put(R.id.img_tcdl, 37);
        sViewsWithIds.put(R.id.tv_tcdl, 38);
        sViewsWithIds.put(R.id.img_tcdl2, 39);
        // The highest slot, 40, is why the constructor asks mapBindings for 41 entries.
        sViewsWithIds.put(R.id.ic_My_arrow, 40);
    }
    @NonNull
    private final View mboundView0;
    /**
     * Listeners for source ids 1 through 10 in order; each is created once and reused on every
     * full rebind.
     */
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback40;
    /**
     * Starts at -1, every bit set, so the binding counts as pending before invalidateAll narrows
     * it to 0x4.
     */
    private  long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 slots: index 0 for the root plus indices 1 to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first is
        // slot 40 and the second slot 11 cast to SimpleDraweeView. A view inflated with a
        // different class would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[40]
            , (SimpleDraweeView) bindings[11]
            , (ImageView) bindings[28]
            , (ImageView) bindings[30]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (ImageView) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[31]
            , (ImageView) bindings[33]
            , (ImageView) bindings[37]
            , (ImageView) bindings[39]
            , (ImageView) bindings[34]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[29]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[26]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[32]
            , (TextView) bindings[17]
            , (TextView) bindings[38]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[35]
            );
        // Root from slot 0; its binding tag is cleared and setRootTag then stores this binding on
        // the root.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The ten clickable rows, slots 1 to 10, have their binding tags cleared now that they are
        // mapped.
        this.relHead.setTag(null);
        this.linQianbao.setTag(null);
        this.linShangdian.setTag(null);
        this.reLishi.setTag(null);
        this.reLoad.setTag(null);
        this.reJsjl.setTag(null);
        this.reFb.setTag(null);
        this.reShijian.setTag(null);
        this.reZxdl.setTag(null);
        this.reTcdl.setTag(null);
        setRootTag(root);
        // Source id N here is case N in _internalCallbackOnClick; for example mCallback35 carries
        // 5 and leads to downloads.
        mCallback31 = new OnClickListener(this, 1);
        mCallback32 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 4);
        mCallback35 = new OnClickListener(this, 5);
        mCallback36 = new OnClickListener(this, 6);
        mCallback37 = new OnClickListener(this, 7);
        mCallback38 = new OnClickListener(this, 8);
        mCallback39 = new OnClickListener(this, 9);
        mCallback40 = new OnClickListener(this, 10);
        // Sets bit 0x4 and schedules the first pass, which attaches all ten listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs pending bits; 0x4 alone is enough because
                // executeBindings tests only that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a 0x1 left by setClick until the next pass
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts two variable ids; any other id returns false to report that the layout lacks
        // that variable.
        if (BR.click == variableId) {
            setClick((MineFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            // The cast throws ClassCastException if the value is not a MineViewModel.
            setViewmodel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClick(@Nullable MineFragment.ProxyClick Click) {
        // Stored before the bit is raised; clicks read this field directly, so the new handler
        // applies even before the rebind runs.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // With only 0x1 set, executeBindings finds 0x1 & 0x4 = 0 and attaches nothing; the
        // listeners already attached keep working.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable MineViewModel Viewmodel) {
        // Only stores the model: no dirty bit, no notification and no rebind, and executeBindings
        // never reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a setClick racing with this pass
            // leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so all ten listeners attach; a
        // later setClick leaves 0x1 and this test fails.
        if ((dirtyFlags & 0x4L) != 0) {
            this.relHead.setOnClickListener(mCallback31);
            this.linQianbao.setOnClickListener(mCallback32);
            this.linShangdian.setOnClickListener(mCallback33);
            this.reLishi.setOnClickListener(mCallback34);
            this.reLoad.setOnClickListener(mCallback35);
            this.reJsjl.setOnClickListener(mCallback36);
            this.reFb.setOnClickListener(mCallback37);
            this.reShijian.setOnClickListener(mCallback38);
            this.reZxdl.setOnClickListener(mCallback39);
            this.reTcdl.setOnClickListener(mCallback40);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean clickJavaLangObjectNull = false;
        // Handler read once into a local; if it is null the click does nothing, and ids outside 1
        // to 10 match no case.
        MineFragment.ProxyClick click = mClick;
        switch(sourceId) {
            // Source 1 comes from relHead via mCallback31.
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.ziliao();
                }
                break;
            }
            // Source 2 comes from linQianbao via mCallback32.
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.qianbao();
                }
                break;
            }
            // Source 3 comes from linShangdian via mCallback33.
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.shangdian();
                }
                break;
            }
            // Source 4 comes from reLishi via mCallback34.
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.zuijinshouting();
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.downloads();
                }
                break;
            }
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.xiaoxi();
                }
                break;
            }
            case 7: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.feedbank();
                }
                break;
            }
            case 8: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.setting();
                }
                break;
            }
            // Source 9 comes from reZxdl via mCallback39.
            case 9: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.zhuxiao();
                }
                break;
            }
            // Source 10 comes from reTcdl via mCallback40, the last listener.
            case 10: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.tuichudenglu();
                }
                break;
            }
        }
    }
}

/*
 * Binds an AmountViewData to the currency input layout by observing its unit LiveData. setViewData
 * and unit changes each set a dirty bit and request a rebind. executeBindings then re-reads the
 * unit and passes the same string to two adapters. One adapter hides the currency code view when
 * the string has no text, and the other shows the symbol in the unit view.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountBindingAdapter;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public class DsInputCurrencyBindingImpl extends DsInputCurrencyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 unit LiveData changed, 2 new viewData, 4 full rebind; read and written only under
     * this object's lock.
     */
    private long mDirtyFlags;

    public DsInputCurrencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the holder, 1 the unit view, 2 the currency code view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DsInputCurrencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the unit LiveData at localFieldId 0.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (LinearLayoutCompat) bindings[0]);
        this.mDirtyFlags = -1L;
        this.amountInputCurrencyCode.setTag((Object) null);
        this.amountInputUnity.setTag((Object) null);
        this.currencyInputHolder.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the mask 7 used by executeBindings, so the first pass binds the
            // unit.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false and requests no rebind.
        return localFieldId != 0 ? false : this.onChangeViewDataUnit((MutableLiveData) object, fieldId);
    }

    /**
     * Only a whole-value change (BR._all) sets bit 1; other field ids are ignored.
     */
    private boolean onChangeViewDataUnit(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 makes the next pass re-register the unit source of the new object; a null viewData
     * unregisters it and sends a null unit to both adapters.
     */
    public void setViewData(AmountViewData viewData) {
        this.mViewData = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.viewData == variableId) {
            this.setViewData((AmountViewData) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change during the view updates
            // schedule another pass rather than be lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AmountViewData mViewData = this.mViewData;

        String unit = null;
        // Mask 7 covers all three bits, so any change re-reads the unit and updates both views
        // together.
        if ((mDirtyFlags & 7L) != 0L) {
            LiveData<String> viewDataUnit = null;
            if (mViewData != null) {
                viewDataUnit = mViewData.getUnit();
            }

            // A null LiveData removes the previous observer on slot 0.
            this.updateLiveDataRegistration(0, viewDataUnit);
            if (viewDataUnit != null) {
                unit = viewDataUnit.getValue();
            }
        }

        if ((mDirtyFlags & 7L) != 0L) {
            AmountBindingAdapter.invisibleWhenNoText(this.amountInputCurrencyCode, unit);
            AmountBindingAdapter.showCurrencySymbol(this.amountInputUnity, unit);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}

/*
 * Keeps the spinner-button layout in step with a SpinnerButtonViewData by copying the LiveData
 * values it exposes into the holder, title, validation icon, button and error message views. Each
 * observed LiveData has a registration id from 0 to 10. When one changes, onFieldChange routes to
 * an onChange method that sets that id's bit in mDirtyFlags, and setViewData and invalidateAll set
 * bits 2048 and 8192. executeBindings takes and clears the bits, re-reads only the values whose
 * bit groups are dirty, re-registers their LiveData and pushes the results through the binding
 * adapters. Clicks on the button call the view data's showDialog function.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonBindingAdapter;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DsSpinnerButtonBindingImpl extends DsSpinnerButtonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The one click listener, created in the constructor with source id 1. It forwards to
     * _internalCallbackOnClick and is attached to the button only on a full rebind.
     */
    private final View.OnClickListener mCallback16;
    /**
     * Pending work, guarded by synchronized(this). Bits 1 through 1024 map to LiveData
     * registrations 0 through 10, 2048 to a new view data and 8192 to a full invalidation. It
     * starts as all ones, but the constructor's invalidateAll replaces that with 8192.
     */
    private long mDirtyFlags = -1L;

    public DsSpinnerButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the 5 views of the layout, and the private constructor relies on their
        // array order: holder, title, icon, button, error message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DsSpinnerButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData registration slots, one for each id handled in
        // onFieldChange.
        super(bindingComponent, root, 11, (AppCompatTextView) bindings[4], (AppCompatButton) bindings[3],
                (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        // mapBindings uses the tags to locate the views, and they are reset to null once the views
        // are resolved.
        errorMessage.setTag(null);
        spinnerButton.setTag(null);
        spinnerButtonHolder.setTag(null);
        spinnerIcon.setTag(null);
        title.setTag(null);
        setRootTag(root);
        mCallback16 = new OnClickListener(this, 1);
        // Schedules the first full pass with bit 8192, which every mask in executeBindings
        // includes.
        invalidateAll();
    }

    /**
     * Each onChange method accepts only BR._all, the id reported for a LiveData value change, then
     * sets its own bit and returns true so the base class treats the binding as dirty. Any other
     * field id returns false and changes nothing. Bit 256 here reruns the error-message visibility
     * step.
     */
    private boolean onChangeViewDataErrorMessageText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 128 reapplies the error message text appearance.
     */
    private boolean onChangeViewDataErrorMessageTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 16 resets the button hint.
     */
    private boolean onChangeViewDataHintText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 reapplies the button's enabled state.
     */
    private boolean onChangeViewDataIsEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 8 recomputes the button background and the validation icon colour.
     */
    private boolean onChangeViewDataIsValid(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 64 comes from the same isValid() LiveData registered a second time as id 6, and it
     * drives only the error-message visibility.
     */
    private boolean onChangeViewDataIsValid1(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 512 reapplies the holder visibility.
     */
    private boolean onChangeViewDataIsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 resets the button label text.
     */
    private boolean onChangeViewDataLabelText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 1 recomputes the title visibility and the icon colour, both of which depend on the title
     * text.
     */
    private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 4 reapplies the title text appearance.
     */
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 2 recomputes the validation icon.
     */
    private boolean onChangeViewDataValidationIcons(MutableLiveData<SpinnerButtonViewData.ValidationIcons> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view data is read at click time, so one set after binding is used. sourceId is not
        // checked because only one callback exists. A null view data or a null showDialog makes
        // the click do nothing.
        SpinnerButtonViewData viewData = this.mViewData;
        if (viewData == null) {
            return;
        }
        Function0<Unit> showDialog = viewData.getShowDialog();
        if (showDialog != null) {
            showDialog.invoke();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SpinnerButtonViewData viewData = this.mViewData;
        boolean isValidBackground;
        CharSequence hintText;
        TextViewData.Implementation errorMessageViewData;
        CharSequence errorMessageText;
        int titleVisibility;
        int titleTextAppearance;
        TextViewData.Implementation titleViewData;
        boolean isEnabled;
        int errorMessageTextAppearance;
        CharSequence labelText;
        Boolean isValidForErrorMessage;
        Boolean isVisible;
        Boolean isValid;
        SpinnerButtonViewData.ValidationIcons validationIcons;
        CharSequence titleText;
        // When none of bits 1 through 2048 or 8192 is set, every value keeps its default. Each
        // view step below tests a subset of these bits, so no view is touched.
        if ((0x2fffL & dirtyFlags) != 0L) {
            // 0x280b groups the inputs of the icon step: title text (1), validation icons (2),
            // isValid (8), new view data (2048) and full rebind (8192). For example, a change of
            // isValid alone gives 8 & 0x280b = 8, so both icons and isValid are re-read.
            long validationFlags = dirtyFlags & 0x280bL;
            if (validationFlags != 0L) {
                LiveData validationIconsData;
                LiveData isValidData;
                if (viewData != null) {
                    validationIconsData = viewData.getValidationIcons();
                    isValidData = viewData.isValid();
                } else {
                    validationIconsData = null;
                    isValidData = null;
                }
                // Re-registering with the LiveData of the current view data keeps the observers on
                // the object now bound. With no view data, null is registered.
                updateLiveDataRegistration(1, validationIconsData);
                updateLiveDataRegistration(3, isValidData);
                validationIcons = validationIconsData != null
                        ? (SpinnerButtonViewData.ValidationIcons) validationIconsData.getValue() : null;
                if (isValidData != null) {
                    isValid = (Boolean) isValidData.getValue();
                } else {
                    isValid = null;
                }
                // The background needs only isValid, so it uses the narrower mask 0x2808.
                // safeUnbox turns a null value into false.
                if ((dirtyFlags & 0x2808L) != 0L) {
                    isValidBackground = ViewDataBinding.safeUnbox(isValid);
                } else {
                    isValidBackground = false;
                }
            } else {
                validationIcons = null;
                isValid = null;
                isValidBackground = false;
            }
            // The hint text follows bit 16 plus the two global bits. The hint object is only
            // looked up here and is not kept.
            if ((dirtyFlags & 0x2810L) != 0L) {
                TextViewData.Implementation hint;
                if (viewData != null) {
                    hint = viewData.getHint();
                } else {
                    hint = null;
                }
                LiveData hintTextData;
                if (hint != null) {
                    hintTextData = hint.getText();
                } else {
                    hintTextData = null;
                }
                updateLiveDataRegistration(4, hintTextData);
                if (hintTextData != null) {
                    hintText = (CharSequence) hintTextData.getValue();
                } else {
                    hintText = null;
                }
            } else {
                hintText = null;
            }
            // 0x29c0 covers error appearance (128), error text (256) and the second isValid
            // registration (64), so the error message view data is fetched once for whichever of
            // these is dirty.
            if ((0x29c0L & dirtyFlags) != 0L) {
                if (viewData != null) {
                    errorMessageViewData = viewData.getErrorMessage();
                } else {
                    errorMessageViewData = null;
                }
                if ((dirtyFlags & 0x2880L) != 0L) {
                    LiveData errorMessageTextAppearanceData;
                    if (errorMessageViewData != null) {
                        errorMessageTextAppearanceData = errorMessageViewData.getTextAppearance();
                    } else {
                        errorMessageTextAppearanceData = null;
                    }
                    updateLiveDataRegistration(7, errorMessageTextAppearanceData);
                    // A missing LiveData or a null value becomes appearance 0 through safeUnbox.
                    errorMessageTextAppearance = ViewDataBinding.safeUnbox(errorMessageTextAppearanceData != null
                            ? (Integer) errorMessageTextAppearanceData.getValue() : null);
                } else {
                    errorMessageTextAppearance = 0;
                }
                if ((dirtyFlags & 0x2940L) != 0L) {
                    LiveData errorMessageTextData;
                    if (errorMessageViewData != null) {
                        errorMessageTextData = errorMessageViewData.getText();
                    } else {
                        errorMessageTextData = null;
                    }
                    updateLiveDataRegistration(8, errorMessageTextData);
                    if (errorMessageTextData != null) {
                        errorMessageText = (CharSequence) errorMessageTextData.getValue();
                    } else {
                        errorMessageText = null;
                    }
                } else {
                    errorMessageText = null;
                }
            } else {
                errorMessageTextAppearance = 0;
                errorMessageText = null;
                errorMessageViewData = null;
            }
            if ((dirtyFlags & 0x2820L) != 0L) {
                LiveData isEnabledData;
                if (viewData != null) {
                    isEnabledData = viewData.isEnabled();
                } else {
                    isEnabledData = null;
                }
                updateLiveDataRegistration(5, isEnabledData);
                isEnabled = ViewDataBinding.safeUnbox(isEnabledData != null ? (Boolean) isEnabledData.getValue() : null);
            } else {
                isEnabled = false;
            }
            // This is the same isValid() LiveData as above, registered again as id 6 so its
            // changes set bit 64 and reach the error message step under mask 0x2940.
            if ((dirtyFlags & 0x2940L) != 0L) {
                LiveData isValidData;
                if (viewData != null) {
                    isValidData = viewData.isValid();
                } else {
                    isValidData = null;
                }
                updateLiveDataRegistration(6, isValidData);
                if (isValidData != null) {
                    isValidForErrorMessage = (Boolean) isValidData.getValue();
                } else {
                    isValidForErrorMessage = null;
                }
            } else {
                isValidForErrorMessage = null;
            }
            // 0x280f adds title appearance (4) to the validation bits. The title text is read only
            // when validationFlags is set, because it feeds both the icon step and the title
            // visibility.
            if ((dirtyFlags & 0x280fL) != 0L) {
                if (viewData != null) {
                    titleViewData = viewData.getTitle();
                } else {
                    titleViewData = null;
                }
                if (validationFlags != 0L) {
                    LiveData titleTextData;
                    if (titleViewData != null) {
                        titleTextData = titleViewData.getText();
                    } else {
                        titleTextData = null;
                    }
                    titleTextAppearance = 0;
                    updateLiveDataRegistration(0, titleTextData);
                    if (titleTextData != null) {
                        titleText = (CharSequence) titleTextData.getValue();
                    } else {
                        titleText = null;
                    }
                    // Title visibility is recomputed only for bit 1 or the global bits. For
                    // example, a null title text gives GONE, while any non-null text, even an
                    // empty one, gives VISIBLE.
                    long titleTextFlags = dirtyFlags & 0x2801L;
                    if (titleTextFlags != 0L) {
                        boolean titleTextMissing = titleText == null;
                        if (titleTextFlags != 0L) {
                            dirtyFlags |= titleTextMissing ? 32768L : 16384L;
                        }
                        // the title is hidden (GONE) when it has no text
                        if (titleTextMissing) {
                            titleVisibility = View.GONE;
                        } else {
                            titleVisibility = View.VISIBLE;
                        }
                    } else {
                        titleVisibility = 0;
                    }
                } else {
                    titleTextAppearance = 0;
                    titleVisibility = 0;
                    titleText = null;
                }
                // The title appearance is read only for bit 4 or the global bits. Otherwise it
                // stays 0 and is not applied, because its view step uses the same mask.
                if ((dirtyFlags & 0x2804L) != 0L) {
                    LiveData titleTextAppearanceData;
                    if (titleViewData != null) {
                        titleTextAppearanceData = titleViewData.getTextAppearance();
                    } else {
                        titleTextAppearanceData = null;
                    }
                    updateLiveDataRegistration(2, titleTextAppearanceData);
                    titleTextAppearance = ViewDataBinding.safeUnbox(titleTextAppearanceData != null
                            ? (Integer) titleTextAppearanceData.getValue() : null);
                }
            } else {
                titleTextAppearance = 0;
                titleVisibility = 0;
                titleViewData = null;
                titleText = null;
            }
            // Holder visibility follows bit 512, and a null isVisible is passed on unchanged to
            // VisibilityViewDataBinding.
            if ((dirtyFlags & 0x2a00L) != 0L) {
                LiveData isVisibleData;
                if (viewData != null) {
                    isVisibleData = viewData.isVisible();
                } else {
                    isVisibleData = null;
                }
                updateLiveDataRegistration(9, isVisibleData);
                if (isVisibleData != null) {
                    isVisible = (Boolean) isVisibleData.getValue();
                } else {
                    isVisible = null;
                }
            } else {
                isVisible = null;
            }
            // The button label text follows bit 1024, which is registration id 10.
            if ((dirtyFlags & 0x2c00L) != 0L) {
                TextViewData.Implementation label;
                if (viewData != null) {
                    label = viewData.getLabel();
                } else {
                    label = null;
                }
                LiveData labelTextData;
                if (label != null) {
                    labelTextData = label.getText();
                } else {
                    labelTextData = null;
                }
                updateLiveDataRegistration(10, labelTextData);
                if (labelTextData != null) {
                    labelText = (CharSequence) labelTextData.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
        } else {
            // These defaults are never applied, because every view step below is gated by bits
            // that are all clear on this path.
            isEnabled = false;
            errorMessageTextAppearance = 0;
            isValidBackground = false;
            titleVisibility = 0;
            titleTextAppearance = 0;
            titleText = null;
            isValid = null;
            titleViewData = null;
            isValidForErrorMessage = null;
            labelText = null;
            errorMessageText = null;
            hintText = null;
            errorMessageViewData = null;
            isVisible = null;
            validationIcons = null;
        }
        // The whole TextViewData objects go to the adapters only when the view data itself changes
        // or on a full rebind. Their individual LiveData fields are handled by the finer steps
        // below.
        if ((dirtyFlags & 0x2800L) != 0L) {
            TextBindingAdapter.setTextViewDataText(this.errorMessage, errorMessageViewData);
            TextBindingAdapter.setTextViewDataText(this.title, titleViewData);
        }
        if ((dirtyFlags & 0x2880L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.errorMessage, errorMessageTextAppearance);
        }
        // Error-message visibility combines the error text with the isValid value from
        // registration 6.
        if ((dirtyFlags & 0x2940L) != 0L) {
            SpinnerButtonBindingAdapter.onSpinnerButtonErrorMessageVisibility(this.errorMessage, errorMessageText,
                    isValidForErrorMessage);
        }
        if ((dirtyFlags & 0x2820L) != 0L) {
            this.spinnerButton.setEnabled(isEnabled);
        }
        if ((dirtyFlags & 0x2810L) != 0L) {
            this.spinnerButton.setHint(hintText);
        }
        // The listener object never changes, so it is attached only on a full rebind. Bit 2048
        // from setViewData alone does not reattach it.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.spinnerButton.setOnClickListener(mCallback16);
        }
        if ((0x2c00L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinnerButton, labelText);
        }
        // The background follows isValid under mask 0x2808, which is bit 8 plus the global bits.
        if ((0x2808L & dirtyFlags) != 0L) {
            SpinnerButtonBindingAdapter.onSpinnerButtonBackground(this.spinnerButton, isValidBackground);
        }
        if ((0x2a00L & dirtyFlags) != 0L) {
            VisibilityViewDataBinding.setVisibility(this.spinnerButtonHolder, isVisible);
        }
        // The icon colour takes the validation icons, isValid and the title text. It runs for
        // exactly the bits of validationFlags, so all three were freshly read in this pass.
        if ((dirtyFlags & 0x280bL) != 0L) {
            SpinnerButtonBindingAdapter.onSpinnerValidationColor(this.spinnerIcon, validationIcons, isValid, titleText);
        }
        if ((0x2804L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.title, titleTextAppearance);
        }
        // Applies the GONE or VISIBLE value computed from the title text.
        if ((dirtyFlags & 0x2801L) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 8192 alone is enough: every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration, and fieldId is the property id.
        // An unknown id reports no change.
        switch (localFieldId) {
            // Registration id n always sets bit 1 << n. For example, id 8 (error text) sets 256
            // and id 10 (label text) sets 1024.
            case 0:
                return onChangeViewDataTitleText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewDataValidationIcons((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewDataTitleTextAppearance((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewDataIsValid((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewDataHintText((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewDataIsEnabled((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewDataIsValid1((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewDataErrorMessageTextAppearance((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewDataErrorMessageText((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewDataIsVisible((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewDataLabelText((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewData == variableId) {
            setViewData((SpinnerButtonViewData) variable);
        } else if (BR.fragmentManager != variableId) {
            return false;
        } else {
            setFragmentManager((FragmentManager) variable);
        }
        return true;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        // The value is only stored. It sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mFragmentManager = fragmentManager;
    }

    @Override
    public void setViewData(SpinnerButtonViewData spinnerButtonViewData) {
        // Bit 2048 is in every mask, so a new view data re-reads every value and moves every
        // LiveData registration to the new object.
        this.mViewData = spinnerButtonViewData;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
}

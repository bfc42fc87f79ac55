/*
 * Binds a SearchViewData to the search input layout: the label, prefix, search icon, input icon,
 * edit field, error text and their holders. Each observed LiveData gets a local field id from 0 to
 * 14 and the dirty bit 1 << id. setViewData sets bit 0x8000 and invalidateAll sets 0x10000, while
 * a LiveData change reaches onFieldChange, which sets that field's bit and returns true so a
 * rebind is requested. executeBindings takes and clears the bits under the object lock, rereads
 * only the values whose masks match, re-registers their LiveData, and pushes the results to the
 * views through setters and binding adapters. Every mask contains 0x18000, so a new view data
 * object or a full invalidation refreshes every view.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchTextChangeListener;
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData;
import com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData;
import com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;

import java.util.List;

public class DsInputSearchBindingImpl extends DsInputSearchBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id through this table instead
     * of by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier goes into slot 8, the last of the nine slots that mapBindings fills.
        sViewsWithIds.put(com.evvetia.phenix.core.designsystem.R.id.search_label_barrier, 8);
    }
    /**
     * Bits 0 to 14 follow the local field ids, 0x8000 marks a new view data and 0x10000 a full
     * invalidation. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * replaces the value with 0x10000.
     */
    private long mDirtyFlags = -1L;

    public DsInputSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 9-slot array: slots 0 to 7 hold the tagged
        // views and slot 8 holds the barrier found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DsInputSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observable local fields, ids 0 to 14. It must agree with the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchEditText) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        // The tags that let mapBindings find these views are no longer needed once each view is
        // held in a field.
        this.prefix.setTag(null);
        this.searchError.setTag(null);
        this.searchHolder.setTag(null);
        this.searchIcon.setTag(null);
        this.searchInputEditText.setTag(null);
        this.searchInputHolder.setTag(null);
        this.searchInputIcon.setTag(null);
        this.searchLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets 0x10000 so the first pass runs every block even before a view data is set. With a
        // null viewData every read falls back to null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. 0x10000 is part of every mask, so any other pending bit
            // would add no work to the next pass.
            mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including one set by a LiveData change that has not been processed yet,
            // counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewData belongs to this layout. Any other id returns false and changes nothing.
        // A value of another type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((SearchViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(SearchViewData ViewData) {
        // The field is written before the bit is raised, so the pass requested below reads the new
        // object. Bit 0x8000 is in every mask, so all views refresh and every LiveData
        // registration moves to the new object's LiveData.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that its viewData property changed.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id given to updateLiveDataRegistration when that LiveData was
        // registered. Each case routes to the handler that owns that id's bit. An unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataInputListenerMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataIcons((MutableLiveData<CommonInputFieldViewData.Icons>) object, fieldId);
            case 3 :
                return onChangeViewDataInputType((MutableLiveData<InputTypeViewData>) object, fieldId);
            case 4 :
                return onChangeViewDataInputFilters((MutableLiveData<List<InputFilter>>) object, fieldId);
            case 5 :
                return onChangeViewDataCustomId((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataSearchPrefixTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewDataInputListenerIsValid((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewDataTransformations((MutableLiveData<SearchTextChangeListener>) object, fieldId);
            case 9 :
                return onChangeViewDataLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewDataDefaultMessage((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewDataImeOptions((MutableLiveData<ImeOptionViewData>) object, fieldId);
            case 12 :
                return onChangeViewDataRules((MutableLiveData<List<SearchValidator>>) object, fieldId);
            case 13 :
                return onChangeViewDataHintText((MutableLiveData<CharSequence>) object, fieldId);
            case 14 :
                return onChangeViewDataIsEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern. It ORs in 1 << localFieldId only when fieldId is
     * BR._all, the id used for a LiveData value change, and then returns true so a rebind follows.
     * Any other fieldId leaves the flags unchanged and returns false. For example, id 9 sets
     * 0x200.
     */
    private boolean onChangeViewDataInputListenerMessage(MutableLiveData<String> ViewDataInputListenerMessage, int fieldId) {
        if (fieldId == BR._all) {
            // The lock pairs with the one in executeBindings, so a bit set while a pass is reading
            // and clearing the flags is not lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The icons bit, 0x4, also pulls in the listener block. The icon adapter needs validity along
     * with the icons.
     */
    private boolean onChangeViewDataIcons(MutableLiveData<CommonInputFieldViewData.Icons> ViewDataIcons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInputType(MutableLiveData<InputTypeViewData> ViewDataInputType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInputFilters(MutableLiveData<List<InputFilter>> ViewDataInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCustomId(MutableLiveData<Integer> ViewDataCustomId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSearchPrefixTextAppearance(MutableLiveData<Integer> ViewDataSearchPrefixTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Validity, bit 0x80, feeds three outputs: the message adapter, the search icon and the input
     * background.
     */
    private boolean onChangeViewDataInputListenerIsValid(MutableLiveData<Boolean> ViewDataInputListenerIsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTransformations(MutableLiveData<SearchTextChangeListener> ViewDataTransformations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(MutableLiveData<Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDefaultMessage(MutableLiveData<String> ViewDataDefaultMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataImeOptions(MutableLiveData<ImeOptionViewData> ViewDataImeOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The rules bit, 0x1000, drives only the setRules call on the edit field.
     */
    private boolean onChangeViewDataRules(MutableLiveData<List<SearchValidator>> ViewDataRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHintText(MutableLiveData<CharSequence> ViewDataHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsEnabled(MutableLiveData<Boolean> ViewDataIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and is handled by the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false. Each setter below runs only under a mask that is
        // covered by the masks of the blocks that compute its inputs, so it never receives a
        // default that was skipped. Any new binding has to keep that rule.
        com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchTextChangeListener viewDataTransformationsGetValue = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataInputIcon = null;
        com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData viewDataImeOptionsGetValue = null;
        java.lang.CharSequence viewDataHintTextGetValue = null;
        java.lang.Boolean viewDataInputListenerIsValidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataSearchPrefixTextAppearanceGetValue = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLabel = null;
        boolean booleanViewDataIsEnabledGetValue = false;
        int viewDataLabelTextAppearanceGetValue = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataHint = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataSearchPrefixTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSearchPrefix = null;
        java.util.List<android.text.InputFilter> viewDataInputFiltersGetValue = null;
        androidx.lifecycle.LiveData<com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchTextChangeListener> viewDataTransformations = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData.Icons> viewDataIcons = null;
        java.lang.String viewDataInputListenerMessageGetValue = null;
        // The field is read once, so every block in this pass works from the same object.
        com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData viewData = mViewData;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData> viewDataInputType = null;
        androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData> viewDataImeOptions = null;
        androidx.lifecycle.LiveData<java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator>> viewDataRules = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsEnabled = null;
        java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator> viewDataRulesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataLabelTextAppearance = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataHintText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataInputListenerMessage = null;
        com.evvetia.phenix.core.designsystem.inputfields.InputTypeViewData viewDataInputTypeGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<android.text.InputFilter>> viewDataInputFilters = null;
        com.evvetia.phenix.core.designsystem.inputfields.search.BasicSearchInputListener viewDataInputListener = null;
        com.evvetia.phenix.core.designsystem.inputfields.common.CommonInputFieldViewData.Icons viewDataIconsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCustomId = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataInputListenerIsValid = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataDefaultMessage = null;
        java.lang.Integer viewDataCustomIdGetValue = null;
        int viewDataVisibilityIntGetValue = 0;
        java.lang.String viewDataDefaultMessageGetValue = null;

        // 0x1ffff covers all 17 bits, so any pending bit enters the reading phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Each step of the chain viewData, hint, text is null-checked. A null at any step
            // leaves the text LiveData null, registers null for id 13 so that the earlier observer
            // is dropped, and later passes a null hint to the edit field.
            if ((dirtyFlags & 0x1a000L) != 0) {
                    if (viewData != null) {
                        // read viewData.hint
                        viewDataHint = viewData.getHint();
                    }


                    if (viewDataHint != null) {
                        // read viewData.hint.text
                        viewDataHintText = viewDataHint.getText();
                    }
                    updateLiveDataRegistration(13, viewDataHintText);


                    if (viewDataHintText != null) {
                        // read viewData.hint.text.getValue()
                        viewDataHintTextGetValue = viewDataHintText.getValue();
                    }
            }
            // The input icon is a plain property, not LiveData. Nothing is registered for it, and
            // it is reread only for a new view data or a full invalidation.
            if ((dirtyFlags & 0x18000L) != 0) {
                    if (viewData != null) {
                        // read viewData.inputIcon
                        viewDataInputIcon = viewData.getInputIcon();
                    }
            }

            // If visibilityInt or its value is null, safeUnbox yields 0, which is View.VISIBLE, so
            // the holder stays shown.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(1, viewDataVisibilityInt);


                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            // Registering again on every matching pass keeps id 3 pointed at the LiveData of the
            // current view data object.
            if ((dirtyFlags & 0x18008L) != 0) {
                    if (viewData != null) {
                        // read viewData.inputType
                        viewDataInputType = viewData.getInputType();
                    }
                    updateLiveDataRegistration(3, viewDataInputType);


                    if (viewDataInputType != null) {
                        // read viewData.inputType.getValue()
                        viewDataInputTypeGetValue = viewDataInputType.getValue();
                    }
            }

            // The label object fetched here is also used by the 0x18000 apply block, whose mask
            // this one covers. A null text appearance unboxes to 0.
            if ((dirtyFlags & 0x18200L) != 0) {
                    if (viewData != null) {
                        // read viewData.label
                        viewDataLabel = viewData.getLabel();
                    }


                    if (viewDataLabel != null) {
                        // read viewData.label.textAppearance
                        viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(9, viewDataLabelTextAppearance);


                    // read viewData.label.textAppearance.getValue()
                    viewDataLabelTextAppearanceGetValue = ViewDataBinding.safeUnbox(viewDataLabelTextAppearance != null ? viewDataLabelTextAppearance.getValue() : null);
            }


            // The listener is fetched when its message (0x1), its validity (0x80), the default
            // message (0x400) or the icons (0x4) changed, and for 0x18000. Each of those outputs
            // reads the listener's LiveData.
            if ((dirtyFlags & 0x18485L) != 0) {
                    if (viewData != null) {
                        // read viewData.inputListener
                        viewDataInputListener = viewData.getInputListener();
                    }


                    // This narrower mask leaves out 0x4, because an icons change needs validity
                    // but not the message. For example, dirtyFlags 0x4 passes 0x18485 but fails
                    // 0x18481, so only isValid is reread.
                    if ((dirtyFlags & 0x18481L) != 0) {
                            if (viewDataInputListener != null) {
                                // read viewData.inputListener.message
                                viewDataInputListenerMessage = viewDataInputListener.getMessage();
                            }
                            updateLiveDataRegistration(0, viewDataInputListenerMessage);


                            if (viewDataInputListenerMessage != null) {
                                // read viewData.inputListener.message.getValue()
                                viewDataInputListenerMessageGetValue = viewDataInputListenerMessage.getValue();
                            }
                    }

                    // Validity is reread in every case of the outer mask. If the listener is null,
                    // id 7 is registered with null and the value stays null.
                    if (viewDataInputListener != null) {
                        // read viewData.inputListener.isValid()
                        viewDataInputListenerIsValid = viewDataInputListener.isValid();
                    }
                    updateLiveDataRegistration(7, viewDataInputListenerIsValid);


                    if (viewDataInputListenerIsValid != null) {
                        // read viewData.inputListener.isValid().getValue()
                        viewDataInputListenerIsValidGetValue = viewDataInputListenerIsValid.getValue();
                    }
            }
            // Uses the same mask as the onMessageUpdate call, which takes validity, message and
            // default message together. For example, a default message change sets 0x400: this
            // pass rereads all three and calls onMessageUpdate, but not invisibleWhenNoText,
            // because its mask 0x18001 lacks 0x400.
            if ((dirtyFlags & 0x18481L) != 0) {
                    if (viewData != null) {
                        // read viewData.defaultMessage
                        viewDataDefaultMessage = viewData.getDefaultMessage();
                    }

                    updateLiveDataRegistration(10, viewDataDefaultMessage);


                    if (viewDataDefaultMessage != null) {
                        // read viewData.defaultMessage.getValue()
                        viewDataDefaultMessageGetValue = viewDataDefaultMessage.getValue();
                    }
            }


            // The listener value is handed to the edit field as is; null when either link is
            // missing.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewData != null) {
                        // read viewData.transformations
                        viewDataTransformations = viewData.getTransformations();
                    }
                    updateLiveDataRegistration(8, viewDataTransformations);


                    if (viewDataTransformations != null) {
                        // read viewData.transformations.getValue()
                        viewDataTransformationsGetValue = viewDataTransformations.getValue();
                    }
            }
            // The ImeOptionViewData value, possibly null, goes to the imeOption adapter.
            if ((dirtyFlags & 0x18800L) != 0) {
                    if (viewData != null) {
                        // read viewData.imeOptions
                        viewDataImeOptions = viewData.getImeOptions();
                    }

                    updateLiveDataRegistration(11, viewDataImeOptions);


                    if (viewDataImeOptions != null) {
                        // read viewData.imeOptions.getValue()
                        viewDataImeOptionsGetValue = viewDataImeOptions.getValue();
                    }
            }
            // The rules list can be null when the view data or its LiveData is missing.
            if ((dirtyFlags & 0x19000L) != 0) {
                    if (viewData != null) {
                        // read viewData.rules
                        viewDataRules = viewData.getRules();
                    }

                    updateLiveDataRegistration(12, viewDataRules);


                    if (viewDataRules != null) {
                        // read viewData.rules.getValue()
                        viewDataRulesGetValue = viewDataRules.getValue();
                    }
            }
            // The filter list is passed unchanged, so a null list reaches setInputFilters as null.
            if ((dirtyFlags & 0x18010L) != 0) {
                    if (viewData != null) {
                        // read viewData.inputFilters
                        viewDataInputFilters = viewData.getInputFilters();
                    }

                    updateLiveDataRegistration(4, viewDataInputFilters);


                    if (viewDataInputFilters != null) {
                        // read viewData.inputFilters.getValue()
                        viewDataInputFiltersGetValue = viewDataInputFilters.getValue();
                    }
            }
            // A null isEnabled LiveData or value unboxes to false, which disables the edit field.
            if ((dirtyFlags & 0x1c000L) != 0) {
                    if (viewData != null) {
                        // read viewData.isEnabled
                        viewDataIsEnabled = viewData.isEnabled();
                    }

                    updateLiveDataRegistration(14, viewDataIsEnabled);


                    // read viewData.isEnabled.getValue()
                    booleanViewDataIsEnabledGetValue = ViewDataBinding.safeUnbox(viewDataIsEnabled != null ? viewDataIsEnabled.getValue() : null);
            }
            // The icons mask is covered by the listener block's mask 0x18485, so the validity read
            // there is current when the icon adapter runs.
            if ((dirtyFlags & 0x18084L) != 0) {
                    if (viewData != null) {
                        // read viewData.icons
                        viewDataIcons = viewData.getIcons();
                    }

                    updateLiveDataRegistration(2, viewDataIcons);


                    if (viewDataIcons != null) {
                        // read viewData.icons.getValue()
                        viewDataIconsGetValue = viewDataIcons.getValue();
                    }
            }
            // The prefix object fetched here is also written into the prefix view by the 0x18000
            // block, which this mask covers. A null text appearance unboxes to 0.
            if ((dirtyFlags & 0x18040L) != 0) {
                    if (viewData != null) {
                        // read viewData.searchPrefix
                        viewDataSearchPrefix = viewData.getSearchPrefix();
                    }


                    if (viewDataSearchPrefix != null) {
                        // read viewData.searchPrefix.textAppearance
                        viewDataSearchPrefixTextAppearance = viewDataSearchPrefix.getTextAppearance();
                    }
                    updateLiveDataRegistration(6, viewDataSearchPrefixTextAppearance);


                    // read viewData.searchPrefix.textAppearance.getValue()
                    viewDataSearchPrefixTextAppearanceGetValue = ViewDataBinding.safeUnbox(viewDataSearchPrefixTextAppearance != null ? viewDataSearchPrefixTextAppearance.getValue() : null);
            }
            // The Integer stays boxed, so a missing id reaches setCustomId as null.
            if ((dirtyFlags & 0x18020L) != 0) {
                    if (viewData != null) {
                        // read viewData.customId
                        viewDataCustomId = viewData.getCustomId();
                    }

                    updateLiveDataRegistration(5, viewDataCustomId);


                    if (viewDataCustomId != null) {
                        // read viewData.customId.getValue()
                        viewDataCustomIdGetValue = viewDataCustomId.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

            // These inputs are plain objects rather than observed LiveData, so they are applied
            // only for a new view data or a full invalidation.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.prefix, viewDataSearchPrefix);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByTextAndContentDescription(this.prefix, viewDataSearchPrefix);
            // Hands the listener to the edit field. It is the same object whose message and
            // validity LiveData are observed above.
            this.searchInputEditText.setInputListener(viewDataInputListener);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setAccessibilityContentDescription(this.searchInputIcon, viewDataInputIcon);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.searchLabel, viewDataLabel);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByTextAndContentDescription(this.searchLabel, viewDataLabel);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // Runs when the prefix's text appearance changed, or on a full refresh.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.prefix, viewDataSearchPrefixTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // Runs for the message bit or a full refresh. It receives null when the listener, its
            // message or its value is missing.
            com.evvetia.phenix.core.designsystem.inputfields.search.SearchBindingAdapter.invisibleWhenNoText(this.searchError, viewDataInputListenerMessageGetValue);
        }
        if ((dirtyFlags & 0x18481L) != 0) {

            // Runs when validity, message or default message changed. All three values were reread
            // in this pass under covering masks.
            com.evvetia.phenix.core.designsystem.inputfields.search.SearchBindingAdapter.onMessageUpdate(this.searchError, viewDataInputListenerIsValidGetValue, viewDataInputListenerMessageGetValue, viewDataDefaultMessageGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // The value is 0 (View.VISIBLE) when nothing is set.
            this.searchHolder.setVisibility(viewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0x18084L) != 0) {

            // Runs when either the icons or the validity changed. Both values were reread above.
            com.evvetia.phenix.core.designsystem.inputfields.search.SearchBindingAdapter.changeIconsByTextValidity(this.searchIcon, viewDataIconsGetValue, viewDataInputListenerIsValidGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Driven by bit 0x4000 alone among the field bits.
            this.searchInputEditText.setEnabled(booleanViewDataIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // A null hint chain clears the hint.
            this.searchInputEditText.setHint(viewDataHintTextGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.searchInputEditText.setCustomId(viewDataCustomIdGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // Runs only for bit 0x10 or a full refresh.
            this.searchInputEditText.setInputFilters(viewDataInputFiltersGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.searchInputEditText.setRules(viewDataRulesGetValue);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // The adapter receives the ImeOptionViewData, which may be null.
            com.evvetia.phenix.core.designsystem.inputfields.search.SearchBindingAdapter.imeOption(this.searchInputEditText, viewDataImeOptionsGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // The adapter receives the InputTypeViewData, which may be null.
            com.evvetia.phenix.core.designsystem.inputfields.search.SearchBindingAdapter.inputType(this.searchInputEditText, viewDataInputTypeGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Runs only for bit 0x100 or a full refresh.
            this.searchInputEditText.setTransformations(viewDataTransformationsGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // This mask excludes the icons bit, so an icons change alone does not call the
            // background adapter.
            com.evvetia.phenix.core.designsystem.inputfields.search.SearchBindingAdapter.changeInputBackgroundByTextValidity(this.searchInputHolder, viewDataInputListenerIsValidGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Runs for the label's text appearance bit 0x200 or a full refresh.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.searchLabel, viewDataLabelTextAppearanceGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.inputListener.message
        flag 1 (0x2L): viewData.visibilityInt
        flag 2 (0x4L): viewData.icons
        flag 3 (0x8L): viewData.inputType
        flag 4 (0x10L): viewData.inputFilters
        flag 5 (0x20L): viewData.customId
        flag 6 (0x40L): viewData.searchPrefix.textAppearance
        flag 7 (0x80L): viewData.inputListener.isValid
        flag 8 (0x100L): viewData.transformations
        flag 9 (0x200L): viewData.label.textAppearance
        flag 10 (0x400L): viewData.defaultMessage
        flag 11 (0x800L): viewData.imeOptions
        flag 12 (0x1000L): viewData.rules
        flag 13 (0x2000L): viewData.hint.text
        flag 14 (0x4000L): viewData.isEnabled
        flag 15 (0x8000L): viewData
        flag 16 (0x10000L): null
    flag mapping end*/
}

/*
 * Binds a document card layout to a DocumentCardViewData. Six views (the root, an icon and four
 * text lines) take their text, text appearance, visibility, enabled, focus and click state from
 * LiveData fields on the view data. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits and refreshes only the views
 * whose bits are set. Each LiveData read is registered under a local field id 0–9, and
 * onFieldChange maps that id back to its dirty bit. Clicks on the root are forwarded to the view
 * data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvetia.phenix.core.designsystem.BR;

/**
 * Implements the click Listener interface so that the single listener built in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class DsDocumentCardViewBindingImpl extends DsDocumentCardViewBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings resolves no included layouts and no extra id-only views beyond
     * the six bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The one click listener for the root view, built once with source id 1. executeBindings
     * attaches or detaches it according to the clickable value.
     */
    private final android.view.View.OnClickListener mCallback36;

    public DsDocumentCardViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six slots. The private constructor below casts them by index: 0
        // root, 1 icon, 2 first line, 3 annotation, 4 second line, 5 third line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsDocumentCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count and must match ids 0–9 used by updateLiveDataRegistration
        // and onFieldChange. Adding another observed LiveData needs a larger count.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, so they do not stay on the
        // views after mapping.
        this.dsDocumentCardViewFirstLine.setTag(null);
        this.dsDocumentCardViewFirstLineAnnotation.setTag(null);
        this.dsDocumentCardViewIcon.setTag(null);
        this.dsDocumentCardViewRoot.setTag(null);
        this.dsDocumentCardViewSecondLine.setTag(null);
        this.dsDocumentCardViewThirdLine.setTag(null);
        // Ties the root view to this binding so later lookups of the binding from the root view
        // can find it.
        setRootTag(root);
        // listeners
        mCallback36 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Flag 12 (0x1000) is part of every mask in
        // executeBindings, so every view gets set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycle(androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
    }
    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataFirstLineAnnotationText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewDataThirdLineTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataFirstLineTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataSecondLineTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewDataFirstLineAnnotationTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewDataSecondLineText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewDataThirdLineText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId is BR._all, the id that LiveData changes arrive with, and returns
     * true to report the binding as dirty. The handlers below follow the same pattern, each with
     * its own bit from the flag map.
     */
    private boolean onChangeViewDataFirstLineAnnotationText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataFirstLineAnnotationText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataThirdLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataThirdLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataFirstLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only handler typed as read-only LiveData. The view data exposes visibilityInt without a
     * setter type, but it is observed the same way.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataSecondLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataFirstLineAnnotationTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataFirstLineAnnotationTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondLineText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataSecondLineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataThirdLineText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataThirdLineText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewDataFirstLineAnnotationTextGet = null;
        // Reads mViewData once, so the whole pass works on one object even if setViewData runs
        // meanwhile.
        com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData viewData = mViewData;
        java.lang.Integer viewDataFirstLineTextAppearanceGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewDataFirstLineAnnotationText = null;
        java.lang.Boolean viewDataClickableGet = null;
        java.lang.Integer viewDataFirstLineAnnotationTextAppearanceGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataFirstLineTextAppearance = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataFirstLineAnnotationTextAppearance = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataClickable = null;
        boolean viewDataClickableGet1 = false;
        boolean viewDataEnabledGet1 = false;
        java.lang.Integer viewDataSecondLineTextAppearanceGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataEnabled = null;
        java.lang.CharSequence viewDataSecondLineTextGet = null;
        java.lang.Integer viewDataVisibilityIntGetViewInt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataThirdLineTextAppearance = null;
        int viewDataVisibilityIntGetViewInt1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewDataThirdLineText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataSecondLineTextAppearance = null;
        java.lang.Integer viewDataThirdLineTextAppearanceGet = null;
        java.lang.CharSequence viewDataThirdLineTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewDataSecondLineText = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataFirstLine = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataFirstLineAnnotation = null;
        java.lang.Boolean viewDataEnabledGet = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSecondLine = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataThirdLine = null;

        // 0x17ff covers bits 0–10 plus bit 12. If any of them is set, at least one LiveData has to
        // be read again before views are updated.
        if ((dirtyFlags & 0x17ffL) != 0) {


            // 0x1481 combines annotation text (0x1), annotation appearance (0x80), viewData
            // (0x400) and invalidateAll (0x1000). For example, an annotation text change sets only
            // 0x1, which passes this check and the 0x1401 check but skips the 0x1480 block.
            if ((dirtyFlags & 0x1481L) != 0) {

                    // read viewData != null ? viewData.getFirstLineAnnotation() : null
                    viewDataFirstLineAnnotation = (viewData != null) ? viewData.getFirstLineAnnotation() : null;


                if ((dirtyFlags & 0x1401L) != 0) {

                        // read viewData.firstLineAnnotation.text
                        viewDataFirstLineAnnotationText = (viewDataFirstLineAnnotation != null) ? viewDataFirstLineAnnotation.getText() : null;
                        // Re-points observer slot 0 to the current annotation text LiveData, or to
                        // none when it is null. A replaced annotation object then stops driving
                        // the card.
                        updateLiveDataRegistration(0, viewDataFirstLineAnnotationText);


                        if (viewDataFirstLineAnnotationText != null) {
                            // read viewData.firstLineAnnotation.text.getValue()
                            viewDataFirstLineAnnotationTextGet = viewDataFirstLineAnnotationText.getValue();
                        }
                }
                // Entered for annotation appearance changes (0x80) as well as viewData or
                // invalidateAll changes.
                if ((dirtyFlags & 0x1480L) != 0) {

                        // read viewData.firstLineAnnotation.textAppearance
                        viewDataFirstLineAnnotationTextAppearance = (viewDataFirstLineAnnotation != null) ? viewDataFirstLineAnnotation.getTextAppearance() : null;
                        updateLiveDataRegistration(7, viewDataFirstLineAnnotationTextAppearance);


                        if (viewDataFirstLineAnnotationTextAppearance != null) {
                            // read viewData.firstLineAnnotation.textAppearance.getValue()
                            viewDataFirstLineAnnotationTextAppearanceGet = viewDataFirstLineAnnotationTextAppearance.getValue();
                        }


                        // read safeUnbox(viewData.firstLineAnnotation.textAppearance.getValue())
                        viewDataFirstLineAnnotationTextAppearanceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstLineAnnotationTextAppearanceGet);
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {

                    // read viewData != null ? viewData.getClickable() : null
                    viewDataClickable = (viewData != null) ? viewData.getClickable() : null;
                    // Slot 2 matches case 2 in onFieldChange and bit 0x4.
                    updateLiveDataRegistration(2, viewDataClickable);


                    if (viewDataClickable != null) {
                        // read viewData.clickable.getValue()
                        viewDataClickableGet = viewDataClickable.getValue();
                    }


                    // read safeUnbox(viewData.clickable.getValue())
                    viewDataClickableGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableGet);
            }
            if ((dirtyFlags & 0x1410L) != 0) {

                    // read viewData != null ? viewData.getEnabled() : null
                    viewDataEnabled = (viewData != null) ? viewData.getEnabled() : null;
                    updateLiveDataRegistration(4, viewDataEnabled);


                    if (viewDataEnabled != null) {
                        // read viewData.enabled.getValue()
                        viewDataEnabledGet = viewDataEnabled.getValue();
                    }


                    // read safeUnbox(viewData.enabled.getValue())
                    viewDataEnabledGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabledGet);
            }
            // 0x1540 combines second-line appearance (0x40), second-line text (0x100), viewData
            // and invalidateAll. The inner checks narrow it to the one that changed.
            if ((dirtyFlags & 0x1540L) != 0) {

                    // read viewData != null ? viewData.getSecondLine() : null
                    viewDataSecondLine = (viewData != null) ? viewData.getSecondLine() : null;


                if ((dirtyFlags & 0x1440L) != 0) {

                        // read viewData.secondLine.textAppearance
                        viewDataSecondLineTextAppearance = (viewDataSecondLine != null) ? viewDataSecondLine.getTextAppearance() : null;
                        updateLiveDataRegistration(6, viewDataSecondLineTextAppearance);


                        if (viewDataSecondLineTextAppearance != null) {
                            // read viewData.secondLine.textAppearance.getValue()
                            viewDataSecondLineTextAppearanceGet = viewDataSecondLineTextAppearance.getValue();
                        }


                        // read safeUnbox(viewData.secondLine.textAppearance.getValue())
                        viewDataSecondLineTextAppearanceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondLineTextAppearanceGet);
                }
                if ((dirtyFlags & 0x1500L) != 0) {

                        // read viewData.secondLine.text
                        viewDataSecondLineText = (viewDataSecondLine != null) ? viewDataSecondLine.getText() : null;
                        updateLiveDataRegistration(8, viewDataSecondLineText);


                        if (viewDataSecondLineText != null) {
                            // read viewData.secondLine.text.getValue()
                            viewDataSecondLineTextGet = viewDataSecondLineText.getValue();
                        }
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                    // read viewData != null ? viewData.getVisibilityInt() : null
                    viewDataVisibilityInt = (viewData != null) ? viewData.getVisibilityInt() : null;
                    // Slot 5 matches case 5 and bit 0x20.
                    updateLiveDataRegistration(5, viewDataVisibilityInt);


                    if (viewDataVisibilityInt != null) {
                        // read viewData.visibilityInt.getValue()
                        viewDataVisibilityIntGetViewInt = viewDataVisibilityInt.getValue();
                    }


                    // read safeUnbox(viewData.visibilityInt.getValue())
                    viewDataVisibilityIntGetViewInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetViewInt);
            }
            // For the first line, only the text appearance LiveData is observed here. Its text
            // object is handed to the adapter only in the 0x1400 block.
            if ((dirtyFlags & 0x1408L) != 0) {

                    // read viewData != null ? viewData.getFirstLine() : null
                    viewDataFirstLine = (viewData != null) ? viewData.getFirstLine() : null;


                    // read viewData.firstLine.textAppearance
                    viewDataFirstLineTextAppearance = (viewDataFirstLine != null) ? viewDataFirstLine.getTextAppearance() : null;
                    updateLiveDataRegistration(3, viewDataFirstLineTextAppearance);


                    if (viewDataFirstLineTextAppearance != null) {
                        // read viewData.firstLine.textAppearance.getValue()
                        viewDataFirstLineTextAppearanceGet = viewDataFirstLineTextAppearance.getValue();
                    }


                    // read safeUnbox(viewData.firstLine.textAppearance.getValue())
                    viewDataFirstLineTextAppearanceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataFirstLineTextAppearanceGet);
            }
            // 0x1602 combines third-line appearance (0x2), third-line text (0x200), viewData and
            // invalidateAll.
            if ((dirtyFlags & 0x1602L) != 0) {

                    // read viewData != null ? viewData.getThirdLine() : null
                    viewDataThirdLine = (viewData != null) ? viewData.getThirdLine() : null;


                if ((dirtyFlags & 0x1402L) != 0) {

                        // read viewData.thirdLine.textAppearance
                        viewDataThirdLineTextAppearance = (viewDataThirdLine != null) ? viewDataThirdLine.getTextAppearance() : null;
                        updateLiveDataRegistration(1, viewDataThirdLineTextAppearance);


                        if (viewDataThirdLineTextAppearance != null) {
                            // read viewData.thirdLine.textAppearance.getValue()
                            viewDataThirdLineTextAppearanceGet = viewDataThirdLineTextAppearance.getValue();
                        }


                        // read safeUnbox(viewData.thirdLine.textAppearance.getValue())
                        viewDataThirdLineTextAppearanceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataThirdLineTextAppearanceGet);
                }
                if ((dirtyFlags & 0x1600L) != 0) {

                        // read viewData.thirdLine.text
                        viewDataThirdLineText = (viewDataThirdLine != null) ? viewDataThirdLine.getText() : null;
                        updateLiveDataRegistration(9, viewDataThirdLineText);


                        if (viewDataThirdLineText != null) {
                            // read viewData.thirdLine.text.getValue()
                            viewDataThirdLineTextGet = viewDataThirdLineText.getValue();
                        }
                }
            }
        }
        // The TextViewData objects themselves change only with viewData, so bits 10 and 12 are
        // enough here. A change of a line's text LiveData alone reaches only the
        // setVisibilityByText calls below.
        if ((dirtyFlags & 0x1400L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsDocumentCardViewFirstLine, viewDataFirstLine);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsDocumentCardViewFirstLineAnnotation, viewDataFirstLineAnnotation);
            // The icon adapter receives the whole view data object, including null.
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.dsDocumentCardViewIcon, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsDocumentCardViewSecondLine, viewDataSecondLine);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsDocumentCardViewThirdLine, viewDataThirdLine);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            // Receives the first line's appearance after safeUnbox, so 0 when none is set.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewFirstLine, viewDataFirstLineTextAppearanceGet);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewFirstLine, viewDataFirstLineTextAppearanceGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewFirstLineAnnotation, viewDataFirstLineAnnotationTextAppearanceGet);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewFirstLineAnnotation, viewDataFirstLineAnnotationTextAppearanceGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // Annotation visibility follows its text value, which may be null when the LiveData or
            // the annotation is missing.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.dsDocumentCardViewFirstLineAnnotation, viewDataFirstLineAnnotationTextGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            // One clickable value drives the accessibility button role, focusability and the click
            // listener together, so they cannot disagree.
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonType(this.dsDocumentCardViewRoot, viewDataClickableGet1);
            this.dsDocumentCardViewRoot.setFocusable(viewDataClickableGet1);
            // ViewBindingAdapter.setOnClick installs the listener and sets the view's clickable
            // state from the boolean.
            ViewBindingAdapter.setOnClick(this.dsDocumentCardViewRoot, mCallback36, viewDataClickableGet1);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.dsDocumentCardViewRoot.setEnabled(viewDataEnabledGet1);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            // Receives the unboxed visibility, 0 when unset.
            this.dsDocumentCardViewRoot.setVisibility(viewDataVisibilityIntGetViewInt1);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewSecondLine, viewDataSecondLineTextAppearanceGet);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewSecondLine, viewDataSecondLineTextAppearanceGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // Second-line visibility follows its text value. Appearance is handled separately
            // under 0x1440.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.dsDocumentCardViewSecondLine, viewDataSecondLineTextGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewThirdLine, viewDataThirdLineTextAppearanceGet);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsDocumentCardViewThirdLine, viewDataThirdLineTextAppearanceGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            // Third-line visibility follows its text value, with appearance under 0x1402.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setVisibilityByText(this.dsDocumentCardViewThirdLine, viewDataThirdLineTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        com.evvetia.phenix.core.designsystem.card.document.DocumentCardViewData viewData = mViewData;



        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {




            // Passes the clicked view, which is the root card, to the view data.
            viewData.performClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x1000
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.firstLineAnnotation.text
        flag 1 (0x2L): viewData.thirdLine.textAppearance
        flag 2 (0x4L): viewData.clickable
        flag 3 (0x8L): viewData.firstLine.textAppearance
        flag 4 (0x10L): viewData.enabled
        flag 5 (0x20L): viewData.visibilityInt
        flag 6 (0x40L): viewData.secondLine.textAppearance
        flag 7 (0x80L): viewData.firstLineAnnotation.textAppearance
        flag 8 (0x100L): viewData.secondLine.text
        flag 9 (0x200L): viewData.thirdLine.text
        flag 10 (0x400L): viewData
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}

/*
 * Binds an AccountCardSummaryViewData to an account summary card: title, subtitle, footer,
 * balance, an arrow icon, an edit pencil and an included text-progress layout, with several views
 * wrapped in HideLayout containers. Each observed LiveData is registered under a local field id
 * from 0 to 15. When one of them changes, onFieldChange sets the matching bit of mDirtyFlags, and
 * executeBindings later reads that bitmask and refreshes only the views whose masks overlap it.
 * Replacing viewData (bit 17) or calling invalidateAll (bit 18) marks every section that reads
 * viewData, while bit 16 tracks the lifecycle handed to the HideLayouts. The flags are only read
 * or written while holding the instance lock, and two click callbacks with ids 1 and 2 route card
 * and pencil taps back into viewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import androidx.annotation.Nullable;

import com.evvetia.phenix.core.designsystem.BR;

/**
 * Implements OnClickListener.Listener so that the two per-view click listeners built in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class DsAccountCardSummaryViewBindingImpl extends DsAccountCardSummaryViewBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

/**
 * Describes the single included layout: ds_text_progress_view sits inside the root (index 0) and
 * is stored in bindings slot 11. The capacity 13 matches the slot count passed to mapBindings.
 */
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the content ConstraintLayout's id to slot 12, the one view located by id rather than by
     * a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"ds_text_progress_view"},
            new int[] {11},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_text_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvetia.phenix.core.designsystem.R.id.account_card_summary_content, 12);
    }
    /**
     * Card-level click listener with source id 1. It is attached only through setOnClick in
     * executeBindings, together with the current clickable value.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, with one slot per tagged
     * view, the included binding at 11 and the id-mapped content view at 12. The private
     * constructor then casts these slots into the typed fields.
     */
    public DsAccountCardSummaryViewBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 16 to the superclass as the number of local field ids (0–15) that can be observed.
     * Each cast below depends on mapBindings putting that view in that slot, so slot indices and
     * field types must stay in step with the layout.
     */
    @SuppressWarnings("unchecked")
    private DsAccountCardSummaryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 16
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[8]
            , (com.evvetia.phenix.core.designsystem.databinding.DsTextProgressViewBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // no longer holds that lookup value.
        this.accountCardActionIcon.setTag(null);
        this.accountCardBalance.setTag(null);
        this.accountCardBalanceHide.setTag(null);
        this.accountCardFooter.setTag(null);
        this.accountCardFooterHide.setTag(null);
        // Registers the included progress binding as a child of this one. Its lifecycle owner,
        // pending-state check and execution are also forwarded explicitly in setLifecycleOwner,
        // hasPendingBindings and executeBindings.
        setContainedBinding(this.accountCardProgress);
        this.accountCardSubtitle.setTag(null);
        this.accountCardSubtitleHide.setTag(null);
        this.accountCardSummary.setTag(null);
        this.accountCardTitle.setTag(null);
        this.accountCardTitleHide.setTag(null);
        this.accountPencil.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 2);
        // runs after all variables have been set
        invalidateAll();
    }

    /**
     * Overwrites the flags, which start as all ones, with bit 18 alone. Every mask tested in
     * executeBindings contains 0x40000, so the next pass rebinds everything, including the
     * one-time pencil listener block that only bit 18 reaches. The included progress binding is
     * invalidated as well so that it refreshes in the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        accountCardProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local flag bit is set or if the included progress binding
     * reports pending work of its own. When neither holds, it returns false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountCardProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a layout variable by its BR id. lifecycle and viewData are accepted and return true,
     * while any other id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException at the cast, and null passes through and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Hands the same owner to the included progress binding, so both bindings observe their
     * LiveData under one lifecycle. This owner is separate from mLifecycle, which setLifecycle
     * stores for the HideLayouts.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountCardProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id back to its handler. The id is the index given to
     * updateLiveDataRegistration in executeBindings, so the two must agree: for example, balance
     * is registered under 7, and case 7 sets bit 0x80. Unknown ids return false and leave the
     * flags unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewDataBalanceAmountTextAccessibility((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewDataIsArrowVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewDataEditIconDrawableTint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewDataIsPencilVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewDataBalancePositiveColor((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewDataBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewDataExtraTextAppearance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                // Case 9 is the included progress binding rather than a LiveData, and its handler
                // records bit 0x200.
                return onChangeAccountCardProgress((com.evvetia.phenix.core.designsystem.databinding.DsTextProgressViewBinding) object, fieldId);
            case 10 :
                return onChangeViewDataEditIconDrawableContentDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewDataTitleTextAppearance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewDataIsProgressBarVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewDataSubTitleTextAppearance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewDataBalanceAmountText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 15 :
                return onChangeViewDataBalanceNegativeColor((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: only a whole-object change (BR._all) sets its bit
     * under the lock and returns true, and any other field id returns false. Each bit is 1 shifted
     * left by the local id, so id 0 sets 0x1 and id 15 sets 0x8000.
     */
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<Boolean> ViewData_clickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceAmountTextAccessibility(androidx.lifecycle.MutableLiveData<java.lang.String> ViewData_balanceAmountText_accessibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * visibilityInt is observed as a read-only LiveData, unlike its MutableLiveData neighbours,
     * but its handler sets bit 0x4 in the same way.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewData_visibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsArrowVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewData_isArrowVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEditIconDrawableTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_editIcon_drawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsPencilVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewData_isPencilVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalancePositiveColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_balancePositiveColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewData_balance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataExtraTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_extra_textAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountCardProgress(com.evvetia.phenix.core.designsystem.databinding.DsTextProgressViewBinding AccountCardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEditIconDrawableContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewData_editIcon_drawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_title_textAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsProgressBarVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewData_isProgressBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSubTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewData_subTitle_textAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceAmountText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewData_balanceAmountText_text, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceNegativeColor(androidx.lifecycle.MutableLiveData<Integer> ViewData_balanceNegativeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a click by source id. mViewData is copied into a local once, so the null check
     * and the call use the same object even if setViewData runs meanwhile. A null viewData makes
     * either click do nothing, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData viewData = mViewData;
        // viewData.getOnEditCardClick() != null
        boolean viewDataGetOnEditCardClickJavaLangObjectNull = false;
        // viewData.getOnEditCardClick()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewDataGetOnEditCardClick = null;

        switch(sourceId) {
            case 1: {
                // viewData != null
                viewDataJavaLangObjectNull = (viewData) != (null);
                // viewData != null
                if (viewDataJavaLangObjectNull) {
                        // Card tap: the clicked view is passed to viewData.performClick, which
                        // decides what the tap does.
                        viewData.performClick(callbackArg_0);
                    }
                break;
            }
            // Pencil tap: the Kotlin Function0 from getOnEditCardClick is invoked only when both
            // viewData and that function are non-null, so an unset edit handler drops the tap
            // without error.
            case 2: {
                // viewData != null
                viewDataJavaLangObjectNull = (viewData) != (null);
                // viewData != null
                if (viewDataJavaLangObjectNull) {
                        // viewData.getOnEditCardClick()
                        viewDataGetOnEditCardClick = viewData.getOnEditCardClick();
                    // viewData.getOnEditCardClick() != null
                    viewDataGetOnEditCardClickJavaLangObjectNull = (viewDataGetOnEditCardClick) != (null);
                    // viewData.getOnEditCardClick() != null
                    if (viewDataGetOnEditCardClickJavaLangObjectNull) {
                        viewDataGetOnEditCardClick.invoke();
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Applies pending changes. The flags are copied and cleared in one locked step, so a change
     * arriving during the pass sets fresh bits for another pass instead of being lost. Values are
     * read only in branches whose mask overlaps the snapshot, and otherwise the locals keep null,
     * 0 or false. Each write below uses a mask whose bits are a subset of the mask its value was
     * read under, so a write never applies a value that was skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies of both variables give the whole pass one consistent pair, even if a setter
        // replaces a field while the pass runs.
        androidx.lifecycle.LifecycleOwner LifecycleOwner = mLifecycle;
        com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData viewData = mViewData;
        java.lang.Boolean viewDataIsArrowVisibleGetValue = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataExtra = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataEditIcon = null;
        java.lang.Integer viewDataEditIconDrawableTintGetValue = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataTitle = null;
        com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataSubTitleVisibility = null;
        com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataTitleVisibility = null;
        com.evvetia.phenix.core.designsystem.progress.TextProgressViewData viewDataProgressBar = null;
        java.lang.String viewDataEditIconDrawableContentDescriptionGetValue = null;
        com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataBalanceVisibility = null;
        java.lang.Boolean viewDataIsPencilVisibleGetValue = null;
        int viewDataVisibilityIntAndroidDatabindingInferredBindingTargetSafeUnbox = 0;
        java.lang.Integer viewDataBalancePositiveColorGetValue = null;
        java.lang.String viewDataBalanceGetValue = null;
        java.lang.Boolean viewDataIsProgressBarVisibleGetValue = null;
        int viewDataSubTitleTextAppearanceSafeUnbox = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSubTitle = null;
        java.lang.Integer viewDataBalanceNegativeColorGetValue = null;
        boolean viewDataBalanceJavaLangObjectNull = false;
        int viewDataExtraTextAppearanceSafeUnbox = 0;
        java.lang.String viewDataBalanceAmountTextAccessibilityGetValue = null;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataExtraDrawable = null;
        int viewDataTitleTextAppearanceSafeUnbox = 0;
        com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataExtraVisibility = null;
        boolean viewDataClickableAndroidDatabindingInferredBindingTargetSafeUnbox = false;
        java.lang.CharSequence viewDataBalanceAmountTextGetValue = null;

        // 0x6fdff covers bits 0–8, 10–15, 17 and 18, meaning every observed LiveData plus viewData
        // replacement and invalidateAll. Only bit 9 and the lifecycle bit 16 are left out, so a
        // pass caused by setLifecycle alone skips all these reads and only reaches the 0x50000
        // block.
        if ((dirtyFlags & 0x6fdffL) != 0) {
            // Each inner mask pairs one LiveData bit with 0x60000 (viewData replaced or full
            // invalidation). clickable, for example, is re-read when bit 0, 17 or 18 is set.
            if ((dirtyFlags & 0x60001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataClickable = null;
                if (viewData != null) {
                    // read viewData.getClickable()
                    ViewDataClickable = viewData.getClickable();
                }
                // Re-registering under id 0 moves the observer to the current clickable LiveData,
                // or drops it when viewData or its clickable is null. The id must match case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, ViewDataClickable);


                // safeUnbox turns a null Boolean into false, so a card whose clickable value is
                // unset is bound as not clickable.
                if (ViewDataClickable != null) {
                    // read viewData.getClickable().getValue()
                    viewDataClickableAndroidDatabindingInferredBindingTargetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataClickable.getValue());
                }
            }
            // A null visibilityInt value unboxes to 0, which is View.VISIBLE, so without a value
            // the card is shown.
            if ((dirtyFlags & 0x60004L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt = null;
                java.lang.Integer viewDataVisibilityIntGetValue = null;
                if (viewData != null) {
                    // read viewData.getVisibilityInt()
                    ViewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, ViewDataVisibilityInt);


                if (ViewDataVisibilityInt != null) {
                    // read viewData.getVisibilityInt().getValue()
                    viewDataVisibilityIntGetValue = ViewDataVisibilityInt.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.getVisibilityInt().getValue())
                viewDataVisibilityIntAndroidDatabindingInferredBindingTargetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsArrowVisible = null;
                if (viewData != null) {
                    // read viewData.isArrowVisible()
                    ViewDataIsArrowVisible = viewData.isArrowVisible();
                }
                updateLiveDataRegistration(3, ViewDataIsArrowVisible);


                if (ViewDataIsArrowVisible != null) {
                    // read viewData.isArrowVisible().getValue()
                    viewDataIsArrowVisibleGetValue = ViewDataIsArrowVisible.getValue();
                }
            }
            // The footer's text appearance sits two levels deep: getExtra() first, then its
            // textAppearance LiveData under id 8. A null extra clears the registration, and the
            // appearance then unboxes to 0. The extra object fetched here is also reused for the
            // footer text in the 0x60000 write block.
            if ((dirtyFlags & 0x60100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataExtraTextAppearance = null;
                java.lang.Integer viewDataExtraTextAppearanceGetValue = null;
                if (viewData != null) {
                    // read viewData.getExtra()
                    viewDataExtra = viewData.getExtra();
                }
                if (viewDataExtra != null) {
                    // read viewData.getExtra().getTextAppearance()
                    ViewDataExtraTextAppearance = viewDataExtra.getTextAppearance();
                }
                updateLiveDataRegistration(8, ViewDataExtraTextAppearance);


                if (ViewDataExtraTextAppearance != null) {
                    // read viewData.getExtra().getTextAppearance().getValue()
                    viewDataExtraTextAppearanceGetValue = ViewDataExtraTextAppearance.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.getExtra().getTextAppearance().getValue())
                viewDataExtraTextAppearanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataExtraTextAppearanceGetValue);
            }
            // editIcon is fetched once when its tint (bit 4), its content description (bit 10) or
            // viewData changes. Each sub-branch then re-reads only its own LiveData, and the same
            // editIcon is passed whole to the pencil drawable adapter further down.
            if ((dirtyFlags & 0x60410L) != 0) {


                if (viewData != null) {
                    // read viewData.getEditIcon()
                    viewDataEditIcon = viewData.getEditIcon();
                }


                if ((dirtyFlags & 0x60010L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> ViewDataEditIconDrawableTint = null;
                    if (viewDataEditIcon != null) {
                        // read viewData.getEditIcon().getDrawableTint()
                        ViewDataEditIconDrawableTint = viewDataEditIcon.getDrawableTint();
                    }
                    updateLiveDataRegistration(4, ViewDataEditIconDrawableTint);


                    if (ViewDataEditIconDrawableTint != null) {
                        // read viewData.getEditIcon().getDrawableTint().getValue()
                        viewDataEditIconDrawableTintGetValue = ViewDataEditIconDrawableTint.getValue();
                    }
                }
                if ((dirtyFlags & 0x60400L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> ViewDataEditIconDrawableContentDescription = null;
                    if (viewDataEditIcon != null) {
                        // read viewData.getEditIcon().getDrawableContentDescription()
                        ViewDataEditIconDrawableContentDescription = viewDataEditIcon.getDrawableContentDescription();
                    }
                    updateLiveDataRegistration(10, ViewDataEditIconDrawableContentDescription);


                    if (ViewDataEditIconDrawableContentDescription != null) {
                        // read viewData.getEditIcon().getDrawableContentDescription().getValue()
                        viewDataEditIconDrawableContentDescriptionGetValue = ViewDataEditIconDrawableContentDescription.getValue();
                    }
                }
            }
            // These six members are plain objects, not LiveData, and have no bit of their own.
            // They are refreshed only when viewData is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (viewData != null) {
                    // read viewData.getBalanceVisibility()
                    viewDataBalanceVisibility = viewData.getBalanceVisibility();
                    // read viewData.getExtraVisibility()
                    viewDataExtraVisibility = viewData.getExtraVisibility();
                    // read viewData.getSubTitleVisibility()
                    viewDataSubTitleVisibility = viewData.getSubTitleVisibility();
                    // read viewData.getTitleVisibility()
                    viewDataTitleVisibility = viewData.getTitleVisibility();
                    // read viewData.getProgressBar()
                    viewDataProgressBar = viewData.getProgressBar();
                    // read viewData.getExtraDrawable()
                    viewDataExtraDrawable = viewData.getExtraDrawable();
                }
            }
            // The pencil's visibility LiveData is tracked under id 5, so toggling it touches only
            // the pencil's visibility write.
            if ((dirtyFlags & 0x60020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsPencilVisible = null;
                if (viewData != null) {
                    // read viewData.isPencilVisible()
                    ViewDataIsPencilVisible = viewData.isPencilVisible();
                }
                updateLiveDataRegistration(5, ViewDataIsPencilVisible);


                if (ViewDataIsPencilVisible != null) {
                    // read viewData.isPencilVisible().getValue()
                    viewDataIsPencilVisibleGetValue = ViewDataIsPencilVisible.getValue();
                }
            }
            // Balance formatting needs four inputs together: positive colour, balance string,
            // negative colour (bits 6, 7 and 15) and amount text (bit 14), so any one changing
            // re-reads all of them. Trace: balance fires, bit 0x80 is set, and this branch and the
            // 0x6c0c2 branch run. The visibility and setFormattedBalance writes are reapplied, but
            // the accessibility text is skipped because 0x80 & 0x60002 is 0.
            if ((dirtyFlags & 0x6c0c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataBalancePositiveColor = null;
                androidx.lifecycle.LiveData<java.lang.String> ViewDataBalance = null;
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataBalanceNegativeColor = null;
                if (viewData != null) {
                    // read viewData.getBalancePositiveColor()
                    ViewDataBalancePositiveColor = viewData.getBalancePositiveColor();
                    // read viewData.getBalance()
                    ViewDataBalance = viewData.getBalance();
                    // read viewData.getBalanceNegativeColor()
                    ViewDataBalanceNegativeColor = viewData.getBalanceNegativeColor();
                }
                updateLiveDataRegistration(6, ViewDataBalancePositiveColor);
                updateLiveDataRegistration(7, ViewDataBalance);
                updateLiveDataRegistration(15, ViewDataBalanceNegativeColor);


                if (ViewDataBalancePositiveColor != null) {
                    // read viewData.getBalancePositiveColor().getValue()
                    viewDataBalancePositiveColorGetValue = ViewDataBalancePositiveColor.getValue();
                }
                if (ViewDataBalance != null) {
                    // read viewData.getBalance().getValue()
                    viewDataBalanceGetValue = ViewDataBalance.getValue();
                }
                // Right after this, viewDataBalanceJavaLangObjectNull becomes true only when bit
                // 7, 17 or 18 is set and the balance value is non-null. That boolean is what the
                // balance view's visibility adapter receives.
                if (ViewDataBalanceNegativeColor != null) {
                    // read viewData.getBalanceNegativeColor().getValue()
                    viewDataBalanceNegativeColorGetValue = ViewDataBalanceNegativeColor.getValue();
                }

                // viewData.getBalance().getValue() != null
                viewDataBalanceJavaLangObjectNull = (dirtyFlags & 0x60080L) != 0 && viewDataBalanceGetValue != null;
            }
            // Progress visibility is tracked under id 12, and its value is later applied to the
            // root of the included progress layout.
            if ((dirtyFlags & 0x61000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsProgressBarVisible = null;
                if (viewData != null) {
                    // read viewData.isProgressBarVisible()
                    ViewDataIsProgressBarVisible = viewData.isProgressBarVisible();
                }
                updateLiveDataRegistration(12, ViewDataIsProgressBarVisible);


                if (ViewDataIsProgressBarVisible != null) {
                    // read viewData.isProgressBarVisible().getValue()
                    viewDataIsProgressBarVisibleGetValue = ViewDataIsProgressBarVisible.getValue();
                }
            }
            // The subtitle's text appearance works like the footer's, registered under id 13. The
            // subtitle object read here also feeds the subtitle text write in the 0x60000 block.
            if ((dirtyFlags & 0x62000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataSubTitleTextAppearance = null;
                java.lang.Integer viewDataSubTitleTextAppearanceGetValue = null;
                if (viewData != null) {
                    // read viewData.getSubTitle()
                    viewDataSubTitle = viewData.getSubTitle();
                }
                if (viewDataSubTitle != null) {
                    // read viewData.getSubTitle().getTextAppearance()
                    ViewDataSubTitleTextAppearance = viewDataSubTitle.getTextAppearance();
                }
                updateLiveDataRegistration(13, ViewDataSubTitleTextAppearance);


                if (ViewDataSubTitleTextAppearance != null) {
                    // read viewData.getSubTitle().getTextAppearance().getValue()
                    viewDataSubTitleTextAppearanceGetValue = ViewDataSubTitleTextAppearance.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.getSubTitle().getTextAppearance().getValue())
                viewDataSubTitleTextAppearanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSubTitleTextAppearanceGetValue);
            }
            // The title's text appearance is registered under id 11, and the title object is
            // reused for the title text write in the 0x60000 block.
            if ((dirtyFlags & 0x60800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataTitleTextAppearance = null;
                java.lang.Integer viewDataTitleTextAppearanceGetValue = null;
                if (viewData != null) {
                    // read viewData.getTitle()
                    viewDataTitle = viewData.getTitle();
                }
                if (viewDataTitle != null) {
                    // read viewData.getTitle().getTextAppearance()
                    ViewDataTitleTextAppearance = viewDataTitle.getTextAppearance();
                }
                updateLiveDataRegistration(11, ViewDataTitleTextAppearance);


                if (ViewDataTitleTextAppearance != null) {
                    // read viewData.getTitle().getTextAppearance().getValue()
                    viewDataTitleTextAppearanceGetValue = ViewDataTitleTextAppearance.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.getTitle().getTextAppearance().getValue())
                viewDataTitleTextAppearanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTitleTextAppearanceGetValue);
            }
            // 0x6c0c2 is the balance formatting bits plus bit 1. balanceAmount is fetched once,
            // then its accessibility text is re-read only under 0x60002 and its display text only
            // when a formatting input changed (0x6c0c0).
            if ((dirtyFlags & 0x6c0c2L) != 0) {
                com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataBalanceAmount = null;
                if (viewData != null) {
                    // read viewData.getBalanceAmount()
                    viewDataBalanceAmount = viewData.getBalanceAmount();
                }

                if ((dirtyFlags & 0x60002L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> ViewDataBalanceAmountTextAccessibilityValue = null;
                    if (viewDataBalanceAmount != null) {
                        // read viewData.getBalanceAmount().getTextAccessibility()
                        ViewDataBalanceAmountTextAccessibilityValue = viewDataBalanceAmount.getTextAccessibility();
                    }
                    updateLiveDataRegistration(1, ViewDataBalanceAmountTextAccessibilityValue);


                    if (ViewDataBalanceAmountTextAccessibilityValue != null) {
                        // read viewData.getBalanceAmount().getTextAccessibility().getValue()
                        viewDataBalanceAmountTextAccessibilityGetValue = ViewDataBalanceAmountTextAccessibilityValue.getValue();
                    }
                }
                if ((dirtyFlags & 0x6c0c0L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.CharSequence> ViewDataBalanceAmountText = null;
                    if (viewDataBalanceAmount != null) {
                        // read viewData.getBalanceAmount().getText()
                        ViewDataBalanceAmountText = viewDataBalanceAmount.getText();
                    }
                    updateLiveDataRegistration(14, ViewDataBalanceAmountText);


                    if (ViewDataBalanceAmountText != null) {
                        // read viewData.getBalanceAmount().getText().getValue()
                        viewDataBalanceAmountTextGetValue = ViewDataBalanceAmountText.getValue();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60008L) != 0) {
            // Write phase: each block below uses the mask of the values it applies, so only views
            // tied to changed bits are touched. The arrow follows isArrowVisible (bit 3).
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountCardActionIcon, viewDataIsArrowVisibleGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // The content description is applied only when the platform build is at least API
            // level 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.accountCardBalance.setContentDescription(viewDataBalanceAmountTextAccessibilityGetValue);
            }
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // Whether the balance view is visible depends only on the presence of a balance
            // string, separately from the formatted text written next.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountCardBalance, viewDataBalanceJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6c0c0L) != 0) {
            // All four formatting inputs go into one call, so a change to any of bits 6, 7, 14 or
            // 15 reformats the balance from the current values of all four.
            com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardBindingAdapter.setFormattedBalance(this.accountCardBalance, viewDataBalanceGetValue, viewDataBalanceAmountTextGetValue, viewDataBalanceNegativeColorGetValue, viewDataBalancePositiveColorGetValue);
        }
        // 0x50000 is bit 16 or bit 18. The four HideLayouts receive mLifecycle from setLifecycle,
        // not the owner given to setLifecycleOwner.
        if ((dirtyFlags & 0x50000L) != 0) {
            this.accountCardBalanceHide.setLifecycle(LifecycleOwner);
            this.accountCardFooterHide.setLifecycle(LifecycleOwner);
            this.accountCardSubtitleHide.setLifecycle(LifecycleOwner);
            this.accountCardTitleHide.setLifecycle(LifecycleOwner);
        }
        // Plain-object members are rebound here: the hide wrappers' view data, the title, subtitle
        // and footer texts, the footer's start drawable, the progress view data and the pencil
        // drawable.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.accountCardBalanceHide.setViewData(viewDataBalanceVisibility);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.accountCardFooter, viewDataExtra);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.textViewSetDrawableStart(this.accountCardFooter, viewDataExtraDrawable);
            this.accountCardFooterHide.setViewData(viewDataExtraVisibility);
            // This only sets the child binding's variable, and its views update when
            // executeBindingsOn runs at the end of this method.
            this.accountCardProgress.setViewData(viewDataProgressBar);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.accountCardSubtitle, viewDataSubTitle);
            this.accountCardSubtitleHide.setViewData(viewDataSubTitleVisibility);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.accountCardTitle, viewDataTitle);
            this.accountCardTitleHide.setViewData(viewDataTitleVisibility);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.accountPencil, viewDataEditIcon);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.accountCardFooter, viewDataExtraTextAppearanceSafeUnbox);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // Progress visibility is set on the included layout's root view, not on a view inside
            // it.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountCardProgress.getRoot(), viewDataIsProgressBarVisibleGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.accountCardSubtitle, viewDataSubTitleTextAppearanceSafeUnbox);
        }
        // clickable drives both the accessibility role adapter and setOnClick, which attaches
        // mCallback1 together with that clickable value.
        if ((dirtyFlags & 0x60001L) != 0) {
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.accountCardSummary, viewDataClickableAndroidDatabindingInferredBindingTargetSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.accountCardSummary, mCallback1, viewDataClickableAndroidDatabindingInferredBindingTargetSafeUnbox);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The unboxed visibilityInt goes straight into setVisibility, so it must be one of the
            // View visibility constants.
            this.accountCardSummary.setVisibility(viewDataVisibilityIntAndroidDatabindingInferredBindingTargetSafeUnbox);
        }
        // Only bit 18 reaches this block, set by invalidateAll, including the call in the
        // constructor. The pencil listener is attached here and never detached. This accessibility
        // call uses a different adapter with a fixed true, and in a full pass it runs after the
        // clickable-driven call above.
        if ((dirtyFlags & 0x40000L) != 0) {
            com.evvetia.phenix.core.designsystem.ViewBindingAdapter.setAccessibilityButtonOrTextType(this.accountCardSummary, true);
            this.accountPencil.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.accountCardTitle, viewDataTitleTextAppearanceSafeUnbox);
        }
        // The pencil's content description comes from editIcon (bit 10) and is guarded by the same
        // API level 4 check as the balance.
        if ((dirtyFlags & 0x60400L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.accountPencil.setContentDescription(viewDataEditIconDrawableContentDescriptionGetValue);
            }
        }
        // The tint may be null when editIcon or its tint LiveData is missing, and the adapter
        // receives that null as is.
        if ((dirtyFlags & 0x60010L) != 0) {
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setTintColorOnImageView(this.accountPencil, viewDataEditIconDrawableTintGetValue);
        }
        // The pencil's visibility follows isPencilVisible (bit 5) independently of whether the
        // edit handler exists.
        if ((dirtyFlags & 0x60020L) != 0) {
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountPencil, viewDataIsPencilVisibleGetValue);
        }
        // Runs the included binding's pending work after its view data and visibility were set
        // above, so the progress layout updates in the same pass as the card.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.accountCardProgress);
    }
    /**
     * Pencil click listener with source id 2. It is assigned in the constructor and attached once,
     * in the bit-18 block.
     */
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Stores the lifecycle used only by the HideLayouts and sets bit 16, which is read only by the
     * 0x50000 block. It then notifies property observers and requests a rebind.
     */
    @Override
    public  void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            notifyPropertyChanged(BR.lifecycle);
            super.requestRebind();
    }
    /**
     * Setting viewData marks bit 17, which overlaps every mask that reads viewData, so the next
     * pass re-reads each member and moves all LiveData registrations to the new object. Null
     * clears those registrations and binds every value at null, 0 or false.
     */
    @Override
    public  void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData ViewData) {
        this.mViewData = ViewData;
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            notifyPropertyChanged(BR.viewData);
            super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.balanceAmount.textAccessibility
        flag 2 (0x4L): viewData.visibilityInt
        flag 3 (0x8L): viewData.isArrowVisible
        flag 4 (0x10L): viewData.editIcon.drawableTint
        flag 5 (0x20L): viewData.isPencilVisible
        flag 6 (0x40L): viewData.balancePositiveColor
        flag 7 (0x80L): viewData.balance
        flag 8 (0x100L): viewData.extra.textAppearance
        flag 9 (0x200L): accountCardProgress
        flag 10 (0x400L): viewData.editIcon.drawableContentDescription
        flag 11 (0x800L): viewData.title.textAppearance
        flag 12 (0x1000L): viewData.isProgressBarVisible
        flag 13 (0x2000L): viewData.subTitle.textAppearance
        flag 14 (0x4000L): viewData.balanceAmount.text
        flag 15 (0x8000L): viewData.balanceNegativeColor
        flag 16 (0x10000L): lifecycle
        flag 17 (0x20000L): viewData
        flag 18 (0x40000L): null
    flag mapping end*/
}

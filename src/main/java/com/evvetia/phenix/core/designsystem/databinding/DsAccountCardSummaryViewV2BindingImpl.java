/*
 * Keeps an account card summary view (balance, description, progress bar, dotted separator and
 * action bar) in step with an AccountCardSummaryViewData and the LiveData and ObservableInt
 * members it exposes. Setters and observer callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later swaps the flags to zero, re-reads just
 * the values whose bits are set, and re-registers observers under the same local ids that
 * onFieldChange switches on. It then pushes those values into the views through binding adapters.
 * Bits 0x1 to 0x2000 stand for the fourteen observed fields, 0x4000 for the lifecycle owner,
 * 0x8000 for the view data and 0x10000 for a full refresh.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.v2.AccountCardSummaryViewData;
import com.evvetia.phenix.core.designsystem.progress.HideViewData;
import com.evvetia.phenix.core.designsystem.progress.TextProgressViewData;

public class DsAccountCardSummaryViewV2BindingImpl extends DsAccountCardSummaryViewV2Binding {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views,
     * so mapBindings finds the eight views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with just the
     * full-refresh bit 0x10000 before the first bind.
     */
    private long mDirtyFlags = -1L;

    public DsAccountCardSummaryViewV2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns an array of eight views indexed by their
        // binding tags, which the private constructor casts and hands to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DsAccountCardSummaryViewV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observer slots, matching ids 0 to 13 in onFieldChange and in
        // the registration calls of executeBindings.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[3]
            , (com.evvetia.phenix.core.designsystem.progress.TextProgressView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Once the views are mapped, their binding tags are reset to null, and setRootTag then
        // marks the root view as belonging to this binding.
        this.accountCardBalance.setTag(null);
        this.accountCardBalanceHide.setTag(null);
        this.accountCardDescription.setTag(null);
        this.accountCardDescriptionHide.setTag(null);
        this.accountCardProgress.setTag(null);
        this.accountCardSummary.setTag(null);
        this.accountCardSummaryActions.setTag(null);
        this.dottedLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10000 is set, yet every branch mask in executeBindings contains 0x10000, so
            // the pass that follows reads and applies every value, including the one-time
            // accessibility setup.
            mDirtyFlags = 65536L;
        }
        // requestRebind schedules executeBindings for a later frame instead of binding
        // immediately, so several setter calls in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or observer change has been recorded but not yet
            // applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else if (BR.viewData == variableId) {
            setViewData((AccountCardSummaryViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Only the lifecycle bit is set, and 0x4000 lies outside the 0x1bfff read mask, so the
            // next pass skips all view-data reads and only hands the owner to the two HideLayouts
            // and the action bar.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }
    @Override
    public void setViewData(@Nullable AccountCardSummaryViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x8000 appears in every read mask, so a new view data causes all its members to
            // be re-read and every observer slot to be re-registered against the new objects.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and slot n maps to the flag 1 << n, e.g. slot 10 (balance text) sets
        // 0x400; unknown slots return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataBalanceAmountTextAccessibility((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewDataProgressBarTextAccessibilityDefaultToText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewDataProgressBarMax((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewDataDescriptionTextAppearance((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewDataBalancePositiveColor((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewDataIsVisible((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewDataProgressBarText((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewDataIsSeparatorVisible((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewDataIsProgressBarVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewDataProgressBarLiveProgressInt((LiveData) object, fieldId);
            case 10 :
                return onChangeViewDataBalanceAmountText((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewDataProgressBarProgress((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewDataActionBar((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewDataBalanceNegativeColor((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataBalanceAmountTextAccessibility(MutableLiveData<String> ViewDataBalanceAmountTextAccessibility, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; LiveData and ObservableInt
        // changes are reported with that id, and returning true tells the caller a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataProgressBarTextAccessibilityDefaultToText(MutableLiveData<String> ViewDataProgressBarTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The maximum is an ObservableInt rather than LiveData and is registered with
     * updateRegistration, but its changes reach this method the same way.
     */
    private boolean onChangeViewDataProgressBarMax(androidx.databinding.ObservableInt ViewDataProgressBarMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDescriptionTextAppearance(MutableLiveData<Integer> ViewDataDescriptionTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalancePositiveColor(MutableLiveData<Integer> ViewDataBalancePositiveColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsVisible(MutableLiveData<Boolean> ViewDataIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataProgressBarText(MutableLiveData<CharSequence> ViewDataProgressBarText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsSeparatorVisible(MutableLiveData<Boolean> ViewDataIsSeparatorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsProgressBarVisible(MutableLiveData<Boolean> ViewDataIsProgressBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The integer progress here drives setProgress, while the Float progress of slot 11 feeds the
     * percent text adapter instead.
     */
    private boolean onChangeViewDataProgressBarLiveProgressInt(LiveData<Integer> ViewDataProgressBarLiveProgressInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceAmountText(MutableLiveData<CharSequence> ViewDataBalanceAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataProgressBarProgress(MutableLiveData<Float> ViewDataProgressBarProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionBar(MutableLiveData<FastActionBarLayoutData> ViewDataActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceNegativeColor(MutableLiveData<Integer> ViewDataBalanceNegativeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lifecycle = mLifecycle;
        AccountCardSummaryViewData viewData = mViewData;
        // These defaults are what reach the views when the view data or one of its members is
        // null: null boxed values, 0 for the ints and false for the balance flag.
        java.lang.Integer balanceNegativeColorValue = null;
        java.lang.Float progressBarProgressValue = null;
        int descriptionTextAppearanceValue = 0;
        java.lang.Integer balancePositiveColorValue = null;
        java.lang.String progressBarProgressBarTextAccessibilityDefaultToTextValue = null;
        int progressBarLiveProgressIntValue = 0;
        FastActionBarLayoutData actionBarValue = null;
        java.lang.String balanceAmountTextAccessibilityValue = null;
        int progressBarMax1 = 0;
        java.lang.CharSequence balanceAmountTextValue = null;
        TextViewData.Implementation descriptionTextViewData1 = null;
        java.lang.Boolean viewDataIsVisibleValue = null;
        java.lang.Boolean viewDataIsSeparatorVisibleValue = null;
        java.lang.CharSequence progressBarProgressBarTextValue = null;
        HideViewData viewDataGetDescriptionVisibility = null;
        HideViewData viewDataGetBalanceVisibility = null;
        java.lang.Boolean viewDataIsProgressBarVisibleValue = null;
        boolean viewDataBalanceAmountNotNull = false;

        // 0x1bfff covers every field bit, the view data bit and the full bit but not the lifecycle
        // bit 0x4000, since none of the values read below depend on the lifecycle owner.
        if ((dirtyFlags & 0x1bfffL) != 0) {
            if ((dirtyFlags & 0x18000L) != 0) {
                // A null view data leaves both HideViewData references null, and the HideLayouts
                // then receive null in the 0x18000 block.
                if (viewData != null) {
                    // read viewData.getBalanceVisibility()
                    viewDataGetBalanceVisibility = viewData.getBalanceVisibility();
                    // read viewData.getDescriptionVisibility()
                    viewDataGetDescriptionVisibility = viewData.getDescriptionVisibility();
                }
            }
            // The colours are re-read whenever the balance text changes too (0x400 is inside
            // 0x1a410), because setFormattedBalance needs the text and both colours together.
            if ((dirtyFlags & 0x1a410L) != 0) {
                LiveData balancePositiveColor = null;
                LiveData balanceNegativeColor = null;
                if (viewData != null) {
                    // read viewData.getBalancePositiveColor()
                    balancePositiveColor = viewData.getBalancePositiveColor();
                    // read viewData.getBalanceNegativeColor()
                    balanceNegativeColor = viewData.getBalanceNegativeColor();
                }
                // Each registration replaces what the slot watched before, and a null argument
                // only drops the old observer, so the colours of a replaced view data stop
                // triggering rebinds.
                updateLiveDataRegistration(4, balancePositiveColor);
                updateLiveDataRegistration(13, balanceNegativeColor);

                if (balancePositiveColor != null) {
                    // read viewData.getBalancePositiveColor().getValue()
                    balancePositiveColorValue = (java.lang.Integer) balancePositiveColor.getValue();
                }

                if (balanceNegativeColor != null) {
                    // read viewData.getBalanceNegativeColor().getValue()
                    balanceNegativeColorValue = (java.lang.Integer) balanceNegativeColor.getValue();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                LiveData viewDataIsVisible = null;
                if (viewData != null) {
                    // read viewData.isVisible()
                    viewDataIsVisible = viewData.isVisible();
                }
                updateLiveDataRegistration(5, viewDataIsVisible);

                if (viewDataIsVisible != null) {
                    // read viewData.isVisible().getValue()
                    viewDataIsVisibleValue = (java.lang.Boolean) viewDataIsVisible.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData viewDataIsSeparatorVisible = null;
                if (viewData != null) {
                    // read viewData.isSeparatorVisible()
                    viewDataIsSeparatorVisible = viewData.isSeparatorVisible();
                }
                updateLiveDataRegistration(7, viewDataIsSeparatorVisible);

                if (viewDataIsSeparatorVisible != null) {
                    // read viewData.isSeparatorVisible().getValue()
                    viewDataIsSeparatorVisibleValue = (java.lang.Boolean) viewDataIsSeparatorVisible.getValue();
                }
            }
            // This block also runs when only the view data changes, and that is what fills
            // descriptionTextViewData1 for the description text set in the 0x18000 block below.
            if ((dirtyFlags & 0x18008L) != 0) {
                LiveData descriptionTextAppearance = null;
                java.lang.Integer descriptionTextAppearanceValue1 = null;
                if (viewData != null) {
                    // read viewData.getDescription()
                    descriptionTextViewData1 = viewData.getDescription();
                }

                if (descriptionTextViewData1 != null) {
                    // read viewData.getDescription().getTextAppearance()
                    descriptionTextAppearance = descriptionTextViewData1.getTextAppearance();
                }
                updateLiveDataRegistration(3, descriptionTextAppearance);

                if (descriptionTextAppearance != null) {
                    // read viewData.getDescription().getTextAppearance().getValue()
                    descriptionTextAppearanceValue1 = (java.lang.Integer) descriptionTextAppearance.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing description or unset text
                // appearance reaches setTextAppearanceOnTextView as 0.
                descriptionTextAppearanceValue = ViewDataBinding.safeUnbox(descriptionTextAppearanceValue1);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                LiveData viewDataIsProgressBarVisible = null;
                if (viewData != null) {
                    // read viewData.isProgressBarVisible()
                    viewDataIsProgressBarVisible = viewData.isProgressBarVisible();
                }
                updateLiveDataRegistration(8, viewDataIsProgressBarVisible);

                if (viewDataIsProgressBarVisible != null) {
                    // read viewData.isProgressBarVisible().getValue()
                    viewDataIsProgressBarVisibleValue = (java.lang.Boolean) viewDataIsProgressBarVisible.getValue();
                }
            }
            // 0x18a46 is the union of the progress-bar sub-masks below (0x2, 0x4, 0x40 with 0x800,
            // and 0x200, each with 0x18000), so getProgressBar is read once and shared by all of
            // them.
            if ((dirtyFlags & 0x18a46L) != 0) {
                TextProgressViewData progressBarProgressBarValue1 = null;
                if (viewData != null) {
                    // read viewData.getProgressBar()
                    progressBarProgressBarValue1 = viewData.getProgressBar();
                }
                if ((dirtyFlags & 0x18002L) != 0) {
                    LiveData progressBarProgressBarTextAccessibilityDefaultToText = null;
                    if (progressBarProgressBarValue1 != null) {
                        // read viewData.getProgressBar().getTextAccessibilityDefaultToText()
                        progressBarProgressBarTextAccessibilityDefaultToText = progressBarProgressBarValue1.getTextAccessibilityDefaultToText();
                    }
                    // The accessibility text is read through getTextAccessibilityDefaultToText and
                    // later becomes the progress view's content description.
                    updateLiveDataRegistration(1, progressBarProgressBarTextAccessibilityDefaultToText);

                    if (progressBarProgressBarTextAccessibilityDefaultToText != null) {
                        // read viewData.getProgressBar().getTextAccessibilityDefaultToText().getValue()
                        progressBarProgressBarTextAccessibilityDefaultToTextValue = (java.lang.String) progressBarProgressBarTextAccessibilityDefaultToText.getValue();
                    }
                }
                if ((dirtyFlags & 0x18004L) != 0) {
                    androidx.databinding.ObservableInt progressBarMax = null;
                    if (progressBarProgressBarValue1 != null) {
                        // read viewData.getProgressBar().getMax()
                        progressBarMax = progressBarProgressBarValue1.getMax();
                    }
                    // When the progress bar or its max holder is null, progressBarMax1 stays 0 and
                    // the view receives setMax(0).
                    updateRegistration(2, progressBarMax);

                    if (progressBarMax != null) {
                        // read the value held by viewData.getProgressBar().getMax()
                        progressBarMax1 = progressBarMax.get();
                    }
                }
                // Text and Float progress are read together because textProgressPercent takes
                // both, so a change to either bit (0x40 or 0x800) refreshes the pair.
                if ((dirtyFlags & 0x18840L) != 0) {
                    LiveData progressBarProgressBarText = null;
                    LiveData progressBarProgress = null;
                    if (progressBarProgressBarValue1 != null) {
                        // read viewData.getProgressBar().getText()
                        progressBarProgressBarText = progressBarProgressBarValue1.getText();
                        // read viewData.getProgressBar().getProgress()
                        progressBarProgress = progressBarProgressBarValue1.getProgress();
                    }
                    updateLiveDataRegistration(6, progressBarProgressBarText);
                    updateLiveDataRegistration(11, progressBarProgress);

                    if (progressBarProgressBarText != null) {
                        // read viewData.getProgressBar().getText().getValue()
                        progressBarProgressBarTextValue = (java.lang.CharSequence) progressBarProgressBarText.getValue();
                    }

                    if (progressBarProgress != null) {
                        // read viewData.getProgressBar().getProgress().getValue()
                        progressBarProgressValue = (java.lang.Float) progressBarProgress.getValue();
                    }
                }
                if ((dirtyFlags & 0x18200L) != 0) {
                    LiveData<java.lang.Integer> progressBarLiveProgressInt = null;
                    java.lang.Integer progressBarLiveProgressIntValue1 = null;
                    if (progressBarProgressBarValue1 != null) {
                        // read viewData.getProgressBar().getLiveProgressInt()
                        progressBarLiveProgressInt = progressBarProgressBarValue1.getLiveProgressInt();
                    }
                    updateLiveDataRegistration(9, progressBarLiveProgressInt);

                    if (progressBarLiveProgressInt != null) {
                        // read viewData.getProgressBar().getLiveProgressInt().getValue()
                        progressBarLiveProgressIntValue1 = progressBarLiveProgressInt.getValue();
                    }
                    // A null holder or null value becomes 0 through safeUnbox, e.g. an unset
                    // liveProgressInt leads to setProgress(0).
                    progressBarLiveProgressIntValue = ViewDataBinding.safeUnbox(progressBarLiveProgressIntValue1);
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData actionBar = null;
                if (viewData != null) {
                    // read viewData.getActionBar()
                    actionBar = viewData.getActionBar();
                }
                updateLiveDataRegistration(12, actionBar);

                if (actionBar != null) {
                    // read viewData.getActionBar().getValue()
                    actionBarValue = (FastActionBarLayoutData) actionBar.getValue();
                }
            }
            // 0x1a411 joins the accessibility bit 0x1 with the balance text and colour bits and
            // the 0x18000 bits, so getBalanceAmount is read once for all three sub-blocks.
            if ((dirtyFlags & 0x1a411L) != 0) {
                TextViewData.Implementation balanceAmount = null;
                if (viewData != null) {
                    // read viewData.getBalanceAmount()
                    balanceAmount = viewData.getBalanceAmount();
                }
                if ((dirtyFlags & 0x18001L) != 0) {
                    LiveData balanceAmountTextAccessibility = null;
                    if (balanceAmount != null) {
                        // read viewData.getBalanceAmount().getTextAccessibility()
                        balanceAmountTextAccessibility = balanceAmount.getTextAccessibility();
                    }
                    updateLiveDataRegistration(0, balanceAmountTextAccessibility);

                    if (balanceAmountTextAccessibility != null) {
                        // read viewData.getBalanceAmount().getTextAccessibility().getValue()
                        balanceAmountTextAccessibilityValue = (java.lang.String) balanceAmountTextAccessibility.getValue();
                    }
                }
                if ((dirtyFlags & 0x18000L) != 0) {
                    // the balance is only shown when the view data carries an amount
                    viewDataBalanceAmountNotNull = balanceAmount != null;
                }
                // The text is re-read on a colour change as well, since the formatted balance is
                // rebuilt from the text and both colours in one call.
                if ((dirtyFlags & 0x1a410L) != 0) {
                    LiveData balanceAmountText = null;
                    if (balanceAmount != null) {
                        // read viewData.getBalanceAmount().getText()
                        balanceAmountText = balanceAmount.getText();
                    }
                    updateLiveDataRegistration(10, balanceAmountText);

                    if (balanceAmountText != null) {
                        // read viewData.getBalanceAmount().getText().getValue()
                        balanceAmountTextValue = (java.lang.CharSequence) balanceAmountText.getValue();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18001L) != 0) {

            // The content description is set only when the build SDK is 4 or higher, and a null
            // accessibility value is passed through as is.
            if (getBuildSdkInt() >= 4) {
                this.accountCardBalance.setContentDescription(balanceAmountTextAccessibilityValue);
            }
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // This block runs only on a new view data or a full refresh, so the balance-amount
            // check and the description text are not re-evaluated when their own LiveData members
            // change.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountCardBalance, viewDataBalanceAmountNotNull);
            this.accountCardBalanceHide.setViewData(viewDataGetBalanceVisibility);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.accountCardDescription, descriptionTextViewData1);
            this.accountCardDescriptionHide.setViewData(viewDataGetDescriptionVisibility);
        }
        if ((dirtyFlags & 0x1a410L) != 0) {

            // Rebuilt when the balance text or either colour changes; the second argument is
            // always passed as null here.
            com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardBindingAdapter.setFormattedBalance(this.accountCardBalance, null, balanceAmountTextValue, balanceNegativeColorValue, balancePositiveColorValue);
        }
        // Runs on a new lifecycle owner or a full refresh and passes the current owner, possibly
        // null, to the three child views.
        if ((dirtyFlags & 0x14000L) != 0) {

            this.accountCardBalanceHide.setLifecycle(lifecycle);
            this.accountCardDescriptionHide.setLifecycle(lifecycle);
            this.accountCardSummaryActions.setLifecycle(lifecycle);
        }
        // Runs whenever the description's text appearance changes, so the appearance is observed
        // even though the description text itself is set only in the 0x18000 block.
        if ((dirtyFlags & 0x18008L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.accountCardDescription, descriptionTextAppearanceValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.accountCardProgress.setContentDescription(progressBarProgressBarTextAccessibilityDefaultToTextValue);
            }
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // Within one pass setMax is applied before setProgress, so when both change together
            // the new maximum is already in place.
            this.accountCardProgress.setMax(progressBarMax1);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.accountCardProgress.setProgress(progressBarLiveProgressIntValue);
        }
        // 0x10000 is set only by invalidateAll, so the accessibility type is applied to the
        // progress view and the card once per full refresh and not on later field changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.evvetia.phenix.core.designsystem.ViewBindingAdapter.setAccessibilityButtonOrTextType(this.accountCardProgress, true);
            com.evvetia.phenix.core.designsystem.ViewBindingAdapter.setAccessibilityButtonOrTextType(this.accountCardSummary, true);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // A null view data, progress bar member or value passes a null Boolean to
            // setVisibility.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountCardProgress, viewDataIsProgressBarVisibleValue);
        }
        if ((dirtyFlags & 0x18840L) != 0) {

            // Receives the boxed Float progress and the text, each null when the progress bar, its
            // LiveData or its value is null.
            com.evvetia.phenix.core.designsystem.progress.TextProgressBindingAdapter.textProgressPercent(this.accountCardProgress, progressBarProgressValue, progressBarProgressBarTextValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // The whole card's visibility follows isVisible and receives a null Boolean when the
            // view data or its value is null.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.accountCardSummary, viewDataIsVisibleValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // A null view data, null action bar LiveData or unset value passes null to the action
            // bar's setViewData.
            this.accountCardSummaryActions.setViewData(actionBarValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The dotted separator follows isSeparatorVisible and receives a null Boolean under
            // the same null cases as the other visibility flags.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.dottedLine, viewDataIsSeparatorVisibleValue);
        }
    }
}

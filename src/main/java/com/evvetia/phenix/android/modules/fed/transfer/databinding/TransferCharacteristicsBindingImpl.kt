/*
 * Binds a transfer-characteristics screen to a CharacteristicsViewModel by keeping a dirty mask in
 * which each input (a LiveData field, an included binding, or a variable) owns one bit;
 * executeBindings then pushes only the view updates whose masks overlap the set bits. The setters
 * for the view model, fragment manager and lifecycle owner set their bits and request a rebind,
 * and LiveData changes arrive through onFieldChange and set theirs. While binding, each LiveData
 * read is registered under a local slot number, and later changes come back to onFieldChange under
 * that same number. The three included design-system bindings are invalidated, queried and
 * executed together with this one.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.ExecutionType
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsState
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsViewModel
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.calendar.CalendarView
import com.evvetia.phenix.core.designsystem.calendar.CalendarViewData
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionView
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData

class TransferCharacteristicsBindingImpl : TransferCharacteristicsBinding {

    /**
     * Bit map of pending work: 0x1 pendingMessage, 0x2 optionsVisible, 0x4 executionType, 0x8
     * formVisible, 0x10/0x20/0x40 the title, primary and secondary included bindings, 0x80
     * loading, 0x100 accountLabelsVisible, 0x200 lifecycle owner, 0x400 fragment manager, 0x800
     * view model, 0x1000 full invalidation; always read and written under the binding's lock.
     */
    private var mDirtyFlags: Long

    /**
     * mapBindings walks the inflated tree into an array of 25 slots, placing the tagged views, the
     * included bindings from sIncludes and the id-only views from sViewsWithIds at their fixed
     * indices.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View): this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds))
    /**
     * The slot indices passed to super must match those assigned in the companion's include and id
     * tables; for example, slots 16 to 18 hold the three included bindings and are cast to their
     * binding types, not to views.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any>): super(bindingComponent, view, bindings[16] as DsNumberTitleBinding, bindings[2] as ConstraintLayout, bindings[1] as ProgressView, bindings[0] as ConstraintLayout, bindings[8] as SpinnerButtonView, bindings[17] as DsButtonLinkSecondaryIconBinding, bindings[18] as DsButtonPrimaryBinding, bindings[7] as CardSwitchOptionView, bindings[5] as ConstraintLayout, bindings[6] as AppCompatTextView, bindings[3] as OptionSelectorView, bindings[4] as BubbleLayout, bindings[12] as LinearLayoutCompat, bindings[10] as CalendarView, bindings[9] as CalendarView, bindings[15] as SearchView, bindings[14] as SearchView, bindings[11] as SearchView, bindings[13] as SearchView) {
        this.mDirtyFlags = -1L
        // Registers each included binding as a child so that its changes and lifecycle are tied to
        // this binding.
        setContainedBinding(this.titleBinding)
        // The tags that mapBindings used to locate each view are cleared once the views are
        // captured; setRootTag then links the root view back to this binding.
        this.contentLayout.tag = null
        this.progressView.tag = null
        this.loadingLayout.tag = null
        this.spinnerButton.tag = null
        setContainedBinding(this.secondaryButtonBinding)
        setContainedBinding(this.primaryButtonBinding)
        this.switchOptionView.tag = null
        this.formLayout.tag = null
        this.titleText.tag = null
        this.optionSelectorView.tag = null
        this.bubbleLayout.tag = null
        this.buttonsContainer.tag = null
        this.startCalendarView.tag = null
        this.endCalendarView.tag = null
        this.firstSearchView.tag = null
        this.secondSearchView.tag = null
        this.thirdSearchView.tag = null
        this.fourthSearchView.tag = null
        setRootTag(view)
        // Schedules the first full bind, so every view receives its data even before any variable
        // is set.
        invalidateAll()
    }

    /**
     * Setting only 0x1000 is enough for a full rebind because every mask tested in executeBindings
     * includes that bit; the included bindings are invalidated separately since they keep their
     * own flags.
     */
    public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L
        }
        titleBinding.invalidateAll()
        secondaryButtonBinding.invalidateAll()
        primaryButtonBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Checks this binding's own flags under the lock first, and only then asks each included
     * binding, returning true at the first one that has work pending.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true
        }
        if (secondaryButtonBinding.hasPendingBindings()) {
            return true
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings (0,
     * 1, 2, 3, 7 and 8), or one of the ids 4 to 6 used for the included bindings; an unknown id
     * returns false, meaning nothing needs rebinding.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTitle(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelCharacteristicsStateBubbleVisible(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelCharacteristicsStateExecutionType(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelCharacteristicsStateFormVisible(`object` as MutableLiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeTitleBinding(`object` as DsNumberTitleBinding?, fieldId)
            }
            5 -> {
                return onChangePrimaryButtonBinding(`object` as DsButtonPrimaryBinding?, fieldId)
            }
            6 -> {
                return onChangeSecondaryButtonBinding(`object` as DsButtonLinkSecondaryIconBinding?, fieldId)
            }
            7 -> {
                return onChangeViewModelCharacteristicsStateLoading(`object` as MutableLiveData<*>?, fieldId)
            }
            8 -> {
                return onChangeViewModelButtonsVisible(`object` as MutableLiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only whole-object notifications (field id 0, which is how a LiveData change is reported) set
     * the bit and return true; any other field id is ignored. The handlers below follow the same
     * pattern with their own bits.
     */
    private fun onChangeViewModelTitle(viewModelTitle: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelCharacteristicsStateBubbleVisible(stateBubbleVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelCharacteristicsStateExecutionType(stateExecutionType: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelCharacteristicsStateFormVisible(stateFormVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeTitleBinding(titleBinding: DsNumberTitleBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangePrimaryButtonBinding(primaryButtonBinding: DsButtonPrimaryBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeSecondaryButtonBinding(secondaryButtonBinding: DsButtonLinkSecondaryIconBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelCharacteristicsStateLoading(stateLoading: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelButtonsVisible(viewModelButtonsVisible: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Dispatches by variable id: 7 is the lifecycle owner, 4 the fragment manager and 14 the view
     * model. Any other id returns false, so the caller knows this layout has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // The lifecycle owner is stored directly here rather than through setLifecycleOwner, so
        // the included bindings are not updated by this path.
        if (7 == variableId) {
            this.mLifecycleOwner = variable as LifecycleOwner?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(7)
            super.requestRebind()
        } else if (4 == variableId) {
                setFragmentManager(variable as FragmentManager?)
        } else if (14 == variableId) {
                setViewModel(variable as CharacteristicsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Passes the same owner to the three included bindings so that their LiveData observation
     * follows this screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        titleBinding.lifecycleOwner = lifecycleOwner
        secondaryButtonBinding.lifecycleOwner = lifecycleOwner
        primaryButtonBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Marks bit 0x400, which executeBindings tests only to hand the manager to the spinner button.
     */
    override fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.mFragmentManager = fragmentManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Marks bit 0x800, which is part of every data mask, so a new view model rebinds all of its
     * fields and re-registers all of its LiveData observers.
     */
    override fun setViewModel(viewModel: CharacteristicsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a change that arrives while views
     * are being updated sets fresh bits and triggers another pass instead of being lost. For
     * example, after a pendingMessage change alone, flags is 0x1: only the 0x1801 read and the
     * titleText update run.
     */
    public override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Variables are read into locals once, so every branch in this pass sees the same
        // lifecycle owner, fragment manager and view model.
        val currentLifecycle: LifecycleOwner? = this.mLifecycleOwner
        val currentFragmentManager: FragmentManager? = this.mFragmentManager
        val viewModel: CharacteristicsViewModel? = this.mViewModel
        var viewModelSecondaryButton: ButtonViewData.Icon? = null
        var viewModelPeriodicityList: SpinnerButtonViewData? = null
        var viewModelButtonsVisibleViewVISIBLEViewGONE: Int = 0
        var viewModelFourthField: SearchViewData? = null
        var viewModelPrimaryButton: ButtonViewData.Basic? = null
        var viewModelOptionSelector: OptionSelectorViewData? = null
        var stateBubbleVisibleViewVISIBLEViewGONE: Int = 0
        var viewModelTitleGetValue: String? = null
        var viewModelEndCalendar: CalendarViewData? = null
        var stateFormVisibleGetValue: Boolean? = null
        var viewModelSecondField: SearchViewData? = null
        var viewModelTimingOption: CardSwitchOptionViewData? = null
        var viewModelNumberedTitle: NumberedTitleViewData? = null
        var stateLoadingViewVISIBLEViewGONE: Int = 0
        var viewModelFirstField: SearchViewData? = null
        var viewModelStartCalendar: CalendarViewData? = null
        var viewModelThirdField: SearchViewData? = null
        var stateLoadingViewGONEViewVISIBLE: Int = 0
        var stateExecutionTypeGetValue: ExecutionType? = null

        // 0x198f is the union of every data-reading mask below; when only lifecycle or
        // fragment-manager bits are set, no LiveData is read or re-registered.
        if ((flags and 0x198fL) != 0L) {
            // Plain view-data objects are read only when the view model itself changed or
            // everything was invalidated; with a null view model they stay null, and the views
            // below are cleared to null.
            if ((flags and 0x1800L) != 0L && viewModel != null) {
                viewModelSecondField = viewModel.debitField
                viewModelOptionSelector = viewModel.timingOptionSelector
                viewModelFourthField = viewModel.referenceField
                viewModelFirstField = viewModel.creditField
                viewModelPeriodicityList = viewModel.periodicitySpinner
                viewModelSecondaryButton = viewModel.displayAccountLabelsButton
                viewModelThirdField = viewModel.reasonField
                viewModelTimingOption = viewModel.instantTransferOption
                viewModelNumberedTitle = viewModel.stepTitle
                viewModelEndCalendar = viewModel.endDateField
                viewModelStartCalendar = viewModel.executionDateField
                viewModelPrimaryButton = viewModel.nextStepButton
            }
            // Registering under slot 0 replaces any observer on a previous view model's LiveData,
            // so future changes land in onChangeViewModelTitle; a null view model registers null
            // and leaves the text null.
            if ((flags and 0x1801L) != 0L) {
                val viewModelTitle: LiveData<*>? = viewModel?.pendingMessage
                updateLiveDataRegistration(0, viewModelTitle)
                viewModelTitleGetValue = viewModelTitle?.value as String?
            }
            // The nested reads below all go through characteristicsState, so they share one
            // lookup; each still checks its own bit so that, for example, a loading change alone
            // (0x80) re-reads only loading.
            if ((flags and 0x188eL) != 0L) {
                val viewModelCharacteristicsState: CharacteristicsState? = viewModel?.characteristicsState
                val bubbleFlags = flags and 0x1802L
                if (bubbleFlags != 0L) {
                    val stateBubbleVisible: LiveData<*>? = viewModelCharacteristicsState?.optionsVisible
                    updateLiveDataRegistration(1, stateBubbleVisible)
                    // safeUnbox turns a null value into false, so the bubble is hidden until
                    // optionsVisible holds true.
                    val stateBubbleVisibleGetValue = ViewDataBinding.safeUnbox(stateBubbleVisible?.value as Boolean?)
                    if (bubbleFlags != 0L) {
                        flags = flags or (if (stateBubbleVisibleGetValue) 0x10000L else 0x8000L)
                    }
                    stateBubbleVisibleViewVISIBLEViewGONE = if (stateBubbleVisibleGetValue) View.VISIBLE else View.GONE
                }
                if ((flags and 0x1804L) != 0L) {
                    val stateExecutionType: LiveData<*>? = viewModelCharacteristicsState?.executionType
                    updateLiveDataRegistration(2, stateExecutionType)
                    // A null value here leaves the bubble arrow where it was; see the ordinal
                    // switch below.
                    stateExecutionTypeGetValue = stateExecutionType?.value as ExecutionType?
                }
                if ((flags and 0x1808L) != 0L) {
                    val stateFormVisible: LiveData<*>? = viewModelCharacteristicsState?.formVisible
                    updateLiveDataRegistration(3, stateFormVisible)
                    stateFormVisibleGetValue = stateFormVisible?.value as Boolean?
                }
                // loading drives two opposite visibilities: when true, progress is VISIBLE and
                // content GONE; when false or null, the reverse.
                val loadingFlags = flags and 0x1880L
                if (loadingFlags != 0L) {
                    val stateLoading: LiveData<*>? = viewModelCharacteristicsState?.loading
                    updateLiveDataRegistration(7, stateLoading)
                    val stateLoadingGetValue = ViewDataBinding.safeUnbox(stateLoading?.value as Boolean?)
                    if (loadingFlags != 0L) {
                        if (stateLoadingGetValue) {
                            flags = flags or 0x40000L or 0x100000L
                        } else {
                            flags = flags or 0x20000L or 0x80000L
                        }
                    }
                    stateLoadingViewGONEViewVISIBLE = if (stateLoadingGetValue) View.GONE else View.VISIBLE
                    stateLoadingViewVISIBLEViewGONE = if (stateLoadingGetValue) View.VISIBLE else View.GONE
                }
            }
            // accountLabelsVisible is read directly from the view model and registered in slot 8,
            // so it is tracked apart from characteristicsState.
            val buttonsFlags = flags and 0x1900L
            if (buttonsFlags != 0L) {
                val viewModelButtonsVisible: LiveData<*>? = viewModel?.accountLabelsVisible
                updateLiveDataRegistration(8, viewModelButtonsVisible)
                val viewModelButtonsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelButtonsVisible?.value as Boolean?)
                if (buttonsFlags != 0L) {
                    flags = flags or (if (viewModelButtonsVisibleGetValue) 0x4000L else 0x2000L)
                }
                viewModelButtonsVisibleViewVISIBLEViewGONE = if (viewModelButtonsVisibleGetValue) View.VISIBLE else View.GONE
            }
        }
        // All plain view data is pushed together, because each of these objects came from the view
        // model and can only change when the view model does.
        if ((flags and 0x1800L) != 0L) {
            this.titleBinding.setViewData(viewModelNumberedTitle)
            this.spinnerButton.viewData = viewModelPeriodicityList
            this.secondaryButtonBinding.setViewData(viewModelSecondaryButton)
            this.primaryButtonBinding.setViewData(viewModelPrimaryButton)
            this.switchOptionView.viewData = viewModelTimingOption
            this.optionSelectorView.viewData = viewModelOptionSelector
            this.startCalendarView.viewData = viewModelStartCalendar
            this.endCalendarView.viewData = viewModelEndCalendar
            this.firstSearchView.viewData = viewModelFirstField
            this.secondSearchView.viewData = viewModelSecondField
            this.thirdSearchView.viewData = viewModelThirdField
            this.fourthSearchView.viewData = viewModelFourthField
        }
        // Content and progress are updated in the same step, so exactly one of the two is visible
        // after any loading change.
        if ((flags and 0x1880L) != 0L) {
            this.contentLayout.setVisibility(stateLoadingViewGONEViewVISIBLE)
            this.progressView.setVisibility(stateLoadingViewVISIBLEViewGONE)
        }
        // Only the spinner button receives the fragment manager; the other custom views get just
        // the lifecycle below.
        if ((flags and 0x1400L) != 0L) {
            this.spinnerButton.fragmentManager = currentFragmentManager
        }
        // Each custom view receives the lifecycle owner, which they take as input alongside their
        // view data.
        if ((flags and 0x1200L) != 0L) {
            this.spinnerButton.lifecycle = currentLifecycle
            this.switchOptionView.lifecycle = currentLifecycle
            this.optionSelectorView.lifecycle = currentLifecycle
            this.startCalendarView.lifecycle = currentLifecycle
            this.endCalendarView.lifecycle = currentLifecycle
            this.firstSearchView.lifecycle = currentLifecycle
            this.secondSearchView.lifecycle = currentLifecycle
            this.thirdSearchView.lifecycle = currentLifecycle
            this.fourthSearchView.lifecycle = currentLifecycle
        }
        // formVisible is passed as a nullable Boolean to VisibilityViewDataBinding, which decides
        // what null means for formLayout.
        if ((flags and 0x1808L) != 0L) {
            VisibilityViewDataBinding.setVisibility(this.formLayout, stateFormVisibleGetValue)
        }
        if ((flags and 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue)
        }
        if ((flags and 0x1802L) != 0L) {
            this.bubbleLayout.setVisibility(stateBubbleVisibleViewVISIBLEViewGONE)
        }
        if ((flags and 0x1804L) != 0L) {
            // points the bubble arrow at the selected execution type
            val bubbleLayout = this.bubbleLayout
            // Picks a fixed position by enum ordinal: 0 gives 0.16666667, 1 gives 0.5, and any
            // higher ordinal gives 0.8333333; a null type skips the call, so the arrow keeps its
            // last position.
            when (stateExecutionTypeGetValue?.ordinal) {
                null -> Unit
                0 -> bubbleLayout.setArrowPosition(0.16666667f)
                1 -> bubbleLayout.setArrowPosition(0.5f)
                else -> bubbleLayout.setArrowPosition(0.8333333f)
            }
        }
        if ((flags and 0x1900L) != 0L) {
            this.buttonsContainer.setVisibility(viewModelButtonsVisibleViewVISIBLEViewGONE)
        }
        // Included bindings run after this binding's own views, so the view data set on them just
        // above is applied in this same pass.
        executeBindingsOn(titleBinding)
        executeBindingsOn(secondaryButtonBinding)
        executeBindingsOn(primaryButtonBinding)
    }

    /**
     * Static tables that are built once and shared by every instance, describing the layout to
     * mapBindings.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // The capacity of 25 matches the slot count passed to mapBindings in the constructor.
            val includes = ViewDataBinding.IncludedLayouts(25)
            val viewsWithIds = SparseIntArray()
            // The view at slot 0, the root, includes ds_number_title, whose binding is stored in
            // slot 16.
            includes.setIncludes(0, 
                        arrayOf("ds_number_title"),
                        intArrayOf(16),
                        intArrayOf(R.layout.ds_number_title))
            // The view at slot 2 includes two button layouts, whose bindings are stored in slots
            // 17 and 18, in the order listed.
            includes.setIncludes(2, 
                        arrayOf("ds_button_link_secondary_icon","ds_button_primary"),
                        intArrayOf(17, 18),
                        intArrayOf(R.layout.ds_button_link_secondary_icon,R.layout.ds_button_primary))
            // Views 19 to 24 are located by id only; they get slots in the array but no typed
            // field or binding logic here.
            viewsWithIds.put(com.axabanque.fr.R.id.characteristics_content_scroll, 19)
            viewsWithIds.put(com.axabanque.fr.R.id.mantadory_field_text, 20)
            viewsWithIds.put(com.axabanque.fr.R.id.transfer_type_layout, 21)
            viewsWithIds.put(com.axabanque.fr.R.id.instant_transfer_accessibility_overlay, 22)
            viewsWithIds.put(com.axabanque.fr.R.id.instant_transfer_icon, 23)
            viewsWithIds.put(com.axabanque.fr.R.id.instant_transfer_title, 24)
            sIncludes = includes
            sViewsWithIds = viewsWithIds
        }
    }
}

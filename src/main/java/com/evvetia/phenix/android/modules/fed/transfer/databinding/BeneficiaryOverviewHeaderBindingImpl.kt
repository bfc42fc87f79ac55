/*
 * Keeps the beneficiary overview header views in step with a BeneficiaryOverviewViewModel and a
 * LifecycleOwner through Android data binding. Setters and LiveData change callbacks set bits in a
 * dirty-flag mask under a lock and request a rebind. executeBindings later takes and clears that
 * mask, then re-reads and re-applies only the values whose bits are set. The section-title and
 * checkbox includes are child bindings, so invalidation, pending checks, the lifecycle owner and
 * execution are all passed on to them. The search view's top margin depends on whether the section
 * title is visible.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData

/**
 * Binding for the beneficiary overview header layout. The bindings array slots are: 0 root layout, 1
 * search view, 2 section-title include, 3 checkbox include.
 */
class BeneficiaryOverviewHeaderBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
        BeneficiaryOverviewHeaderBinding(
            bindingComponent,
            root,
            bindings[0] as LinearLayoutCompat,
            bindings[2] as DsSectionTitleBinding,
            bindings[3] as DsCheckBoxBinding,
            bindings[1] as SearchView
        ) {

    companion object {
        /**
         * Describes the two included layouts inside view index 0, the root. Their bindings go into
         * slots 2 and 3 of the 4-slot bindings array that the private constructor casts.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(4).apply {
            setIncludes(
                    0, arrayOf("ds_section_title", "ds_check_box"),
                    intArrayOf(2, 3),
                    intArrayOf(R.layout.ds_section_title, R.layout.ds_check_box))
        }
    }

    /**
     * Bit mask of pending work: 0x1 section-title include, 0x2 checkbox include, 0x4 margin
     * LiveData, 0x8 title-visibility LiveData, 0x10 lifecycle, 0x20 view model, 0x40 full
     * invalidation. It is read and written only inside synchronized(this), and init replaces the
     * starting -1 with 0x40.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Public entry point: mapBindings walks the tagged views under root and fills the 4-slot array
     * that the private constructor casts by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, null))

    init {
        // Clears the tags that were needed only to find views during mapping. setContainedBinding
        // lets the includes report changes through onFieldChange ids 0 and 1. invalidateAll runs
        // last so the first executeBindings applies every value.
        rootLayout.tag = null
        setContainedBinding(this.sectionTitle)
        setContainedBinding(this.checkBox)
        this.searchView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, and 0x40 alone is enough, because every
            // mask tested in executeBindings contains 0x40.
            mDirtyFlags = 0x40L
        }
        // The includes are invalidated as well, so a full refresh also rebinds the title and the
        // checkbox.
        sectionTitle.invalidateAll()
        checkBox.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either include counts as pending work for this binding.
        if (sectionTitle.hasPendingBindings()) {
            return true
        }
        if (checkBox.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        when (variableId) {
            // lifecycle variable id
            7 -> {
                setLifecycle(variable as LifecycleOwner?)
            }
            // viewModel variable id
            14 -> {
                setViewModel(variable as BeneficiaryOverviewViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setViewModel(viewModel: BeneficiaryOverviewViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x20 makes executeBindings re-read every view-model property and move its LiveData
            // observers onto the new instance.
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    override fun setLifecycle(lifecycle: LifecycleOwner?) {
        this.mLifecycle = lifecycle
        synchronized(this) {
            // 0x10 only re-applies the lifecycle to the search view.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Passed on so that LiveData observed inside the includes follows the same owner.
        super.setLifecycleOwner(lifecycleOwner)
        sectionTitle.setLifecycleOwner(lifecycleOwner)
        checkBox.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local ids 0 and 1 are the contained includes. Ids 2 and 3 match the slots passed to
        // updateLiveDataRegistration in executeBindings. Returning true tells the base class to
        // schedule a rebind.
        when (localFieldId) {
            0 -> {
                return onChangeSectionTitle(observable as DsSectionTitleBinding?, fieldId)
            }
            1 -> {
                return onChangeCheckBox(observable as DsCheckBoxBinding?, fieldId)
            }
            2 -> {
                return onChangeViewModelSearchInputMarginTop(observable as LiveData<Int>?, fieldId)
            }
            3 -> {
                return onChangeViewModelSectionTitleIsVisible(observable as LiveData<Boolean>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeSectionTitle(SectionTitle: DsSectionTitleBinding?, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole object, marks the include dirty. Any other field
        // id returns false and schedules nothing.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeCheckBox(CheckBox: DsCheckBoxBinding?, fieldId: Int): Boolean {
        // Same rule as the section title: only fieldId 0 sets 0x2.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSearchInputMarginTop(ViewModelSearchInputMarginTop: LiveData<Int>?, fieldId: Int): Boolean {
        // A new value from the margin LiveData (fieldId 0) sets 0x4.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSectionTitleIsVisible(ViewModelSectionTitleIsVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
        // A new value from the visibility LiveData (fieldId 0) sets 0x8.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var searchInputMarginTopDimenSize = 0
        var titleViewData: SectionTitleViewData? = null
        var displayIbanBicViewDataCheckboxViewData: CheckboxViewData? = null
        var searchInputViewDataSearchViewData: SearchViewData? = null
        var viewModelSearchInputMarginTop: LiveData<Int>? = null
        var titleIsVisibility = false
        var viewModelSectionTitleIsVisible: LiveData<Boolean>? = null
        var dirtyFlags: Long = 0
        // The mask is copied and cleared in one locked step. A change that arrives during binding
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val LifecycleValue = this.mLifecycle
        val ViewModelValue = this.mViewModel

        // 0x6c is 0x40|0x20|0x8|0x4: a full refresh, a new view model, or a change in either
        // observed LiveData.
        if ((dirtyFlags and 0x6cL) != 0L) {

            if (ViewModelValue != null) {
                // read viewModel.titleViewData
                titleViewData = ViewModelValue.titleViewData
                // read viewModel.searchInputMarginTop
                viewModelSearchInputMarginTop = ViewModelValue.searchInputMarginTop
            }
            // Moves the slot 2 observer onto the current LiveData. With a null view model the
            // value is null and the slot is left unobserved.
            updateLiveDataRegistration(2, viewModelSearchInputMarginTop)

            if (titleViewData != null) {
                // read viewModel.titleViewData.isVisible
                viewModelSectionTitleIsVisible = titleViewData.isVisible
            }
            updateLiveDataRegistration(3, viewModelSectionTitleIsVisible)

            // A null LiveData or a null value gives 0. A null visibility counts as hidden, so with
            // no view model the margin branch below still runs.
            searchInputMarginTopDimenSize = viewModelSearchInputMarginTop?.getValue() ?: 0
            titleIsVisibility = viewModelSectionTitleIsVisible?.getValue() == true

            // These two plain properties are read only on a full refresh or a new view model, not
            // when a LiveData fires.
            if ((dirtyFlags and 0x60L) != 0L && ViewModelValue != null) {
                // read viewModel.displayIbanBicViewData
                displayIbanBicViewDataCheckboxViewData = ViewModelValue.displayIbanBicViewData
                // read viewModel.searchInputViewData
                searchInputViewDataSearchViewData = ViewModelValue.searchInputViewData
            }
        }
        // 0x60 is 0x40|0x20. With a null view model, all three views receive null view data.
        if ((dirtyFlags and 0x60L) != 0L) {
            this.sectionTitle.setViewData(titleViewData)
            this.checkBox.setViewData(displayIbanBicViewDataCheckboxViewData)
            this.searchView.viewData = searchInputViewDataSearchViewData
        }
        // 0x50 is 0x40|0x10.
        if ((dirtyFlags and 0x50L) != 0L) {
            this.searchView.lifecycle = LifecycleValue
        }
        if ((dirtyFlags and 0x6cL) != 0L) {
            // the search input only gets its top margin while the section title is hidden
            if (titleIsVisibility == false) {
                val params = searchView.layoutParams as ViewGroup.MarginLayoutParams
                // The LiveData value is passed to getDimensionFromAttr on the search view's
                // context. For example, with the title hidden the margin becomes that result, and
                // with the title visible it is 0.
                params.topMargin = searchView.context.getDimensionFromAttr(searchInputMarginTopDimenSize).toInt()
                // Reassigning layoutParams is what makes the view lay itself out again with the
                // new margin.
                searchView.layoutParams = params
            } else {
                val params = searchView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                searchView.layoutParams = params
            }
        }
        // The includes then run their own pending bindings, which include the view data set above.
        executeBindingsOn(sectionTitle)
        executeBindingsOn(checkBox)
    }
}

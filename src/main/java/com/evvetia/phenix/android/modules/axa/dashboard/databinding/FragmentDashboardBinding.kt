/*
 * Binds the dashboard fragment layout to a DashboardFragmentViewModel, a FragmentManager and a
 * LifecycleOwner, pushing LiveData values into the title, description, progress bar, tab pager,
 * banner and background image. Setters and LiveData change callbacks only OR bits into dirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits
 * in one locked step and updates only the views whose mask matches. Each LiveData is registered
 * under a local field id, and onFieldChange maps that id back to its bit. The included banner
 * binding shares the lifecycle owner, is invalidated with this one and has its own bindings run at
 * the end of each pass.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay
import com.evvetia.phenix.android.modules.axa.dashboard.home.presentation.DashboardFragmentViewModel
import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.banner.InlaidBannerViewData
import com.evvetia.phenix.core.designsystem.databinding.DsInlaidBannerBinding
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData

/**
 * Each constructor parameter is a view already located in the inflated layout and handed on to the
 * base binding; the public constructor below is the way to obtain them.
 */
class FragmentDashboardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    sensitiveAccessibilityOverlay: AccessibilityOverlay,
    inlaidBanner: DsInlaidBannerBinding,
    sensitiveAiriBannerId: FrameLayout,
    titleLayout: ConstraintLayout,
    titleText: AppCompatTextView,
    descriptionLayout: ConstraintLayout,
    descriptionText: AppCompatTextView,
    sensitiveProgressBar: ProgressBar,
    sensitiveTabPagerView: TabPagerView,
    sensitiveImageView: AppCompatImageView
) :
    DashboardFragmentBinding(
        bindingComponent,
        root,
        sensitiveAccessibilityOverlay,
        inlaidBanner,
        sensitiveAiriBannerId,
        titleLayout,
        titleText,
        descriptionLayout,
        descriptionText,
        sensitiveProgressBar,
        sensitiveTabPagerView,
        sensitiveImageView
    ) {
    /**
     * Bits 0x1 to 0x40 track the seven observed fields, with 0x4 being the included banner. 0x80
     * tracks the lifecycle owner, 0x100 the fragment manager, 0x200 the view model and 0x400 a
     * full refresh. It is read and written only under synchronized(this), and -1 marks every bit
     * until init replaces it with 0x400.
     */
    var dirtyFlags: Long = -1

    /**
     * Locates all 12 view slots of the layout in one pass over root, then hands the resulting
     * array to the private constructor, which picks the typed views out by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    // Splits the mapped views of the layout into the typed views of the binding
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(
        bindingComponent,
        root,
        bindings[4] as AccessibilityOverlay,
        bindings[9] as DsInlaidBannerBinding,
        bindings[7] as FrameLayout,
        bindings[0] as ConstraintLayout,
        bindings[6] as AppCompatTextView,
        bindings[2] as ConstraintLayout,
        bindings[5] as AppCompatTextView,
        bindings[1] as ProgressBar,
        bindings[8] as TabPagerView,
        bindings[3] as AppCompatImageView
    )

    /**
     * Clears the tags the layout used to locate views, registers the banner as a contained binding
     * of this one, tags the root with this binding and schedules a first full pass.
     */
    init {
        accessibilityOverlay.tag = null
        setContainedBinding(this.inlaidBanner)
        sensitiveAiriBannerId.tag = null
        titleLayout.tag = null
        this.titleText.tag = null
        descriptionLayout.tag = null
        this.descriptionText.tag = null
        sensitiveProgressBar.tag = null
        sensitiveTabPagerView.tag = null
        sensitiveImageView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x400 alone rather than OR-ing. Every view mask in executeBindings
     * contains 0x400, so this one bit refreshes all views. The banner is invalidated separately
     * because its state is not held in these flags.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1024
        }
        inlaidBanner.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any own bit is still set or the banner binding reports its own; the
     * lock covers only the read of dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (inlaidBanner.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, or slot 2 for the contained
     * banner binding. Each handler accepts only fieldId 0 and returns false for any other, leaving
     * the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeViewModelHeaderFirstnameTextText(`object`, fieldId)
            1 ->
                return onChangeViewModelAirshipInlaidBanner(`object`, fieldId)
            2 ->
                return onChangeInlaidBanner(`object`, fieldId)
            3 ->
                return onChangeViewModelLoading(`object`, fieldId)
            4 ->
                return onChangeViewModelBackgroundAccessibility(`object`, fieldId)
            5 ->
                return onChangeViewModelHeaderHelloTextText(`object`, fieldId)
            6 ->
                return onChangeViewModelBackgroundColor(`object`, fieldId)
        }
        return false
    }

    /**
     * Bit 0x1 feeds the title text (mask 0x601) and, through mask 0x609, the title visibility as
     * well.
     */
    private fun onChangeViewModelHeaderFirstnameTextText(
        viewModelHeaderFirstnameTextText: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 drives the description layout, progress bar and tab pager visibilities and, via mask
     * 0x609, the title visibility too.
     */
    private fun onChangeViewModelLoading(viewModelLoading: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 is not tested by any mask in executeBindings, so it only makes hasPendingBindings
     * report work. The banner views are refreshed by executeBindingsOn at the end of each pass.
     */
    private fun onChangeInlaidBanner(inlaidBanner: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 leads only to the image's content description being rewritten.
     */
    private fun onChangeViewModelBackgroundAccessibility(
        viewModelBackgroundAccessibility: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 updates the banner's viewData and the visibility of its host frame together.
     */
    private fun onChangeViewModelAirshipInlaidBanner(
        viewModelAirshipInlaidBanner: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x20 leads only to the description text being rewritten.
     */
    private fun onChangeViewModelHeaderHelloTextText(
        viewModelHeaderHelloTextText: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 leads only to the image's background colour being rewritten.
     */
    private fun onChangeViewModelBackgroundColor(
        viewModelBackgroundColor: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Forwards the same owner so the included banner's observed data follows the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        inlaidBanner.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 7 stores the lifecycle owner directly and marks 0x80. Ids 4 and 14 go through the typed
     * setters. Any other id returns false, telling the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            lifecycleOwner = (variable as LifecycleOwner?)
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            notifyPropertyChanged(7)
            super.requestRebind()
        } else if (4 == variableId) {
            setFragmentManager((variable as FragmentManager?))
        } else if (14 == variableId) {
            setViewModel((variable as DashboardFragmentViewModel?))
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x100 is tested only by mask 0x500, so a new fragment manager reaches the tab pager and
     * nothing else.
     */
    override fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Bit 0x200 is in every read mask, so a new view model makes the next pass re-read every
     * LiveData and re-register each slot on the new instances.
     */
    override fun setViewModel(viewModel: DashboardFragmentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Copying and zeroing the flags in one locked step means changes that arrive during the pass
     * set fresh bits and cause another pass instead of being lost. The local copy then gains case
     * bits (0x800 and up) recording which branch each condition took; these never reach the field.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Reading the three variables once keeps the whole pass on one consistent set of values,
        // even if a setter runs meanwhile.
        val localVariableLifecycleOwner = lifecycleOwner
        val localVariableFragmentManager = fragmentManager
        val localVariableViewModel = viewModel
        var viewModelLoading: LiveData<Boolean>? = null
        var viewModelLoadingGetValue: Boolean? = null
        var viewModelHeaderFirstnameTextTextGetValue: CharSequence? = null
        var viewModelHeaderFirstnameTextTextNotNull = false
        var inlaidBannerViewDataFromViewModelAirshipInlaidBanner: InlaidBannerViewData? = null
        var airshipInlaidBannerVisibility = 0
        var viewModelHeaderHelloTextTextGetValue: CharSequence? = null
        var tabPagerViewData: TabPagerViewData? = null
        var tabPagerViewVisibility = 0
        var descriptionLayoutVisibility = 0
        var progressBarVisibility = 0
        var viewModelAccessibilityGetValue: String? = null
        var backgroundColorGetValue = 0
        // 0x67b is every observed-field bit except the banner's 0x4, plus 0x200 and 0x400. When
        // none of these is set, no LiveData is read and the locals keep their defaults.
        if ((dirtyFlags and 0x67bL) != 0L) {

            // Loading (0x8) is in this mask because title visibility depends on both values. With
            // a null view model or LiveData the value is null, the NotNull flag is false and case
            // bit 0x20000 is recorded.
            if ((dirtyFlags and 0x609L) != 0L) {
                // read viewModel.headerFirstnameText.text
                val viewModelHeaderFirstnameTextText = localVariableViewModel?.headerFirstnameText?.text
                updateLiveDataRegistration(0, viewModelHeaderFirstnameTextText)
                viewModelHeaderFirstnameTextTextGetValue =
                    viewModelHeaderFirstnameTextText?.value as CharSequence?
                viewModelHeaderFirstnameTextTextNotNull = viewModelHeaderFirstnameTextTextGetValue != null
                if ((dirtyFlags and 0x609L) != 0L) {
                    dirtyFlags = if (viewModelHeaderFirstnameTextTextNotNull) {
                        dirtyFlags or 0x40000L
                    } else {
                        dirtyFlags or 0x20000L
                    }
                }
            }

            // A non-null banner value shows the host frame and a null one sets it to GONE, so
            // clearing the LiveData removes the banner from the layout.
            if ((dirtyFlags and 0x602L) != 0L) {
                // read viewModel.airshipInlaidBanner
                val localVariableViewModelAirshipInlaidBanner = localVariableViewModel?.airshipInlaidBanner
                updateLiveDataRegistration(1, localVariableViewModelAirshipInlaidBanner)
                inlaidBannerViewDataFromViewModelAirshipInlaidBanner =
                    localVariableViewModelAirshipInlaidBanner?.value as InlaidBannerViewData?
                val viewModelAirshipInlaidBannerNotNull =
                    inlaidBannerViewDataFromViewModelAirshipInlaidBanner != null
                if ((dirtyFlags and 0x602L) != 0L) {
                    dirtyFlags = if (viewModelAirshipInlaidBannerNotNull) {
                        dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags or 0x8000L
                    }
                }
                airshipInlaidBannerVisibility =
                    if (viewModelAirshipInlaidBannerNotNull) View.VISIBLE else View.GONE
            }

            if ((dirtyFlags and 0x620L) != 0L) {
                // read viewModel.headerHelloText.text
                val localVariableViewModelHeaderHelloTextText = localVariableViewModel?.headerHelloText?.text
                updateLiveDataRegistration(5, localVariableViewModelHeaderHelloTextText)
                viewModelHeaderHelloTextTextGetValue =
                    localVariableViewModelHeaderHelloTextText?.value as CharSequence?
            }

            // tabPager is read as a plain property, not observed, so it is picked up only on a
            // full refresh or a view model change; with a null view model it stays null.
            tabPagerViewData =
                if ((dirtyFlags and 0x600L) != 0L && localVariableViewModel != null) localVariableViewModel.tabPager else null

            // safeUnbox turns a null loading value into false. For loading = true the tab pager is
            // GONE, the description INVISIBLE (keeping its space) and the progress bar VISIBLE;
            // for false or null it is the reverse.
            if ((dirtyFlags and 0x608L) != 0L) {
                // read viewModel.loading
                viewModelLoading = localVariableViewModel?.loading
                updateLiveDataRegistration(3, viewModelLoading)
                viewModelLoadingGetValue = viewModelLoading?.value
                val androidxDatabindingViewDataBindingSafeUnboxLoading =
                    ViewDataBinding.safeUnbox(viewModelLoadingGetValue)
                if ((dirtyFlags and 0x608L) != 0L) {
                    dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags or 0x4000L or 0x100000L
                    } else {
                        dirtyFlags or 0x2000L or 0x80000L
                    }
                }
                tabPagerViewVisibility =
                    if (androidxDatabindingViewDataBindingSafeUnboxLoading) View.GONE else View.VISIBLE
                descriptionLayoutVisibility =
                    if (androidxDatabindingViewDataBindingSafeUnboxLoading) View.INVISIBLE else View.VISIBLE
                if ((dirtyFlags and 0x608L) != 0L) {
                    dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
                progressBarVisibility =
                    if (androidxDatabindingViewDataBindingSafeUnboxLoading) View.VISIBLE else View.GONE
            }

            // A null string here ends up clearing the image's content description.
            if ((dirtyFlags and 0x610L) != 0L) {
                // read viewModel.backgroundAccessibility
                val viewModelAccessibility = localVariableViewModel?.backgroundAccessibility
                updateLiveDataRegistration(4, viewModelAccessibility)
                viewModelAccessibilityGetValue = viewModelAccessibility?.value as String?
            }

            // A null colour unboxes to 0, which setBackgroundColor applies as a fully transparent
            // colour.
            if ((dirtyFlags and 0x640L) != 0L) {
                // read viewModel.backgroundColor
                val localVariableViewModelBackgroundColor = localVariableViewModel?.backgroundColor
                updateLiveDataRegistration(6, localVariableViewModelBackgroundColor)
                backgroundColorGetValue =
                    ViewDataBinding.safeUnbox(localVariableViewModelBackgroundColor?.value as Int?)
            }
        }

        // the first name is only shown once loading is over
        var visibleTitleText: Boolean
        // Case bit 0x40000 is set only when the first name was read as non-null in this pass.
        // Loading is then read again, falling back to the values read above, and the title may
        // show only if loading is false. Otherwise visibleTitleText starts false.
        if ((dirtyFlags and 0x40000L) != 0L) {
            val localVariableLoading =
                if (localVariableViewModel != null) localVariableViewModel.loading else viewModelLoading
            updateLiveDataRegistration(3, localVariableLoading)
            val androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(
                if (localVariableLoading != null) localVariableLoading.value else viewModelLoadingGetValue
            )
            if ((dirtyFlags and 0x608L) != 0L) {
                dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags or 0x4000L or 0x100000L
                } else {
                    dirtyFlags or 0x2000L or 0x80000L
                }
            }
            visibleTitleText = !androidxDatabindingViewDataBindingSafeUnboxLoading
        } else {
            visibleTitleText = false
        }

        val titleTextVisibility: Int
        // Title is VISIBLE only when the first name is non-null and loading is false. For example,
        // a present name with loading true gives GONE, and a null name gives GONE whatever loading
        // is. The else value 0 is never applied, since the title visibility write below uses the
        // same mask.
        if ((dirtyFlags and 0x609L) != 0L) {
            if (!viewModelHeaderFirstnameTextTextNotNull) {
                visibleTitleText = false
            }
            if ((dirtyFlags and 0x609L) != 0L) {
                dirtyFlags = if (visibleTitleText) {
                    dirtyFlags or 0x400000L
                } else {
                    dirtyFlags or 0x200000L
                }
            }
            titleTextVisibility = if (visibleTitleText) View.VISIBLE else View.GONE
        } else {
            titleTextVisibility = 0
        }

        // Only the full-refresh bit reaches this, so the overlay is marked as a heading on
        // invalidateAll passes and never on partial ones.
        if ((dirtyFlags and 0x400L) != 0L) {
            AccessibilityBindingAdapter.setAccessibilityHeading(
                accessibilityOverlay,
                true
            )
        }
        // Banner data and frame visibility come from the same read, so a shown frame always holds
        // the current non-null data.
        if ((dirtyFlags and 0x602L) != 0L) {
            inlaidBanner.viewData = inlaidBannerViewDataFromViewModelAirshipInlaidBanner
            frameLayout.visibility = airshipInlaidBannerVisibility
        }
        // Mask 0x601 leaves out loading, so a loading change alone keeps the title text but still
        // rewrites its visibility below.
        if ((dirtyFlags and 0x601L) != 0L) {
            TextViewBindingAdapter.setText(titleText, viewModelHeaderFirstnameTextTextGetValue)
        }
        if ((dirtyFlags and 0x609L) != 0L) {
            titleText.visibility = titleTextVisibility
        }
        // All three loading-driven views are written together from one unboxed value, so the
        // progress bar and the content never show at once.
        if ((dirtyFlags and 0x608L) != 0L) {
            constraintLayoutBottom.visibility = descriptionLayoutVisibility
            progressBar.visibility = progressBarVisibility
            this.tabPagerView.visibility = tabPagerViewVisibility
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, viewModelHeaderHelloTextTextGetValue)
        }
        // Mask 0x500 is the full-refresh bit plus the fragment manager bit.
        if ((dirtyFlags and 0x500L) != 0L) {
            this.tabPagerView.fragmentManager = localVariableFragmentManager
        }
        // Mask 0x480 is the full-refresh bit plus the lifecycle owner bit set by setVariable.
        if ((dirtyFlags and 0x480L) != 0L) {
            this.tabPagerView.lifecycle = localVariableLifecycleOwner
        }
        // Runs only on a view model change or full refresh, matching when tabPagerViewData was
        // read above.
        if ((dirtyFlags and 0x600L) != 0L) {
            this.tabPagerView.viewData = tabPagerViewData
        }
        // Builds reporting an SDK int below 4 never get the content description set.
        if ((dirtyFlags and 0x610L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            imageView.contentDescription = viewModelAccessibilityGetValue
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            imageView.setBackgroundColor(backgroundColorGetValue)
        }
        // Runs after the banner's viewData was assigned above, so the banner renders the value
        // from this same pass.
        ViewDataBinding.executeBindingsOn(inlaidBanner)
    }

    /**
     * Built once and shared by every instance; mapBindings uses these tables to know the slot
     * count, the include and the id-only views.
     */
    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            // Slot 7 (the FrameLayout) hosts the ds_inlaid_banner include, whose binding is stored
            // at slot 9.
            sIncludes.setIncludes(
                7,
                arrayOf("ds_inlaid_banner"),
                intArrayOf(9),
                intArrayOf(R.layout.ds_inlaid_banner)
            )
            sViewsWithIds = SparseIntArray()
            // Slots 10 and 11 are filled by mapBindings by id but are not taken by the typed
            // constructor.
            sViewsWithIds.put(com.axabanque.fr.R.id.dashboard_layout_scroll, 10)
            sViewsWithIds.put(com.axabanque.fr.R.id.main_content, 11)
        }
    }
}

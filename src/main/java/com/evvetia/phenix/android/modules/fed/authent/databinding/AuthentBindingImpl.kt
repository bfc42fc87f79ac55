/*
 * Binds an authentication screen's view model to a layout whose root and header include three
 * design-system bindings: progress info, primary button and secondary button. Changes are recorded
 * as bits in _dirtyFlags. executeBindings takes those bits and clears them under the lock, then
 * pushes only the values whose bits are set. The title text and its visibility come from LiveData
 * observed through slots 4 and 0, which onFieldChange turns back into bits. The included bindings
 * are invalidated, given the lifecycle owner and executed together with this one.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import coil.load
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.AvatarImageTarget
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding
import com.evvetia.phenix.core.designsystem.databinding.DsProgressInfoBinding
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoViewData
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayoutData

class AuthentBindingImpl : AuthentContentBinding {

    // Dirty bits: 0x1 visibility data, 0x2 progress info, 0x4 secondary button, 0x8 primary button,
    // 0x10 title text, 0x20 lifecycle variable, 0x40 view model, 0x80 full rebind
    @JvmField
    var _dirtyFlags: Long = -0x1L

    companion object {

        /**
         * There are 13 binding slots. Layout index 0 (the root) includes the progress info into
         * slot 6, and layout index 4 (the header) includes the primary and secondary buttons into
         * slots 7 and 8, which the constructor reads as os[6], os[7] and os[8].
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(13).apply {
                setIncludes(
                    0,
                    arrayOf("ds_progress_info"),
                    intArrayOf(6),
                    intArrayOf(R.layout.ds_progress_info)
                )
                setIncludes(
                    4,
                    arrayOf(
                        "ds_button_primary",
                        "ds_button_secondary"
                    ),
                    intArrayOf(7, 8),
                    intArrayOf(
                        R.layout.ds_button_primary,
                        R.layout.ds_button_secondary
                    )
                )
            }

        /**
         * These id'd views get slots 9 to 12 so mapBindings can account for them, but the
         * constructor passes none of them to the superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(com.axabanque.fr.R.id.authent_guideline_center_height, 9)
            put(com.axabanque.fr.R.id.app_logo_layout, 10)
            put(com.axabanque.fr.R.id.authentication_no_carousel_mask, 11)
            put(com.axabanque.fr.R.id.tabs_shadow, 12)
        }
    }

    /**
     * os is the slot array from mapBindings: slots 0 to 5 are the tagged views and 6 to 8 the
     * included bindings, cast in the order the superclass constructor takes them.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<out Any?>
    ) : super(
        bindingComponent,
        view,
        os[0] as ConstraintLayout?,
        os[4] as ConstraintLayout?,
        os[2] as AppCompatImageView?,
        os[7] as DsButtonPrimaryBinding?,
        os[1] as AppCompatImageView?,
        os[3] as AppCompatTextView?,
        os[8] as DsButtonSecondaryBinding?,
        os[6] as DsProgressInfoBinding?,
        os[5] as TabSelectorLayout?
    ) {
        // Tags on the mapped views are reset to null once the views are found, and the included
        // bindings are registered as contained so they rebind with this one.
        this.rootLayout.setTag(null)
        this.headerLayout.setTag(null)
        this.logoImage.setTag(null)
        setContainedBinding(this.primaryButton)
        this.carouselImage.setTag(null)
        this.titleText.setTag(null)
        setContainedBinding(this.secondaryButton)
        setContainedBinding(this.progressInfo)
        this.tabSelector.setTag(null)
        setRootTag(view)
        // invalidateAll sets the full-rebind bit 0x80, so the first executeBindings pushes every
        // value.
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            13,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * The stored model takes effect only on the next executeBindings, through bit 0x40; 14 is the
     * same id setVariable accepts for the view model.
     */
    override fun setViewModel(viewModel: AuthenticationFragmentViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Masks combine the full bit 0x80 with the inputs each step reads: 0xa0 is lifecycle, 0xd0 is
     * title, 0xc1 is visibility and 0xc0 is the view model alone. For example, a title LiveData
     * change gives 0x10: only the title is re-read and set, and the buttons, tabs and logo are
     * left alone.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are read and cleared in one locked step, so a change flagged during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this._dirtyFlags
            _dirtyFlags = 0L
        }
        val lifecycle = this.mLifecycleOwner
        val authentViewModel = mViewModel
        val lifecycleChanged = (dirtyFlags and 0xa0L) != 0L
        var titleValue: CharSequence? = null
        var visible: Boolean? = null
        var tabSelectorData: TabSelectorLayoutData? = null
        var logoUrl: String? = null
        var primaryButtonData: ButtonViewData.Basic? = null
        var contentDescription: String? = null
        var progressInfoData: ProgressInfoViewData? = null
        var secondaryButtonData: ButtonViewData.Basic? = null
        if ((dirtyFlags and 0xd1L) != 0L) {
            if ((dirtyFlags and 0xd0L) != 0L) {
                val titleViewData = authentViewModel?.infoText
                val text = titleViewData?.text
                // Slot 4 matches case 4 in onFieldChange, so a new text value raises bit 0x10.
                updateLiveDataRegistration(4, text)
                titleValue = text?.value
            }
            if ((dirtyFlags and 0xc1L) != 0L) {
                val visibilityViewData = authentViewModel?.infoVisibility
                val visibleLiveData = visibilityViewData?.isVisible
                // Slot 0 matches case 0 in onFieldChange, raising bit 0x1.
                updateLiveDataRegistration(0, visibleLiveData)
                visible = visibleLiveData?.value
            }
            // With a null view model these values stay null and are still pushed below, which
            // clears the buttons, progress info, tabs and description.
            if ((dirtyFlags and 0xc0L) != 0L && authentViewModel != null) {
                tabSelectorData = authentViewModel.navigation.createTabLayout()
                logoUrl = authentViewModel.backgroundUrl
                primaryButtonData = authentViewModel.loginButton
                contentDescription = authentViewModel.clientId
                progressInfoData = authentViewModel.progressInfo
                secondaryButtonData = authentViewModel.openAccountButton
            }
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
            val logoImage = this.logoImage
            val url = logoUrl
            // A null URL skips loading, so the logo keeps whatever image it already had.
            if (url != null) {
                logoImage.load(url) {
                    target(AvatarImageTarget(url, true, logoImage, logoImage))
                }
            }
            primaryButton.setViewData(primaryButtonData)
            secondaryButton.setViewData(secondaryButtonData)
            progressInfo.setViewData(progressInfoData)
            tabSelector.viewData = tabSelectorData
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                carouselImage.setContentDescription(contentDescription)
            }
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            VisibilityViewDataBinding.setVisibility(
                titleText,
                visible
            )
        }
        // Only a lifecycle change or a full rebind passes the owner on; progressInfo and
        // tabSelector need it here.
        if (lifecycleChanged) {
            progressInfo.setLifecycle(lifecycle)
            tabSelector.lifecycle = lifecycle
        }
        // The included bindings run on every pass and rely on their own dirty state to decide what
        // to redo.
        ViewDataBinding.executeBindingsOn(progressInfo)
        ViewDataBinding.executeBindingsOn(primaryButton)
        ViewDataBinding.executeBindingsOn(secondaryButton)
    }

    /**
     * Pending work in any included binding counts as pending for this one.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return if (progressInfo.hasPendingBindings()) {
            true
        } else if (primaryButton.hasPendingBindings()) {
            true
        } else if (secondaryButton.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Assigning 0x80, not OR-ing it in, drops the narrower bits, since the full bit already covers
     * them.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x80L
        }
        progressInfo.invalidateAll()
        primaryButton.invalidateAll()
        secondaryButton.invalidateAll()
        requestRebind()
    }

    /**
     * The casts only check the object's type. A bit is set only for fieldId 0, a change of the
     * observed object as a whole; other field ids and unknown slots return false and leave the
     * flags untouched.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                0x1L
            }
            1 -> {
                `object` as DsProgressInfoBinding?
                0x2L
            }
            2 -> {
                `object` as DsButtonSecondaryBinding?
                0x4L
            }
            3 -> {
                `object` as DsButtonPrimaryBinding?
                0x8L
            }
            4 -> {
                `object` as androidx.lifecycle.LiveData<*>?
                0x10L
            }
            else -> return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or flag
            }
            return true
        }
        return false
    }

    /**
     * The owner is forwarded at once to the included bindings; progressInfo and tabSelector also
     * get it in executeBindings once bit 0x20 is set.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressInfo.setLifecycleOwner(lifecycleOwner)
        primaryButton.setLifecycleOwner(lifecycleOwner)
        secondaryButton.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable 7 is the lifecycle owner and 14 the view model; any other id returns false so the
     * caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (7 == variableId) {
            mLifecycleOwner = value as LifecycleOwner?
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
            }
            notifyPropertyChanged(7)
            super.requestRebind()
        } else {
            if (14 != variableId) {
                return false
            }
            setViewModel(value as AuthenticationFragmentViewModel?)
        }
        return true
    }
}

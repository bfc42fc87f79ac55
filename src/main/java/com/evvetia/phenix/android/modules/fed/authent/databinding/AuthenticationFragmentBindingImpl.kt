/*
 * Binds the authentication screen to an AuthenticationEnrolledFragmentViewModel and a
 * LifecycleOwner while managing four included layouts as child bindings. Setters and LiveData
 * callbacks just OR bits into mDirtyFlags under a lock and request a rebind. executeBindings then
 * snapshots and clears those bits and updates only the views that the set bits select. Drawer-open
 * and avatar LiveData are registered again whenever their inputs may have changed, so later
 * emissions return through onFieldChange. Each pass finishes by executing the four children, which
 * keeps them in step with this binding.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import coil.load
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersMenu
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.AvatarImageTarget
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerBindingAdapter
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayout
import com.evvetia.phenix.core.designsystem.bottomdrawer.BottomDrawerLayoutData
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayoutData
import com.axabanque.fr.R

/**
 * Takes the 19-slot array built by mapBindings and passes slots 0 to 13 to the base class,
 * covering the tagged views and the child bindings in slots 10 to 13.
 */
class AuthenticationFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AuthenticationFragmentBinding(
    bindingComponent,
    root,
    bindings[1] as ConstraintLayout,
    bindings[3] as AppCompatImageView,
    bindings[5] as FrameLayout,
    bindings[4] as FrameLayout,
    bindings[9] as FrameLayout,
    bindings[6] as FrameLayout,
    bindings[8] as BottomDrawerLayout,
    bindings[2] as AppCompatImageView,
    bindings[0] as FrameLayout,
    bindings[11] as UserDataBiometryBinding,
    bindings[10] as PasswordBinding,
    bindings[13] as EnrolledUsersBindingBase,
    bindings[12] as AuthentMenuBindingBase,
    bindings[7] as TabSelectorLayout
) {

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): mcodeInputBinding
        flag 1 (0x2L): userDataBinding
        flag 2 (0x4L): bottomDrawerLayoutData.isDrawerOpen()
        flag 3 (0x8L): authMenuBinding
        flag 4 (0x10L): viewModel.avatarUri
        flag 5 (0x20L): enrolledUsersBinding
        flag 6 (0x40L): lifecycle
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Builds the slot array in one scan of root. sIncludes supplies the four included layouts, and
     * sViewsWithIds supplies the five id-only views in slots 14 to 18.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 14 to 18 are cast without being stored, which only verifies their view types; a null
     * slot passes because the casts are nullable.
     */
    init {
        // views with ids that the binding does not keep
        bindings[16] as ConstraintLayout?
        bindings[14] as Guideline?
        bindings[17] as View?
        bindings[15] as ProgressView?
        bindings[18] as View?
        mainLayout.setTag(null)
        // These setTag(null) calls remove the layout tags that mapBindings used to locate the
        // views, so they do not stay in the hierarchy.
        optionsImage.setTag(null)
        biometryContainer.setTag(null)
        mcodeContainer.setTag(null)
        enrolledUsersContainer.setTag(null)
        menuItemsContainer.setTag(null)
        bottomDrawerLayout.setTag(null)
        headerImage.setTag(null)
        rootLayout.setTag(null)
        // Registering each child as contained makes its rebind requests go through this binding
        // rather than being scheduled separately.
        setContainedBinding(userDataBinding)
        setContainedBinding(mcodeInputBinding)
        setContainedBinding(enrolledUsersBinding)
        setContainedBinding(authMenuBinding)
        tabSelectorLayout.setTag(null)
        // Attaches this binding to root so it can be retrieved from the view later.
        setRootTag(root)
        // Replaces the initial -1 with 0x100. Every mask in executeBindings contains 0x100, so the
        // first pass sets all values.
        invalidateAll()
    }

    /**
     * Plain assignment of 0x100 discards any finer bits, since 0x100 by itself already opens every
     * branch. The children are invalidated too, so a full refresh reaches their views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        mcodeInputBinding.invalidateAll()
        userDataBinding.invalidateAll()
        authMenuBinding.invalidateAll()
        enrolledUsersBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any local bit is set or if any child still has bindings to run. Only
     * the read of mDirtyFlags is locked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mcodeInputBinding.hasPendingBindings()) {
            return true
        }
        if (userDataBinding.hasPendingBindings()) {
            return true
        }
        if (authMenuBinding.hasPendingBindings()) {
            return true
        }
        if (enrolledUsersBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Id 7 sets the lifecycle owner and bit 0x40, and id 14 is forwarded to setViewModel. Other
     * ids return false to show this binding does not own them. A mistyped value throws
     * ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            mLifecycle = variable as LifecycleOwner?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(7)
            super.requestRebind()
        } else {
            if (14 != variableId) {
                return false
            }
            setViewModel(variable as AuthenticationEnrolledFragmentViewModel?)
        }
        return true
    }

    /**
     * Bit 0x80 belongs to every view-model mask in executeBindings. Any new model, including null,
     * recomputes the drawer, avatar, child models and tabs.
     */
    override fun setViewModel(viewModel: AuthenticationEnrolledFragmentViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Forwards the owner so that the children observe their LiveData under the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mcodeInputBinding.setLifecycleOwner(lifecycleOwner)
        userDataBinding.setLifecycleOwner(lifecycleOwner)
        authMenuBinding.setLifecycleOwner(lifecycleOwner)
        enrolledUsersBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches on the slot an object was observed under: 2 and 4 are the LiveData registered in
     * executeBindings, while 0, 1, 3 and 5 map to the children. True means a dirty bit was set;
     * unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMcodeInputBinding(`object` as PasswordBinding?, fieldId)
            1 -> return onChangeUserDataBinding(`object` as UserDataBiometryBinding?, fieldId)
            2 -> return onChangeDrawerOpen(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeAuthMenuBinding(`object` as AuthentMenuBindingBase?, fieldId)
            4 -> return onChangeViewModelAvatarUri(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeEnrolledUsersBinding(`object` as EnrolledUsersBindingBase?, fieldId)
        }
        return false
    }

    // fieldId 0 is the "all properties" id
    private fun onChangeMcodeInputBinding(binding: PasswordBinding?, fieldId: Int): Boolean {
        // Any fieldId other than 0 returns false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeUserDataBinding(binding: UserDataBiometryBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeDrawerOpen(drawerOpen: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 appears only in masks 0x184 and 0x194. Opening or closing the drawer
                // updates drawerOpen and the accessibility state, but leaves the avatar and the
                // child models alone.
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeAuthMenuBinding(binding: AuthentMenuBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAvatarUri(avatarUri: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 appears only in masks 0x190 and 0x194. A new avatar URI reloads
                // optionsImage but leaves the drawer and the child models unchanged.
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeEnrolledUsersBinding(binding: EnrolledUsersBindingBase?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Taking and zeroing the flags inside the lock means updates that arrive during this pass
        // set new bits and trigger another pass, rather than being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val lifecycle: LifecycleOwner? = mLifecycle
        val viewModel: AuthenticationEnrolledFragmentViewModel? = mViewModel
        // 0x140 is the lifecycle bit 0x40 together with the full-invalidate bit 0x100.
        val lifecycleDirty = dirtyFlags and 0x140L
        // Each local stays null unless its compute block runs. Every apply mask below is contained
        // in the compute mask that feeds it, so values are pushed only after being computed on the
        // same pass.
        var biometryViewModel: BiometricAuthViewModel? = null
        var navigationData: TabSelectorLayoutData? = null
        var currentAccessCode: String? = null
        var mcodeViewModel: EnrolledMcodeViewModel? = null
        var bottomDrawerLayoutData: BottomDrawerLayoutData? = null
        var drawerOpen: Boolean? = null
        var avatarUri: String? = null

        // 0x194 covers the full, view-model, avatar and drawer bits. For example, with only 0x10
        // set, this block skips the 0x180 and 0x184 parts and only refreshes the avatar URI.
        if ((dirtyFlags and 0x194L) != 0L) {
            // When the view model is null these four stay null, so the children are later given
            // null models.
            if ((dirtyFlags and 0x180L) != 0L && viewModel != null) {
                biometryViewModel = viewModel.getBiometryViewModel()
                navigationData = viewModel.navigation.createTabLayout()
                currentAccessCode = viewModel.currentAccessCode
                mcodeViewModel = viewModel.getMcodeViewModel()
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val bottomDrawerViewModel: EnrolledUsersMenu? = if (viewModel != null) {
                    viewModel.getBottomDrawerViewModel()
                } else {
                    null
                }
                bottomDrawerLayoutData = bottomDrawerViewModel?.bottomDrawerLayoutData
                val isDrawerOpen: LiveData<Boolean>? = bottomDrawerLayoutData?.isDrawerOpen
                // Registration in slot 2 follows whichever isDrawerOpen LiveData is current.
                // Passing null just removes the old observer, and drawerOpen stays null.
                updateLiveDataRegistration(2, isDrawerOpen)
                drawerOpen = isDrawerOpen?.value
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                val viewModelAvatarUri: LiveData<String>? = viewModel?.avatarUri
                // Slot 4 is refreshed likewise, so each avatarUri emission calls onFieldChange
                // with 4 and sets bit 0x10.
                updateLiveDataRegistration(4, viewModelAvatarUri)
                avatarUri = viewModelAvatarUri?.value
            }
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            // Runs for a drawer-state change or a model change. drawerOpen is null when there is
            // no drawer data or no value has been emitted.
            BottomDrawerBindingAdapter.setMainViewAccessibility(mainLayout, drawerOpen)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            val view: AppCompatImageView = optionsImage
            val url: String? = avatarUri
            // When the URL is null no load starts, and optionsImage keeps its current image.
            if (url != null) {
                view.load(url) {
                    // The loaded image is handed to this target, built from the URL and the same
                    // view given twice, instead of being applied to the view directly.
                    target(AvatarImageTarget(url, true, view, view))
                }
            }
        }
        // Drawer data, child models and tabs are updated only on a model change or full
        // invalidation, not on LiveData emissions alone.
        if ((dirtyFlags and 0x180L) != 0L) {
            bottomDrawerLayout.setViewData(bottomDrawerLayoutData)
            userDataBinding.setModel(biometryViewModel)
            mcodeInputBinding.setModel(mcodeViewModel)
            // enrolledUsersBinding is not handed a model; it is refreshed each time this branch
            // runs.
            enrolledUsersBinding.refresh()
            authMenuBinding.setViewModel(viewModel)
            tabSelectorLayout.viewData = navigationData
            // The header image's content description tracks currentAccessCode, which is null
            // without a view model.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                headerImage.setContentDescription(currentAccessCode)
            }
        }
        // The lifecycle is pushed to the children and the tab selector after setVariable stored
        // it, or on full invalidation.
        if (lifecycleDirty != 0L) {
            userDataBinding.setLifecycle(lifecycle)
            mcodeInputBinding.setLifecycle(lifecycle)
            enrolledUsersBinding.setLifecycle(lifecycle)
            authMenuBinding.setLifecycle(lifecycle)
            tabSelectorLayout.lifecycle = lifecycle
        }

        // The children are executed on each pass regardless of which local bits were set, so their
        // own pending work is flushed at the same time.
        ViewDataBinding.executeBindingsOn(mcodeInputBinding)
        ViewDataBinding.executeBindingsOn(userDataBinding)
        ViewDataBinding.executeBindingsOn(authMenuBinding)
        ViewDataBinding.executeBindingsOn(enrolledUsersBinding)
    }

    companion object {
        /**
         * Sized to 19 slots to match the count given to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(19)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Binds the layout included in container slot 4 into slot 10, mcodeInputBinding.
            // Likewise 5 goes to 11 (userDataBinding), 6 to 12 (authMenuBinding) and 9 to 13
            // (enrolledUsersBinding).
            sIncludes.setIncludes(
                4,
                arrayOf("authentication_fragment_enrolled_mcode"),
                intArrayOf(10),
                intArrayOf(R.layout.authentication_fragment_enrolled_mcode)
            )
            sIncludes.setIncludes(
                5,
                arrayOf("authentication_fragment_enrolled_biometry"),
                intArrayOf(11),
                intArrayOf(R.layout.authentication_fragment_enrolled_biometry)
            )
            sIncludes.setIncludes(
                6,
                arrayOf("authentication_fragment_enrolled_menu_items"),
                intArrayOf(12),
                intArrayOf(R.layout.authentication_fragment_enrolled_menu_items)
            )
            sIncludes.setIncludes(
                9,
                arrayOf("authentication_fragment_enrolled_users"),
                intArrayOf(13),
                intArrayOf(R.layout.authentication_fragment_enrolled_users)
            )
            // Views with no binding tag are located by id into slots 14 to 18, which the init
            // block only checks by type.
            sViewsWithIds.put(R.id.authent_guideline_center_height, 14)
            sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 15)
            sViewsWithIds.put(R.id.app_logo_layout, 16)
            sViewsWithIds.put(R.id.background_image_mask, 17)
            sViewsWithIds.put(R.id.tabs_shadow, 18)
        }
    }
}

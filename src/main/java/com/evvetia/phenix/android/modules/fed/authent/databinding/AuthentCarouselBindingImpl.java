/*
 * Connects one AuthenticationFragmentViewModel and a lifecycle owner to the authentication
 * carousel screen. Setters and setVariable record what changed as bits in mDirtyFlags and ask for
 * a rebind. executeBindings later reads and clears those bits in one locked step, then pushes
 * view-model data into the carousel, both buttons, the tab selector and the image's content
 * description. The three included bindings move in step: invalidateAll, setLifecycleOwner and
 * hasPendingBindings forward to each of them, and every pass ends by running their own pending
 * bindings. Change notices from the children only set bits and never lead to the view model being
 * re-read.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

/**
 * Binds an AuthenticationFragmentViewModel and a lifecycle owner to the carousel layout. View data goes to three
 * included bindings and to the tab selector. Dirty bits follow the flag mapping at the end of this
 * file.
 */
public final class AuthentCarouselBindingImpl extends CarouselBaseBinding  {

    /**
     * Slot 0 is the root, which includes the three design-system layouts that land in slots 3, 4
     * and 5 of the bindings array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 10 so mapBindings can place views that carry an id but no
     * binding expression.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the size of the bindings array: the largest slot index used, 10, plus one. It must
        // match the count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"ds_carousel_v2", "ds_button_primary", "ds_button_secondary"},
            new int[] {3, 4, 5},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_carousel_v2,
                com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary,
                com.evvetia.phenix.core.designsystem.R.layout.ds_button_secondary});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.authent_guideline_carrousel, 6);
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 7);
        sViewsWithIds.put(com.axabanque.fr.R.id.app_logo_layout, 8);
        sViewsWithIds.put(com.axabanque.fr.R.id.carousel_image_background, 9);
        sViewsWithIds.put(com.axabanque.fr.R.id.tabs_shadow, 10);
    }

    /**
     * mapBindings walks the inflated tree and returns an 11-entry array laid out as sIncludes and
     * sViewsWithIds describe, which the private constructor then unpacks by index.
     */
    public AuthentCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AuthentCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsCarouselV2Binding) bindings[3]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) bindings[5]
            , (com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayout) bindings[2]
            );
        // views with ids but no binding field; the casts still check their types
        androidx.constraintlayout.widget.ConstraintLayout appLogoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        androidx.constraintlayout.widget.Guideline guidelineCarousel = (androidx.constraintlayout.widget.Guideline) bindings[6];
        androidx.appcompat.widget.AppCompatImageView carouselImageBackground = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        com.evvetia.axolotl.android.ui_common.component.progress.ProgressView spinner = (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[7];
        View tabsShadow = (View) bindings[10];
        // Clearing the tags removes the binding markers on these views now that mapBindings has
        // used them to find the views.
        this.layout.setTag(null);
        // Each included binding is registered as contained by this one, linking it to this binding
        // as its parent.
        setContainedBinding(this.carouselBinding);
        setContainedBinding(this.primaryButton);
        this.imageView.setTag(null);
        setContainedBinding(this.secondaryButton);
        this.tabSelector.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then marks everything
        // dirty so the first executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with the
                // single invalidateAll bit 0x20. That bit is inside both masks in executeBindings,
                // so every view-model read and the lifecycle hand-off run on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so their own views are refreshed when
        // executeBindingsOn runs them.
        carouselBinding.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock because setters write them under the same lock. The
        // children are then asked in order, and the first true returns at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carouselBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stays true only for the two ids this layout uses; any other id returns false and nothing
        // is stored.
        boolean variableSet = true;
        // 7: lifecycle
        if (7 == variableId) {
            this.lifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized(this) {
                // Only the lifecycle bit 0x8 is set, so the next pass hands the owner to the tab
                // selector again but does not re-read the view model.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        // 14: viewModel
        else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps all three included bindings on the same owner as this one. This path
        // does not set bit 0x8; only setVariable with id 7 does.
        super.setLifecycleOwner(lifecycleOwner);
        carouselBinding.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x30 but not 0x28. A new view model therefore refreshes
            // all view data, while the tab selector keeps the lifecycle it already has.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which observed child sent the change: 0 is the primary button, 1 the
        // carousel and 2 the secondary button. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeCarouselBinding((com.evvetia.phenix.core.designsystem.databinding.DsCarouselV2Binding) object, fieldId);
            case 2 :
                return onChangeSecondaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarouselBinding(com.evvetia.phenix.core.designsystem.databinding.DsCarouselV2Binding CarouselBinding, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and returning true reports that a rebind is
        // needed. The bit set here lies in neither mask of executeBindings, so only the children's
        // own bindings rerun.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are copied and cleared under the lock. A setter that runs during this pass leaves
        // its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works with one view model and one
        // owner.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel viewModel = this.viewModel;
        String viewModelContentDescriptionJavaLangO = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewModelPrimaryButtonData = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewModelSecondaryButtonData = null;
        com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayoutData viewModelTabSelectorSourceGetValue = null;
        com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData viewModelCarouselImageData = null;

        // 0x30 is viewModel (0x10) or invalidateAll (0x20). Example: after only setViewModel the
        // bits are 0x10, so the data is read and pushed here. Then 0x10 & 0x28 is 0, and the
        // lifecycle step below is skipped.
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null view model every local stays null, and null is passed to each setter
                // below.
                if (viewModel != null) {
                    // read viewModel.primaryButtonData
                    viewModelPrimaryButtonData = viewModel.getLoginButton();
                    // read viewModel.contentDescription
                    viewModelContentDescriptionJavaLangO = viewModel.getClientId();
                    // read viewModel.secondaryButtonData
                    viewModelSecondaryButtonData = viewModel.getOpenAccountButton();
                    // read viewModel.tabSelectorSource.getValue()
                    viewModelTabSelectorSourceGetValue = viewModel.getNavigation().createTabLayout();
                    // read viewModel.carouselImageData
                    viewModelCarouselImageData = viewModel.getCarouselData();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.carouselBinding.setViewData(viewModelCarouselImageData);
            this.primaryButton.setViewData(viewModelPrimaryButtonData);
            this.secondaryButton.setViewData(viewModelSecondaryButtonData);
            this.tabSelector.setViewData(viewModelTabSelectorSourceGetValue);
            // The content description is set only when getBuildSdkInt reports 4 or more; otherwise
            // the image is left untouched.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(viewModelContentDescriptionJavaLangO);
            }
        }
        // 0x28 is lifecycle (0x8) or invalidateAll (0x20). The tab selector receives the owner
        // copied at the start of this pass, even if it is null.
        if ((dirtyFlags & 0x28L) != 0) {

            this.tabSelector.setLifecycle(lifecycleOwner);
        }
        // Each included binding runs its own pending bindings only after it has received any new
        // view data above.
        executeBindingsOn(carouselBinding);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryButton
        flag 1 (0x2L): CarouselBinding
        flag 2 (0x4L): secondaryButton
        flag 3 (0x8L): lifecycle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

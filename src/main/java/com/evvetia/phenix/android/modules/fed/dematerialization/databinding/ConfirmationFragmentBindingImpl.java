/*
 * Binds a ConfirmationSharedModel to the confirmation layout by handing its section-title,
 * info-box and button view data to the three included bindings. Setters and child change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock. It pushes new view data when the model changed or a full invalidation is
 * pending, then runs each child's pending bindings. invalidateAll and setLifecycleOwner are
 * forwarded to all three children so they refresh and observe together.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

@SuppressWarnings("all")
public final class ConfirmationFragmentBindingImpl extends ConfirmationFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are five binding slots: 0 is the scroll view, 1 the content layout, and 2 to 4 the
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes sit inside the view at slot 1. The layout names pair index by index with
        // slots 2, 3 and 4 and with the design-system layout ids, which is why the constructor
        // casts bindings[2] to bindings[4] to the matching child binding types.
        sIncludes.setIncludes(1, new String[]{"ds_section_title", "ds_info_box", "ds_button_primary"}, new int[]{2, 3, 4}, new int[]{R.layout.ds_section_title, R.layout.ds_info_box, R.layout.ds_button_primary});
    }

    public ConfirmationFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root view and fills a 5-entry array, indexed as in sIncludes,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private ConfirmationFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (DsButtonPrimaryBinding) bindings[4]
            , (DsInfoBoxBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (DsSectionTitleBinding) bindings[2]
            );
        // Clears the lookup tags on the two plain views once they are held in fields.
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.infoBox);
        setContainedBinding(this.sectionTitle);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-rebind bit and queues the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x20 alone is enough, because executeBindings tests the
            // mask 0x30.
            mDirtyFlags = 0x20L;
        }
        sectionTitle.invalidateAll();
        infoBox.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or any child has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (infoBox.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 7 only stores the owner and marks nothing dirty, so no rebind follows. Id 14 goes
        // through setConfirmation, and any other id returns false.
        if (7 == variableId) {
            this.mLifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
        }
        else if (14 == variableId) {
            setConfirmation((ConfirmationSharedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmation(ConfirmationSharedModel Confirmation) {
        this.mConfirmation = Confirmation;
        synchronized(this) {
            // Bit 0x10 triggers the view-data push in executeBindings. A null model is allowed and
            // clears the view data of all three children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they bind is observed on this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        infoBox.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to the section title, info box and primary button.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeInfoBox((DsInfoBoxBinding) object, fieldId);
            case 2 :
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionTitle(DsSectionTitleBinding SectionTitle, int fieldId) {
        // Only field id 0 marks the bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBox(DsInfoBoxBinding InfoBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so a bit set by a setter on another thread is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData infoBox = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic button = null;
        com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData sectionTitle = null;
        ConfirmationSharedModel confirmation = mConfirmation;

        // 0x30 means the model changed (0x10) or a full rebind was requested (0x20); child-only
        // bits 0x1 to 0x4 skip this block. Example: after setConfirmation the flags are 0x10, so
        // the getters run and their results are pushed.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null model all three locals stay null, and the children receive null view
                // data.
                if (confirmation != null) {
                    // read confirmation.sectionTitle
                    sectionTitle = confirmation.getSectionTitle();
                    // read confirmation.infoBox
                    infoBox = confirmation.getInfoBox();
                    // read confirmation.button
                    button = confirmation.getButton();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.primaryButton.setViewData(button);
            this.infoBox.setViewData(infoBox);
            this.sectionTitle.setViewData(sectionTitle);
        }
        // Runs each child's pending bindings even when nothing changed here, so child-only changes
        // still reach the screen.
        executeBindingsOn(this.sectionTitle);
        executeBindingsOn(this.infoBox);
        executeBindingsOn(this.primaryButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L): infoBox
        flag 2 (0x4L): primaryButton
        flag 4 (0x10L): confirmation
        flag 5 (0x20L): null
    flag mapping end*/
}

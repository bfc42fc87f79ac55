/*
 * Binds the password dialog layout to a PasswordDialogViewModel. The model supplies view data for
 * the login search field, password field, section title and submit button, plus a mandatory-fields
 * description whose text and accessibility text are LiveData values this binding observes. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, then recomputes and applies only the groups those bits select.
 * The lifecycle owner passed as variable 7 goes to the search and password fields, and the two
 * included bindings are invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class PasswordDialogBindingImpl extends PasswordDialogBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // There are six slots; the root in slot 0 includes ds_section_title into slot 4 and
        // ds_button_primary into slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"ds_section_title", "ds_button_primary"}, new int[]{4, 5}, new int[]{R.layout.ds_section_title, R.layout.ds_button_primary});
    }

    public PasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, includedLayouts, null));
    }

    private PasswordDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView, Object[] bindings) {
        super(
                bindingComponent,
                rootView,
                (SearchView) bindings[2],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1],
                (PasswordView) bindings[3],
                (DsSectionTitleBinding) bindings[4],
                (DsButtonPrimaryBinding) bindings[5]
        );
        // Clears the tags that located the views during mapping, then registers both included
        // bindings as children.
        searchView.setTag(null);
        rootLayout.setTag(null);
        descriptionText.setTag(null);
        passwordView.setTag(null);
        setContainedBinding(sectionTitle);
        setContainedBinding(actionButton);
        setRootTag(rootView);
        // Sets the full-refresh bit 0x40 so the first pass applies every group.
        invalidateAll();
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for local fields 0 to 3, 0x10 for a new view model, 0x20
     * for a new lifecycle owner and 0x40 for a full refresh; every access holds this object's
     * monitor.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void setViewData(@Nullable PasswordDialogViewModel passwordViewData) {
        this.viewData = passwordViewData;
        synchronized (this) {
            // Notifies with id 13, the id that setVariable routes to this setter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String descriptionTextAccessibilityText;
        CharSequence descriptionTextText;
        PasswordViewData passwordData;
        SearchViewData searchViewData;
        SectionTitleViewData passwordDialogSectionTitle;
        ButtonViewData.Basic passwordDialogConfirmButton;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PasswordDialogViewModel passwordViewData = this.viewData;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;

        // 0x56 matches any change that can affect the model, its description or the two LiveData
        // values; otherwise every local below stays null.
        if ((0x56L & dirtyFlags) != 0L) {

            // Child view data is read only for a new model or a full refresh (0x50). After a
            // LiveData-only change these locals are null, but they are not applied, because the
            // 0x50 check below fails as well.
            if ((0x50L & dirtyFlags) != 0L && passwordViewData != null) {
                passwordData = passwordViewData.getPasswordField();
                passwordDialogConfirmButton = passwordViewData.getSubmitButton();
                searchViewData = passwordViewData.getLoginField();
                passwordDialogSectionTitle = passwordViewData.getTitleViewData();
            } else {
                passwordData = null;
                searchViewData = null;
                passwordDialogSectionTitle = null;
                passwordDialogConfirmButton = null;
            }

            TextViewData.Implementation description;
            if (passwordViewData != null) {
                description = passwordViewData.getMandatoryFieldsText();
            } else {
                description = null;
            }

            // 0x52 covers a change of the accessibility LiveData (bit 0x2), a new model or a full
            // refresh. Re-registering under local field 1 moves the observer to the current
            // description's LiveData, and a null argument drops it.
            if ((dirtyFlags & 0x52L) != 0L) {
                LiveData<?> viewDataGetTextAccessibility;
                if (description != null) {
                    viewDataGetTextAccessibility = description.getTextAccessibilityDefaultToText();
                } else {
                    viewDataGetTextAccessibility = null;
                }
                updateLiveDataRegistration(1, viewDataGetTextAccessibility);

                if (viewDataGetTextAccessibility != null) {
                    // The LiveData value is cast unchecked, so a value that is not a String throws
                    // ClassCastException here.
                    descriptionTextAccessibilityText = (String) viewDataGetTextAccessibility.getValue();
                } else {
                    descriptionTextAccessibilityText = null;
                }
            } else {
                descriptionTextAccessibilityText = null;
            }

            // Does the same for the displayed text, which is observed as local field 2 under mask
            // 0x54.
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData<?> viewDataGetText;
                if (description != null) {
                    viewDataGetText = description.getText();
                } else {
                    viewDataGetText = null;
                }

                updateLiveDataRegistration(2, viewDataGetText);
                if (viewDataGetText != null) {
                    descriptionTextText = (CharSequence) viewDataGetText.getValue();
                } else {
                    descriptionTextText = null;
                }
            } else {
                descriptionTextText = null;
            }
        } else {
            descriptionTextAccessibilityText = null;
            descriptionTextText = null;
            passwordData = null;
            searchViewData = null;
            passwordDialogSectionTitle = null;
            passwordDialogConfirmButton = null;
        }

        // Applies the lifecycleOwner field, which may be null, whenever it changes (0x20) or on a
        // full refresh.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.searchView.setLifecycle(lifecycleOwner);
            this.passwordView.setLifecycle(lifecycleOwner);
        }

        if ((dirtyFlags & 0x50L) != 0L) {
            this.searchView.setViewData(searchViewData);
            this.passwordView.setViewData(passwordData);
            this.sectionTitle.setViewData(passwordDialogSectionTitle);
            this.actionButton.setViewData(passwordDialogConfirmButton);
        }
        // Traced example: the text LiveData emits and onFieldChange sets 0x4. The pass with flags
        // 0x4 then skips this block and the child block, but sets the text through the 0x54 check
        // below.
        if ((0x52L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.descriptionText.setContentDescription(descriptionTextAccessibilityText);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextText);
        }
        // Runs the pending bindings of the included section title and button after they have
        // received their view data.
        ViewDataBinding.executeBindingsOn(this.sectionTitle);
        ViewDataBinding.executeBindingsOn(this.actionButton);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.sectionTitle.hasPendingBindings() || this.actionButton.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 alone selects every group in executeBindings.
            this.mDirtyFlags = 0x40L;
        }
        this.sectionTitle.invalidateAll();
        this.actionButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirtyFlagsSet = false;
        // Each local field id from 0 to 3 maps to bit 1 << id when the observed field id is 0; any
        // other combination returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    dirtyFlagsSet = true;
                }
                break;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    dirtyFlagsSet = true;
                }
                break;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    dirtyFlagsSet = true;
                }
                break;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                    dirtyFlagsSet = true;
                }
                break;
        }
        return dirtyFlagsSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.actionButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewData((PasswordDialogViewModel) variableValue);
        } else if (7 == variableId) {
            // Stores the owner with only a cast as a check, then marks bit 0x20 and schedules a
            // rebind; a value of the wrong type throws ClassCastException.
            this.lifecycleOwner = (LifecycleOwner) variableValue;
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}

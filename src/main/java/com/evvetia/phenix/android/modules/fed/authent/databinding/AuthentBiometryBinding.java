/*
 * Binds a BiometryFingersUpdateViewModel to a screen made of a title text, an included section
 * title and an included primary button. Setting the model, or a change in one of two observed
 * LiveData values, sets bits in dirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, updates only the views whose bits are set, then runs the included
 * bindings. The bits are 0x1 text LiveData, 0x2 button binding, 0x4 section title binding, 0x8
 * accessibility LiveData, 0x10 model and 0x20 full invalidation. Every read and write of
 * dirtyFlags happens under the lock on this binding.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

@SuppressWarnings("unchecked")
public final class AuthentBiometryBinding extends BiometryIntroBinding  {

    /**
     * Describes five binding slots: the root in slot 0 holds the included section title layout in
     * slot 2 and the primary button layout in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Maps views that are found by view id instead of by layout tag to their binding slot; here
     * only the biometry icon, in slot 4.
     */
    public static final SparseIntArray viewIds;
    static
    {
        includes.setIncludes(0, new String[]{"ds_section_title", "ds_button_primary"}, new int[]{2, 3}, new int[]{R.layout.ds_section_title, R.layout.ds_button_primary});
        viewIds = new SparseIntArray();
        viewIds.put(com.axabanque.fr.R.id.biometryIcon, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1;

    public AuthentBiometryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns one entry per slot, five here, which the
        // private constructor then casts to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private AuthentBiometryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot 1 is the title text and slot 0 the root layout; a slot holding a different type
        // fails here with a ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (DsSectionTitleBinding) bindings[2],
                (DsButtonPrimaryBinding) bindings[3], (ConstraintLayout) bindings[0]);
        // the biometry icon is checked but not kept as a field
        AppCompatImageView biometryIcon = (AppCompatImageView) bindings[4];

        // Clears the tags that mapBindings used to locate these views once they have been mapped.
        titleText.setTag(null);
        // Registering the included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(sectionTitle);
        setContainedBinding(actionButton);
        rootLayout.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Sets the model and requests a rebind.
     *
     * @param biometryFingersUpdateViewModel the model
     */
    @Override
    public void setModel(BiometryFingersUpdateViewModel biometryFingersUpdateViewModel) {
        // Bit 0x10 makes the next executeBindings re-read the button data, the section title data
        // and both text LiveData values. The id 10 is the same one setVariable accepts for the
        // model.
        this.mModel = biometryFingersUpdateViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        // Flags are copied and reset under the lock, so changes that arrive while views update set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BiometryFingersUpdateViewModel model = this.mModel;

        // 0x39 covers every reason to touch the text data: full invalidation, a new model, an
        // accessibility change or a text change. For example, a text emission alone (0x1) passes
        // this mask and the 0x31 one but fails the 0x30 and 0x38 ones, so only the title text is
        // rewritten.
        final long dirtyFlagsForTextData = (dirtyFlags & 0x39L);
        CharSequence textDataText = null;

        final long dirtyFlagsForText = (dirtyFlags & 0x31L);
        final long dirtyFlagsForTextAccessibility = (dirtyFlags & 0x38L);
        String textDataTextAccessibilityDefaultToText = null;
        ButtonViewData.Basic modelButtonData = null;
        SectionTitleViewData modelSectionTitleViewData = null;

        if (dirtyFlagsForTextData != 0) {

            // Button and section title data are read only when the model itself changed or
            // everything was invalidated. A null model leaves both null, which then clears the
            // included views below.
            if ((dirtyFlags & 0x30L) != 0 && model != null) {


                modelButtonData = model.getButtonData();
                modelSectionTitleViewData = model.getSectionTitleViewData();
            }


            // The text data is read whenever this block runs, because both text branches below
            // need it.
            final TextViewData.Implementation modelTextData = model != null ? model.getTextData() : null;

            if (dirtyFlagsForText != 0) {

                final CharSequence textDataText1;{
                    final LiveData textDataTextLiveData = modelTextData != null ? modelTextData.getText() : null;
                    // Points slot 0's observer at the current text LiveData, or drops it when the
                    // model or the text data is null, so later emissions reach
                    // onChangeTextDataText.
                    updateLiveDataRegistration(0, textDataTextLiveData);
                    textDataText1 = textDataTextLiveData != null ? (CharSequence) textDataTextLiveData.getValue() : null;
                }

                // read textData.text
                textDataText = textDataText1;
            }
            if (dirtyFlagsForTextAccessibility != 0) {

                final String textDataTextAccessibilityDefaultToText1;{
                    final LiveData textDataTextAccessibilityDefaultToTextLiveData = modelTextData != null ? modelTextData.getTextAccessibilityDefaultToText() : null;
                    // Does the same for slot 3 with the accessibility text, whose changes reach
                    // onChangeTextDataTextAccessibilityDefaultToText.
                    updateLiveDataRegistration(3, textDataTextAccessibilityDefaultToTextLiveData);
                    textDataTextAccessibilityDefaultToText1 = textDataTextAccessibilityDefaultToTextLiveData != null ? (String) textDataTextAccessibilityDefaultToTextLiveData.getValue() : null;
                }

                // read textData.textAccessibilityDefaultToText
                textDataTextAccessibilityDefaultToText = textDataTextAccessibilityDefaultToText1;
            }
        }
        // The content description is written only when the build SDK level is 4 or above.
        if ((dirtyFlags & 0x38L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(textDataTextAccessibilityDefaultToText);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, textDataText);
        }
        // Included views receive their data first and are executed afterwards, so they show the
        // new data in this same pass.
        if ((dirtyFlags & 0x30L) != 0) {


                this.sectionTitle.setViewData(modelSectionTitleViewData);
                this.actionButton.setViewData(modelButtonData);
        }
        // The included bindings run on every pass, even when this binding had no bits of its own,
        // so their own pending changes are still applied.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(actionButton);
    }

    /**
     * Check if pending bindings.
     * @return true if pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of this binding's bits is set or if either included binding
        // still has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the single 0x20 bit already stands for every
                // input. The included bindings are invalidated too before one rebind is requested.
                dirtyFlags = 0x20L;
        }
        sectionTitle.invalidateAll();
        actionButton.invalidateAll();
        requestRebind();
    }

    /**
     * Invalidate variable listener.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids 0 and 3 are the LiveData slots registered in executeBindings; ids 1 and 2 stand for
        // the included button and section title.
        switch (localFieldId) {
            case 0 :
                return onChangeTextDataText((androidx.lifecycle.LiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeActionButton((DsButtonPrimaryBinding) object, fieldId);
            case 2 :
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            case 3 :
                return onChangeTextDataTextAccessibilityDefaultToText((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextDataText(androidx.lifecycle.LiveData<CharSequence> TextDataText, int fieldId) {
        // Only fieldId 0 marks a change; any other fieldId returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(DsButtonPrimaryBinding ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTitle(DsSectionTitleBinding SectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextDataTextAccessibilityDefaultToText(androidx.lifecycle.LiveData<String> TextDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set life cycle owner.
     * @param lifecycleOwner lifecycleOwner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings, so their LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Set variable.
     *
     * @param variableId The BR id.
     * @param variable   The variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 sets the model; any other id is rejected with false, which tells the caller the
        // variable was not set.
        if (10 == variableId) {
            setModel((BiometryFingersUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}

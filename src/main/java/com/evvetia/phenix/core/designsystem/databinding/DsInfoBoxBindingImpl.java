/*
 * Binds an InfoBoxViewData to a LinearLayoutCompat holder that has description and sub-description
 * texts and two included layouts, a DsProgressInfoBinding and a DsIconCardBinding. The two
 * included bindings receive their own view data objects from this one. In mDirtyFlags, bits 0x1 to
 * 0x40 stand for the seven observed fields, with 0x2 and 0x20 for the child bindings. 0x80 is for
 * setViewData, 0x100 for setLifecycle and 0x200 for invalidateAll. executeBindings takes the bits,
 * re-reads and re-registers only the affected LiveData, and writes the views. It ends by running
 * the pending bindings of both children. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into the two children.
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
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.card.iconcard.IconCardViewData;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoViewData;

public class DsInfoBoxBindingImpl extends DsInfoBoxBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: the root is at 0, the description at 1 and the sub-description at
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // included layouts sit at binding indexes 3 and 4 under the root
        sIncludes.setIncludes(0,
                new String[]{"ds_progress_info", "ds_icon_card"},
                new int[]{3, 4},
                new int[]{R.layout.ds_progress_info, R.layout.ds_icon_card});
        // No views here are found by id alone.
        sViewsWithIds = null;
    }

    /**
     * The constructor's invalidateAll narrows this to 0x200 before any pass.
     */
    private long mDirtyFlags = -1L;

    public DsInfoBoxBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent
                , root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DsInfoBoxBindingImpl(DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The 7 is the number of observed local fields, matching cases 0 to 6 of onFieldChange.
        super(bindingComponent
                , root
                , 7
                // views
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (DsIconCardBinding) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (DsProgressInfoBinding) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.description.setTag(null);
        // setContainedBinding links each included binding to this one as its container.
        setContainedBinding(this.iconCard);
        this.infoBoxHolder.setTag(null);
        setContainedBinding(this.progressInfo);
        this.subDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, so a full rebind also redraws the included layouts.
        // Their passes run through executeBindingsOn at the end of executeBindings.
        progressInfo.invalidateAll();
        iconCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first and then each child, so any pending child makes the whole
            // box pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressInfo.hasPendingBindings()) {
            return true;
        }
        if (iconCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    //region setter field
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((InfoBoxViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            // An unknown id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable InfoBoxViewData viewData) {
        this.mViewData = viewData;
        synchronized (this) {
            // Bit 0x80 is in every mask of executeBindings except 0x300. New view data therefore
            // re-reads everything but does not resend the lifecycle.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner lifecycle) {
        this.mLifecycle = lifecycle;
        synchronized (this) {
            // Bit 0x100 appears only in the 0x300 mask, so a new lifecycle is only passed on to
            // progressInfo.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so their LiveData observers follow the same lifecycle
        // as this binding's.
        progressInfo.setLifecycleOwner(lifecycleOwner);
        iconCard.setLifecycleOwner(lifecycleOwner);
    }

    //region dirty field
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2, 3, 4 and 6 are the ids given to updateLiveDataRegistration in executeBindings.
        // Ids 1 and 5 are the included bindings.
        switch (localFieldId) {
            case 0: {
                return onChangeViewDataSubDescriptionText((MutableLiveData<CharSequence>) object, fieldId);
            }
            case 1: {
                return onChangeProgressInfo((DsProgressInfoBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeViewDataDescriptionTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 4: {
                return onChangeViewDataDescriptionText((MutableLiveData<CharSequence>) object, fieldId);
            }
            case 5: {
                return onChangeIconCard((DsIconCardBinding) object, fieldId);
            }
            case 6: {
                return onChangeViewDataSubDescriptionTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewDataSubDescriptionText(MutableLiveData<CharSequence> viewDataSubDescriptionText, int fieldId) {
        // Only a whole-value change (BR._all) sets a bit. Any other field id returns false, and
        // every handler below follows this rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressInfo(DsProgressInfoBinding progressInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // No mask in executeBindings tests 0x2 or 0x20. These bits only cause a pass,
                // whose last step runs the children's bindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> viewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDescriptionTextAppearance(MutableLiveData<Integer> viewDataDescriptionTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDescriptionText(MutableLiveData<CharSequence> viewDataDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconCard(DsIconCardBinding iconCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSubDescriptionTextAppearance(MutableLiveData<Integer> viewDataSubDescriptionTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change during the pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoBoxViewData viewData = mViewData;
        LifecycleOwner lifecycle = mLifecycle;
        LiveData<CharSequence> ldViewDataDescriptionText = null;
        LiveData<Integer> ldViewDataVisibilityInt = null;
        ProgressInfoViewData viewDataProgressInfo = null;
        CharSequence viewDataDescriptionTextValue = null;
        LiveData<Integer> ldViewDataDescriptionTextAppearance = null;
        int viewDataDescriptionTextAppearance = 0;
        IconCardViewData viewDataIconCard = null;
        LiveData<CharSequence> ldViewDataSubDescriptionText = null;
        CharSequence viewDataSubDescriptionTextValue = null;
        LiveData<Integer> ldViewDataSubDescriptionTextAppearance = null;
        int viewDataSubDescriptionTextAppearance = 0;
        int viewDataVisibilityIntValue = 0;
        TextViewData.Implementation viewDataDescription = null;
        TextViewData.Implementation viewDataSubDescription = null;

        // 0x2dd leaves out 0x2, 0x20 and 0x100 because those need no values read in this block.
        if ((dirtyFlags & 0x2ddL) != 0) {
            // 0x280: viewData itself changed
            if ((dirtyFlags & 0x280L) != 0) {
                if (viewData != null) {
                    // The children's view data is read only on a full rebind or when the view data
                    // is replaced.
                    viewDataProgressInfo = viewData.getProgressInfoViewData();
                    viewDataIconCard = viewData.getIconCardViewData();
                }
            }
            // Example: if the description text LiveData fires, dirtyFlags is 0x10. Masks 0x298 and
            // 0x290 match but 0x288 does not, so the only description call below is
            // setVisibilityByText.
            if ((dirtyFlags & 0x298L) != 0) {
                if (viewData != null) {
                    viewDataDescription = viewData.getDescription();
                }
                if ((dirtyFlags & 0x288L) != 0) {
                    if (viewDataDescription != null) {
                        ldViewDataDescriptionTextAppearance = viewDataDescription.getTextAppearance();
                    }
                    updateLiveDataRegistration(3, ldViewDataDescriptionTextAppearance);
                    // A missing LiveData or a null value gives appearance 0.
                    viewDataDescriptionTextAppearance = safeUnbox(ldViewDataDescriptionTextAppearance != null ? ldViewDataDescriptionTextAppearance.getValue() : null);
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    if (viewDataDescription != null) {
                        ldViewDataDescriptionText = viewDataDescription.getText();
                    }
                    updateLiveDataRegistration(4, ldViewDataDescriptionText);
                    if (ldViewDataDescriptionText != null) {
                        viewDataDescriptionTextValue = ldViewDataDescriptionText.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (viewData != null) {
                    ldViewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, ldViewDataVisibilityInt);
                // A null value becomes 0, which is View.VISIBLE, so the box stays shown.
                viewDataVisibilityIntValue = safeUnbox(ldViewDataVisibilityInt != null ? ldViewDataVisibilityInt.getValue() : null);
            }
            // 0x2c1 covers a full rebind, new view data, the sub-description text (0x1) and its
            // appearance (0x40).
            if ((dirtyFlags & 0x2c1L) != 0) {
                if (viewData != null) {
                    viewDataSubDescription = viewData.getSubDescription();
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (viewDataSubDescription != null) {
                        ldViewDataSubDescriptionText = viewDataSubDescription.getText();
                    }
                    updateLiveDataRegistration(0, ldViewDataSubDescriptionText);
                    if (ldViewDataSubDescriptionText != null) {
                        viewDataSubDescriptionTextValue = ldViewDataSubDescriptionText.getValue();
                    }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {
                    if (viewDataSubDescription != null) {
                        ldViewDataSubDescriptionTextAppearance = viewDataSubDescription.getTextAppearance();
                    }
                    updateLiveDataRegistration(6, ldViewDataSubDescriptionTextAppearance);
                    viewDataSubDescriptionTextAppearance = safeUnbox(ldViewDataSubDescriptionTextAppearance != null ? ldViewDataSubDescriptionTextAppearance.getValue() : null);
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.description, viewDataDescription);
            // The children get their view data before executeBindingsOn runs below. When viewData
            // is null, both children receive null.
            this.iconCard.setViewData(viewDataIconCard);
            this.progressInfo.setViewData(viewDataProgressInfo);
            TextBindingAdapter.setTextViewDataText(this.subDescription, viewDataSubDescription);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.description, viewDataDescriptionTextAppearance);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextBindingAdapter.setVisibilityByText(this.description, viewDataDescriptionTextValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            infoBoxHolder.setVisibility(viewDataVisibilityIntValue);
        }
        // 0x300 leaves out 0x80, so replacing the view data alone does not resend the lifecycle.
        if ((dirtyFlags & 0x300L) != 0) {
            this.progressInfo.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.subDescription, viewDataSubDescriptionTextAppearance);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextBindingAdapter.setVisibilityByText(this.subDescription, viewDataSubDescriptionTextValue);
        }
        // This runs after this binding's own writes, so the view data and lifecycle just handed to
        // the children are applied in the same pass.
        executeBindingsOn(progressInfo);
        executeBindingsOn(iconCard);
    }
}

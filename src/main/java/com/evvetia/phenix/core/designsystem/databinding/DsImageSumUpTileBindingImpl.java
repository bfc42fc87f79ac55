/*
 * Binds an ImageSumUpViewData and a LifecycleOwner to the image sum-up tile. The tile holds an
 * image, a title, a subtitle, a second subtitle, a holder whose visibility follows the data, a
 * fast action bar and an included sub card binding. One long bitmask, mDirtyFlags, records what
 * changed: each observed LiveData sets one low bit through onFieldChange, the two setters set
 * 0x800 and 0x1000, and invalidateAll sets 0x2000. executeBindings takes and clears that mask
 * under the object lock, then re-reads only the LiveData whose bits are set and re-registers
 * observers on them. It then writes the values into the views and finally runs the sub card's own
 * pending bindings.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.imagesumup.ImageSumUpViewData;
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Concrete binding for the layout; the view fields and the mViewData and mLifecycle variables it
 * writes are inherited from DsImageSumUpTileBinding.
 */
public class DsImageSumUpTileBindingImpl extends DsImageSumUpTileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Seven bound view slots. Slot 6 is filled by the ds_sub_card layout included at the root
        // (slot 0), and the constructor receives it as a DsSubCardBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"ds_sub_card"}, new int[]{6}, new int[]{R.layout.ds_sub_card});
        // No extra views are mapped by plain id.
        sViewsWithIds = null;
    }
    
    /**
     * Pending-change mask: bits 0x1 to 0x200 stand for LiveData field ids 0 to 9, 0x400 for the
     * sub card binding, 0x800 for viewData, 0x1000 for lifecycle and 0x2000 for a full rebind.
     * Outside the constructor it is only touched inside synchronized(this).
     */
    private long mDirtyFlags;
    public DsImageSumUpTileBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns the seven slot objects that the
        // private constructor casts into place.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private DsImageSumUpTileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 11 is the local observable field count, matching ids 0 to 10 handled in onFieldChange;
        // the array indices fix which slot holds which view.
        super(bindingComponent, view, 11, (FastActionBarLayout) objArr[5], (ConstraintLayout) objArr[0], (ShapeableImageView) objArr[1], (AppCompatTextView) objArr[4], (DsSubCardBinding) objArr[6], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers from the layout once the views have been
        // captured.
        this.imageSumUpActions.setTag(null);
        this.imageSumUpHolder.setTag(null);
        this.imageSumUpImage.setTag(null);
        this.imageSumUpSecondSubtitle.setTag(null);
        // Makes the included sub card binding a child of this one.
        setContainedBinding(this.imageSumUpSubCard);
        this.imageSumUpSubtitle.setTag(null);
        this.imageSumUpTitle.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 above with 0x2000. That bit is part of every mask tested
        // in executeBindings, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.imageSumUpSubCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit is assigned, not ORed in, because every branch of
            // executeBindings already tests it.
            this.mDirtyFlags = 8192L;
        }
        // The sub card is invalidated too, so the executeBindingsOn call at the end of the next
        // pass rebinds it fully.
        this.imageSumUpSubCard.invalidateAll();
        requestRebind();
    }

    
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The included sub card binding gets the same owner as this one.
        super.setLifecycleOwner(owner);
        this.imageSumUpSubCard.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings (0 to 9),
        // or 10 for the sub card binding. Each handler sets its matching dirty bit. Unknown ids
        // return false, so they cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataSubTitleText((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeViewDataTitleText((MutableLiveData) observable, fieldId);
            case 2:
                return onChangeViewDataTitleTextAppearance((MutableLiveData) observable, fieldId);
            case 3:
                return onChangeViewDataVisibilityInt((LiveData) observable, fieldId);
            case 4:
                return onChangeViewDataSubTitleTextAppearance((MutableLiveData) observable, fieldId);
            case 5:
                return onChangeViewDataDrawableContentDescription((MutableLiveData) observable, fieldId);
            case 6:
                return onChangeViewDataSubCard((MutableLiveData) observable, fieldId);
            case 7:
                return onChangeViewDataSecondSubTitleTextAppearance((MutableLiveData) observable, fieldId);
            case 8:
                return onChangeViewDataSecondSubTitleText((MutableLiveData) observable, fieldId);
            case 9:
                return onChangeViewDataActionBar((MutableLiveData) observable, fieldId);
            case 10:
                return onChangeImageSumUpSubCard((DsSubCardBinding) observable, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) sets the subtitle text bit 0x1. A true result tells the
     * base class that the change counts and a rebind is due. The handlers below follow the same
     * pattern with their own bit.
     */
    private boolean onChangeViewDataSubTitleText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSubTitleTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDrawableContentDescription(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSubCard(MutableLiveData<SubCardViewData> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondSubTitleTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondSubTitleText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataActionBar(MutableLiveData<FastActionBarLayoutData> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 matches no mask in executeBindings. That pass still ends by running the sub card's
     * own bindings.
     */
    private boolean onChangeImageSumUpSubCard(DsSubCardBinding dsSubCardBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewData(ImageSumUpViewData viewData) {
        // Stores the data and sets 0x800, which is part of every view-data mask. It then notifies
        // listeners of the viewData property and schedules a rebind.
        this.mViewData = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(LifecycleOwner lifecycle) {
        // Sets 0x1000, which only the 0x3000 mask tests, so a new owner reaches only the action
        // bar layout.
        this.mLifecycle = lifecycle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for the two known variable ids and false for any other. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewData == variableId) {
            setViewData((ImageSumUpViewData) object);
        } else if (BR.lifecycle != variableId) {
            return false;
        } else {
            setLifecycle((LifecycleOwner) object);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for a later pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The variables are read once into locals. Each value computed below defaults to null or 0
        // when its bits are clear, and those defaults reach only view writes guarded by the same
        // bits.
        ImageSumUpViewData viewData = this.mViewData;
        LifecycleOwner lifecycle = this.mLifecycle;
        int secondSubTitleTextAppearanceInt;
        String drawableContentDescriptionString;
        TextViewData.Implementation subTitle;
        int subTitleTextAppearanceInt;
        int titleTextAppearanceInt;
        CharSequence titleTextText;
        SubCardViewData subCardVal;
        CharSequence secondSubTitleTextText;
        TextViewData.Implementation title;
        int visibilityIntInt;
        TextViewData.Implementation secondSubTitle;
        FastActionBarLayoutData actionBarVal;
        CharSequence subTitleTextText;
        // 0x2bff covers LiveData bits 0 to 9 plus viewData and full rebind. A change to only the
        // lifecycle or the sub card binding skips all reading.
        if ((dirtyFlags & 0x2bffL) != 0) {
            // The second subtitle object is fetched when its appearance (0x80) or text (0x100)
            // changed, or when the viewData or full-rebind bit is set; the 0x2800 text write below
            // needs it too.
            if ((dirtyFlags & 0x2980L) != 0) {
                if (viewData != null) {
                    secondSubTitle = viewData.getSecondSubTitle();
                } else {
                    secondSubTitle = null;
                }
                if ((dirtyFlags & 0x2880L) != 0) {
                    LiveData secondSubTitleTextAppearance;
                    if (secondSubTitle != null) {
                        secondSubTitleTextAppearance = secondSubTitle.getTextAppearance();
                    } else {
                        secondSubTitleTextAppearance = null;
                    }
                    // Moves the observer for field 7 onto the current LiveData, or drops it when
                    // that is null, so later changes come back through onFieldChange as id 7.
                    updateLiveDataRegistration(7, secondSubTitleTextAppearance);
                    // safeUnbox turns a missing LiveData or a null value into 0.
                    secondSubTitleTextAppearanceInt = ViewDataBinding.safeUnbox(secondSubTitleTextAppearance != null ? (Integer) secondSubTitleTextAppearance.getValue() : null);
                } else {
                    secondSubTitleTextAppearanceInt = 0;
                }
                // The text value is needed only by setVisibilityByText below.
                if ((dirtyFlags & 0x2900L) != 0) {
                    LiveData secondSubTitleText;
                    if (secondSubTitle != null) {
                        secondSubTitleText = secondSubTitle.getText();
                    } else {
                        secondSubTitleText = null;
                    }
                    updateLiveDataRegistration(8, secondSubTitleText);
                    if (secondSubTitleText != null) {
                        secondSubTitleTextText = (CharSequence) secondSubTitleText.getValue();
                    } else {
                        secondSubTitleTextText = null;
                    }
                } else {
                    secondSubTitleTextText = null;
                }
            } else {
                secondSubTitleTextAppearanceInt = 0;
                secondSubTitle = null;
                secondSubTitleTextText = null;
            }
            // Example: if only the visibility LiveData fired, dirtyFlags is 0x8. Only this block
            // reads data, and the 0x2808 write below sets the holder. A null LiveData yields 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x2808L) != 0) {
                LiveData<Integer> visibilityInt;
                if (viewData != null) {
                    visibilityInt = viewData.getVisibilityInt();
                } else {
                    visibilityInt = null;
                }
                updateLiveDataRegistration(3, visibilityInt);
                visibilityIntInt = ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
            } else {
                visibilityIntInt = 0;
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData drawableContentDescription;
                if (viewData != null) {
                    drawableContentDescription = viewData.getDrawableContentDescription();
                } else {
                    drawableContentDescription = null;
                }
                updateLiveDataRegistration(5, drawableContentDescription);
                if (drawableContentDescription != null) {
                    drawableContentDescriptionString = (String) drawableContentDescription.getValue();
                } else {
                    drawableContentDescriptionString = null;
                }
            } else {
                drawableContentDescriptionString = null;
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                LiveData subCard;
                if (viewData != null) {
                    subCard = viewData.getSubCard();
                } else {
                    subCard = null;
                }
                updateLiveDataRegistration(6, subCard);
                if (subCard != null) {
                    subCardVal = (SubCardViewData) subCard.getValue();
                } else {
                    subCardVal = null;
                }
            } else {
                subCardVal = null;
            }
            // 0x2811 is the viewData and full-rebind bits plus subtitle text (0x1) or appearance
            // (0x10).
            if ((dirtyFlags & 0x2811L) != 0) {
                if (viewData != null) {
                    subTitle = viewData.getSubTitle();
                } else {
                    subTitle = null;
                }
                if ((dirtyFlags & 0x2801L) != 0) {
                    LiveData subTitleText;
                    if (subTitle != null) {
                        subTitleText = subTitle.getText();
                    } else {
                        subTitleText = null;
                    }
                    updateLiveDataRegistration(0, subTitleText);
                    if (subTitleText != null) {
                        subTitleTextText = (CharSequence) subTitleText.getValue();
                    } else {
                        subTitleTextText = null;
                    }
                } else {
                    subTitleTextText = null;
                }
                if ((dirtyFlags & 0x2810L) != 0) {
                    LiveData subTitleTextAppearance;
                    if (subTitle != null) {
                        subTitleTextAppearance = subTitle.getTextAppearance();
                    } else {
                        subTitleTextAppearance = null;
                    }
                    updateLiveDataRegistration(4, subTitleTextAppearance);
                    subTitleTextAppearanceInt = ViewDataBinding.safeUnbox(subTitleTextAppearance != null ? (Integer) subTitleTextAppearance.getValue() : null);
                } else {
                    subTitleTextAppearanceInt = 0;
                }
            } else {
                subTitle = null;
                subTitleTextText = null;
                subTitleTextAppearanceInt = 0;
            }
            // The action bar data is unwrapped here and passed whole to the FastActionBarLayout
            // below.
            if ((dirtyFlags & 0x2a00L) != 0) {
                LiveData actionBar;
                if (viewData != null) {
                    actionBar = viewData.getActionBar();
                } else {
                    actionBar = null;
                }
                updateLiveDataRegistration(9, actionBar);
                if (actionBar != null) {
                    actionBarVal = (FastActionBarLayoutData) actionBar.getValue();
                } else {
                    actionBarVal = null;
                }
            } else {
                actionBarVal = null;
            }
            // The title follows the subtitle pattern, with 0x2 for text and 0x4 for appearance.
            if ((dirtyFlags & 0x2806L) != 0) {
                if (viewData != null) {
                    title = viewData.getTitle();
                } else {
                    title = null;
                }
                if ((dirtyFlags & 0x2802L) != 0) {
                    LiveData titleText;
                    if (title != null) {
                        titleText = title.getText();
                    } else {
                        titleText = null;
                    }
                    updateLiveDataRegistration(1, titleText);
                    if (titleText != null) {
                        titleTextText = (CharSequence) titleText.getValue();
                    } else {
                        titleTextText = null;
                    }
                } else {
                    titleTextText = null;
                }
                if ((dirtyFlags & 0x2804L) != 0) {
                    LiveData titleTextAppearance;
                    if (title != null) {
                        titleTextAppearance = title.getTextAppearance();
                    } else {
                        titleTextAppearance = null;
                    }
                    updateLiveDataRegistration(2, titleTextAppearance);
                    titleTextAppearanceInt = ViewDataBinding.safeUnbox(titleTextAppearance != null ? (Integer) titleTextAppearance.getValue() : null);
                } else {
                    titleTextAppearanceInt = 0;
                }
            } else {
                titleTextText = null;
                titleTextAppearanceInt = 0;
                title = null;
            }
        } else {
            subTitleTextText = null;
            actionBarVal = null;
            secondSubTitle = null;
            title = null;
            drawableContentDescriptionString = null;
            secondSubTitleTextText = null;
            subTitle = null;
            subCardVal = null;
            titleTextText = null;
            subTitleTextAppearanceInt = 0;
            secondSubTitleTextAppearanceInt = 0;
            visibilityIntInt = 0;
            titleTextAppearanceInt = 0;
        }
        // The lifecycle goes only to the action bar layout, on a lifecycle change or a full
        // rebind.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.imageSumUpActions.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.imageSumUpActions.setViewData(actionBarVal);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            this.imageSumUpHolder.setVisibility(visibilityIntInt);
        }
        // The content description is applied only when the reported build SDK level is at least 4.
        if ((dirtyFlags & 0x2820L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imageSumUpImage.setContentDescription(drawableContentDescriptionString);
        }
        // Runs only for a new viewData or a full rebind. These adapters receive the whole viewData
        // and TextViewData objects rather than single LiveData values.
        if ((dirtyFlags & 0x2800L) != 0) {
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.imageSumUpImage, viewData);
            TextBindingAdapter.setTextViewDataText(this.imageSumUpSecondSubtitle, secondSubTitle);
            TextBindingAdapter.setTextViewDataText(this.imageSumUpSubtitle, subTitle);
            TextBindingAdapter.setTextViewDataText(this.imageSumUpTitle, title);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.imageSumUpSecondSubtitle, secondSubTitleTextAppearanceInt);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            // setVisibilityByText gets the current text again on each change of that text.
            TextBindingAdapter.setVisibilityByText(this.imageSumUpSecondSubtitle, secondSubTitleTextText);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            this.imageSumUpSubCard.setViewData(subCardVal);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.imageSumUpSubtitle, subTitleTextAppearanceInt);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextBindingAdapter.setVisibilityByText(this.imageSumUpSubtitle, subTitleTextText);
        }
        // Only the full-rebind bit reaches this, so the title is marked as an accessibility
        // heading once per invalidateAll and not on data changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityHeading(this.imageSumUpTitle, true);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.imageSumUpTitle, titleTextAppearanceInt);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextBindingAdapter.setVisibilityByText(this.imageSumUpTitle, titleTextText);
        }
        // Runs after the sub card's setViewData above, so the included layout shows the new data
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.imageSumUpSubCard);
    }

}

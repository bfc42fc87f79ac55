/*
 * Binds an ImageTileViewData to a tile made of a ConstraintLayout holder, a ShapeableImageView and
 * an AppCompatTextView title, and sends clicks on the holder back to the view data. Each source of
 * change owns one bit of mDirtyFlags. The four observed LiveData set 0x1 to 0x8 from
 * onFieldChange, setViewData sets 0x10 and invalidateAll sets 0x40. executeBindings takes and
 * clears these bits under the lock, re-reads and re-registers only the LiveData whose masks match,
 * and then writes to the views. A click on the holder reaches _internalCallbackOnClick through
 * mCallback23, which forwards it to viewData.performClick.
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

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.imagetile.ImageTileViewData;

public class DsImageTileBindingImpl extends DsImageTileBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener is built in the constructor and attached only on a full rebind. Its source
     * id 1 is ignored by _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback23;
    /**
     * Every bit starts set. The constructor's invalidateAll then replaces this with 0x40 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The action icon is found by its view id rather than by a binding tag, and it fills slot
        // 3 of the bindings array.
        sViewsWithIds.put(R.id.image_tile_action_icon, 3);
    }

    public DsImageTileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: the tagged views go to slots 0 to 2 and the action
        // icon to slot 3. The private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DsImageTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // These clear the tags mapBindings used to find the views. setRootTag then stores this
        // binding on the root.
        this.imageTileHolder.setTag(null);
        this.imageTileImage.setTag(null);
        this.imageTileTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // This runs last so the first pass sees every field assigned. Bit 0x40 is part of every
        // output mask in executeBindings, so the first pass writes all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from any change until executeBindings has taken the bits.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed because every output mask below includes
            // 0x40, so the older bits add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((ImageTileViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            // An unknown id returns false and leaves this binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0 is the
        // title text, 1 the title appearance, 2 the visibility and 3 the content description.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewDataTitleText((MutableLiveData<CharSequence>) object, fieldId);
            }
            case 1: {
                return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            }
            case 3: {
                return onChangeViewDataDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> viewDataTitleText, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Any other field id returns
        // false and schedules nothing. The three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> viewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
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

    private boolean onChangeViewDataDrawableContentDescription(MutableLiveData<String> viewDataDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewData(@Nullable ImageTileViewData viewData) {
        this.mViewData = viewData;
        synchronized (this) {
            // Bit 0x10 is in every mask of executeBindings except the 0x40-only branch. So new
            // view data re-reads all four LiveData and rebinds the image and the title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner lifecycle) {
        // This only stores the owner. No bit is set and executeBindings never reads mLifecycle, so
        // nothing is rebound.
        this.mLifecycle = lifecycle;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageTileViewData viewData = mViewData;
        LiveData<CharSequence> ldViewDataTitleText = null;
        TextViewData.Implementation viewDataTitle = null;
        int viewDataTitleTextAppearance = 0;
        LiveData<Integer> ldViewDataTitleTextAppearance = null;
        LiveData<Integer> ldViewDataVisibilityInt = null;
        LiveData<String> ldViewDataDrawableContentDescription = null;
        CharSequence viewDataTitleTextValue = null;
        int viewDataVisibilityIntValue = 0;
        String viewDataDrawableContentDescriptionValue = null;
        Integer viewDataTitleTextAppearanceValue = null;

        // 0x5f is the union of 0x40, 0x10 and the four LiveData bits. When none of them is set, no
        // values are read.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewData != null) {
                    ldViewDataVisibilityInt = viewData.getVisibilityInt();
                }
                // Registering under id 2 keeps this binding observing the current LiveData. When
                // viewData is null, the null registration drops the earlier observer.
                updateLiveDataRegistration(2, ldViewDataVisibilityInt);
                if (ldViewDataVisibilityInt != null) {
                    // safeUnbox turns a null value into 0, which is View.VISIBLE. An unset
                    // visibility therefore leaves the tile shown.
                    viewDataVisibilityIntValue = safeUnbox(ldViewDataVisibilityInt.getValue());
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewData != null) {
                    ldViewDataDrawableContentDescription = viewData.getDrawableContentDescription();
                }
                updateLiveDataRegistration(3, ldViewDataDrawableContentDescription);
                if (ldViewDataDrawableContentDescription != null) {
                    viewDataDrawableContentDescriptionValue = ldViewDataDrawableContentDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x53L) != 0) {
                if (viewData != null) {
                    // The title object is read once and reused by both nested branches and by
                    // setTextViewDataText below.
                    viewDataTitle = viewData.getTitle();
                }

                // Example: if only the title text LiveData fired, dirtyFlags is 0x1. Masks 0x53
                // and 0x51 match but 0x52 does not, so the only title call below is
                // setVisibilityByText.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewDataTitle != null) {
                        ldViewDataTitleText = viewDataTitle.getText();
                    }
                    updateLiveDataRegistration(0, ldViewDataTitleText);
                    if (ldViewDataTitleText != null) {
                        viewDataTitleTextValue = ldViewDataTitleText.getValue();
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (viewDataTitle != null) {
                        ldViewDataTitleTextAppearance = viewDataTitle.getTextAppearance();
                    }
                    updateLiveDataRegistration(1, ldViewDataTitleTextAppearance);
                    if (ldViewDataTitleTextAppearance != null) {
                        viewDataTitleTextAppearanceValue = ldViewDataTitleTextAppearance.getValue();
                    }
                    // A missing LiveData or a null value gives appearance 0.
                    viewDataTitleTextAppearance = safeUnbox(viewDataTitleTextAppearanceValue);
                }
            }
        }
        // 0x40 is only set on a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            // Neither the click listener nor the heading flag depends on the data, so both are set
            // only on a full rebind.
            this.imageTileHolder.setOnClickListener(this.mCallback23);
            AccessibilityBindingAdapter.setAccessibilityHeading(this.imageTileTitle, true);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.imageTileHolder.setVisibility(viewDataVisibilityIntValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The content description is set only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.imageTileImage.setContentDescription(viewDataDrawableContentDescriptionValue);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // This passes the whole mViewData object. The drawable is re-applied only on new view
            // data or a full rebind, never when a single LiveData fires.
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.imageTileImage, mViewData);
            // Bit 0x50 here implies that 0x53 matched above, so viewDataTitle holds the current
            // title.
            TextBindingAdapter.setTextViewDataText(this.imageTileTitle, viewDataTitle);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.imageTileTitle, viewDataTitleTextAppearance);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextBindingAdapter.setVisibilityByText(this.imageTileTitle, viewDataTitleTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        ImageTileViewData viewData = mViewData;

        viewDataJavaLangObjectNull = (viewData != null);
        // With no view data the click is dropped. sourceId is not checked.
        if (viewDataJavaLangObjectNull) {

            viewData.performClick(callbackView);
        }
    }
}

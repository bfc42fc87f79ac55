/*
 * Binds a NotificationPreviewViewData to the notification preview views: a title, a preview title
 * with an icon, a description and the visibility of the holder. Each nested LiveData the layout
 * reads gets a local field id from 0 to 10 and a matching dirty bit from 0x1 to 0x400. Setting the
 * view data raises 0x800, and invalidateAll raises 0x2000. The setters and onFieldChange only OR
 * bits into mDirtyFlags; executeBindings later takes and clears them, reads only the values whose
 * masks match, re-registers the LiveData it read and pushes the results into the views.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.notification.NotificationPreviewViewData;

/**
 * Concrete binding for the notification preview layout; the view fields, mViewData and mLifecycle
 * it assigns and reads are inherited from the superclass.
 */
public class DsNotificationPreviewBindingImpl extends DsNotificationPreviewBinding {

    /**
     * This layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the two views that carry no binding expression fixed slots, 5 and 6, in the bindings
     * array; slots 0 to 4 are filled by mapBindings without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_preview_layout, 5);
        sViewsWithIds.put(R.id.notification_preview_background, 6);
    }

    /**
     * Holds one bit per observed LiveData (0x1 to 0x400), 0x800 for a new view data and 0x2000 for
     * a full invalidation, and is read and written only under synchronized(this). The -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 7 passed to mapBindings is the size of the bindings array, slots 0 to 6, which matches
     * the highest index the private constructor reads.
     */
    public DsNotificationPreviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DsNotificationPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local field ids, 0 to 10, that onFieldChange dispatches on and
        // that executeBindings registers; each view is cast from its fixed slot in the bindings
        // array.
        super(bindingComponent, root, 11
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[6]
                , (com.evvetia.phenix.core.designsystem.bubble.BubbleLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags the bound views carried from inflation, while setRootTag marks the root
        // so the binding can be found from it.
        this.description.setTag(null);
        this.notificationPreviewHolder.setTag(null);
        this.previewTitle.setTag(null);
        this.previewTitleIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2000 alone passes every mask tested in
            // executeBindings.
            mDirtyFlags = 8192;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including bits raised by LiveData changes that
            // executeBindings has not consumed yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the generated BR ids; an id this layout does not declare returns false so
        // the caller can tell that the variable was not applied.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.notification.NotificationPreviewViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable NotificationPreviewViewData ViewData) {
        // Only the reference is stored here; the dirty bit is set under the lock, and
        // executeBindings reads mViewData after taking the bits.
        mViewData = ViewData;
        synchronized (this) {
            // 0x800 is in every mask of executeBindings, so every view is rebuilt from the new
            // object and every nested LiveData is registered again in place of the old object's.
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding's viewData property learn of the change; the rebind call
        // then schedules the view update.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        // Only stores the owner and sets no dirty bit, so calling this does not by itself cause a
        // rebind.
        this.mLifecycle = Lifecycle;
    }

    /**
     * Receives the local field id under which the changed LiveData was registered by
     * updateLiveDataRegistration, and casts the object to the type registered for that id.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewDataPreviewTitleIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewDataPreviewTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewDataPreviewDescriptionTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewDataPreviewDescriptionText((MutableLiveData<CharSequence>) object, fieldId);
            case 7:
                return onChangeViewDataPreviewDescriptionTextAccessibilityDefaultToText((LiveData<String>) object, fieldId);
            case 8:
                return onChangeViewDataTitleTextAccessibilityDefaultToText((LiveData<String>) object, fieldId);
            case 9:
                return onChangeViewDataPreviewTitleTextAccessibilityDefaultToText((LiveData<String>) object, fieldId);
            case 10:
                return onChangeViewDataPreviewTitleText((MutableLiveData<CharSequence>) object, fieldId);
        }
        // An id outside 0 to 10 is not a field of this binding, so nothing is marked.
        return false;
    }

    /**
     * Each onChange handler sets only its own bit and returns true just for BR._all; any other
     * field id leaves the flags untouched and returns false, so no rebind follows.
     */
    private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> ViewDataTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives only the icon tint; the icon drawable itself is refreshed only on 0x800 or
     * 0x2000.
     */
    private boolean onChangeViewDataPreviewTitleIconDrawableTint(MutableLiveData<Integer> ViewDataPreviewTitleIconDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPreviewTitleTextAppearance(MutableLiveData<Integer> ViewDataPreviewTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> ViewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPreviewDescriptionTextAppearance(MutableLiveData<Integer> ViewDataPreviewDescriptionTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * visibilityInt is the only field read straight off viewData rather than off a nested title,
     * icon or description object.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPreviewDescriptionText(MutableLiveData<CharSequence> ViewDataPreviewDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The three accessibility handlers, bits 0x80, 0x100 and 0x200, feed the content descriptions
     * of description, title and previewTitle.
     */
    private boolean onChangeViewDataPreviewDescriptionTextAccessibilityDefaultToText(LiveData<String> ViewDataPreviewDescriptionTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAccessibilityDefaultToText(LiveData<String> ViewDataTitleTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPreviewTitleTextAccessibilityDefaultToText(LiveData<String> ViewDataPreviewTitleTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataPreviewTitleText(MutableLiveData<CharSequence> ViewDataPreviewTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a LiveData change that arrives while
        // the views update sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or 0, and each view setter below tests the same mask as the
        // branch that fills its value, so every value it passes was read in this pass.
        int viewDataPreviewDescriptionTextAppearanceGetValue = 0;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        MutableLiveData<java.lang.Integer> viewDataTitleTextAppearance = null;
        MutableLiveData<java.lang.Integer> viewDataPreviewDescriptionTextAppearance = null;
        MutableLiveData<java.lang.CharSequence> viewDataTitleText = null;
        MutableLiveData<java.lang.Integer> viewDataPreviewTitleTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataTitle = null;
        java.lang.Integer viewDataPreviewTitleTextAppearanceGetValue = null;
        int viewDataPreviewTitleTextAppearanceGetValue1 = 0;
        com.evvetia.phenix.core.designsystem.notification.NotificationPreviewViewData viewData = mViewData;
        java.lang.CharSequence viewDataTitleTextGetValue = null;
        MutableLiveData<java.lang.CharSequence> viewDataPreviewDescriptionText = null;
        MutableLiveData<java.lang.CharSequence> viewDataPreviewTitleText = null;
        com.evvetia.phenix.core.designsystem.ImageViewData viewDataPreviewTitleIcon = null;
        MutableLiveData<java.lang.Integer> viewDataPreviewTitleIconDrawableTint = null;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataPreviewDescription = null;
        com.evvetia.phenix.core.designsystem.TextViewData viewDataPreviewTitle = null;
        java.lang.CharSequence viewDataPreviewDescriptionTextGetValue = null;
        java.lang.Integer viewDataPreviewDescriptionTextAppearanceGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataPreviewTitleTextAccessibilityDefaultToText = null;
        java.lang.String viewDataPreviewTitleTextAccessibilityDefaultToTextGetValue = null;
        java.lang.CharSequence viewDataPreviewTitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataPreviewDescriptionTextAccessibilityDefaultToText = null;
        java.lang.String viewDataPreviewDescriptionTextAccessibilityDefaultToTextGetValue = null;
        java.lang.String viewDataTitleTextAccessibilityDefaultToTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Integer viewDataPreviewTitleIconDrawableTintGetValue = null;
        int viewDataVisibilityIntViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTitleTextAccessibilityDefaultToText = null;
        java.lang.Integer viewDataTitleTextAppearanceGetValue = null;
        int viewDataTitleTextAppearanceGetValue1 = 0;

        // 0x2fff covers every bit this class sets, so any pending change enters this block.
        if ((dirtyFlags & 0x2fffL) != 0) {


                // read viewData
            viewData = mViewData;


            // The description object is fetched when any of its three LiveData (0x10 appearance,
            // 0x40 text, 0x80 accessibility) changed or on a full refresh; a null at any step of
            // viewData.previewDescription gives null rather than throwing.
            if (((dirtyFlags & 0x28d0L) != 0)) {

                    // read viewData.previewDescription
                viewDataPreviewDescription = (viewData != null) ? viewData.getPreviewDescription() : null;


                // Worked case: with only 0x40 dirty, this test fails (0x40 & 0x2810 is 0) and the
                // text branch runs, so below only description.setText is called and the appearance
                // and content description are left alone.
                if (((dirtyFlags & 0x2810L) != 0)) {

                    viewDataPreviewDescriptionTextAppearance = (viewDataPreviewDescription != null) ? viewDataPreviewDescription.getTextAppearance() : null;

                    // Registering under id 4 on each pass keeps the observer on whichever LiveData
                    // the current view data holds; a change there comes back as onFieldChange case
                    // 4 and raises 0x10.
                    updateLiveDataRegistration(4, viewDataPreviewDescriptionTextAppearance);


                    if (viewDataPreviewDescriptionTextAppearance != null) {
                        // read viewData.previewDescription.textAppearance.getValue()
                        viewDataPreviewDescriptionTextAppearanceGetValue1 = viewDataPreviewDescriptionTextAppearance.getValue();
                    }

                    // safeUnbox turns a null appearance into 0, and that 0 is what the setter
                    // below receives.
                    viewDataPreviewDescriptionTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataPreviewDescriptionTextAppearanceGetValue1);
                }
                if (((dirtyFlags & 0x2840L) != 0)) {

                    viewDataPreviewDescriptionText = (viewDataPreviewDescription != null) ? viewDataPreviewDescription.getText() : null;

                    updateLiveDataRegistration(6, viewDataPreviewDescriptionText);


                    if (viewDataPreviewDescriptionText != null) {
                        // read viewData.previewDescription.text.getValue()
                        viewDataPreviewDescriptionTextGetValue = viewDataPreviewDescriptionText.getValue();
                    }
                }
                if (((dirtyFlags & 0x2880L) != 0)) {

                    viewDataPreviewDescriptionTextAccessibilityDefaultToText = (viewDataPreviewDescription != null) ? viewDataPreviewDescription.getTextAccessibilityDefaultToText() : null;

                    updateLiveDataRegistration(7, viewDataPreviewDescriptionTextAccessibilityDefaultToText);


                    if (viewDataPreviewDescriptionTextAccessibilityDefaultToText != null) {
                        // read viewData.previewDescription.textAccessibilityDefaultToText.getValue()
                        viewDataPreviewDescriptionTextAccessibilityDefaultToTextGetValue = viewDataPreviewDescriptionTextAccessibilityDefaultToText.getValue();
                    }
                }
            }
            // Visibility depends only on bit 0x20 plus the view-data and full-refresh bits.
            if (((dirtyFlags & 0x2820L) != 0)) {

                viewDataVisibilityInt = (viewData != null) ? viewData.getVisibilityInt() : null;

                updateLiveDataRegistration(5, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                }

                // A missing visibilityInt or a null value unboxes to 0, which is View.VISIBLE, so
                // the holder shows in that case; any other int is passed through unchanged.
                viewDataVisibilityIntViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            // Both the icon object and its tint are read under 0x2802. The icon object is used
            // again below for the drawable under 0x2800, a subset of this mask, so it is filled
            // whenever that setter runs.
            if (((dirtyFlags & 0x2802L) != 0)) {

                    // read viewData.previewTitleIcon
                viewDataPreviewTitleIcon = (viewData != null) ? viewData.getPreviewTitleIcon() : null;
                // read viewData.previewTitleIcon.drawableTint
                viewDataPreviewTitleIconDrawableTint = (viewDataPreviewTitleIcon != null) ? viewDataPreviewTitleIcon.getDrawableTint() : null;

                updateLiveDataRegistration(1, viewDataPreviewTitleIconDrawableTint);


                if (viewDataPreviewTitleIconDrawableTint != null) {
                    // read viewData.previewTitleIcon.drawableTint.getValue()
                    viewDataPreviewTitleIconDrawableTintGetValue = viewDataPreviewTitleIconDrawableTint.getValue();
                }

            }
            // 0x2e04 joins the preview title's three bits: 0x4 for appearance, 0x200 for
            // accessibility and 0x400 for text.
            if (((dirtyFlags & 0x2e04L) != 0)) {

                    // read viewData.previewTitle
                viewDataPreviewTitle = (viewData != null) ? viewData.getPreviewTitle() : null;


                if (((dirtyFlags & 0x2804L) != 0)) {

                    viewDataPreviewTitleTextAppearance = (viewDataPreviewTitle != null) ? viewDataPreviewTitle.getTextAppearance() : null;

                    updateLiveDataRegistration(2, viewDataPreviewTitleTextAppearance);


                    if (viewDataPreviewTitleTextAppearance != null) {
                        // read viewData.previewTitle.textAppearance.getValue()
                        viewDataPreviewTitleTextAppearanceGetValue = viewDataPreviewTitleTextAppearance.getValue();
                    }

                    // As for the description, a missing preview title appearance becomes 0.
                    viewDataPreviewTitleTextAppearanceGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataPreviewTitleTextAppearanceGetValue);
                }
                if (((dirtyFlags & 0x2a00L) != 0)) {

                    viewDataPreviewTitleTextAccessibilityDefaultToText = (viewDataPreviewTitle != null) ? viewDataPreviewTitle.getTextAccessibilityDefaultToText() : null;

                    updateLiveDataRegistration(9, viewDataPreviewTitleTextAccessibilityDefaultToText);


                    if (viewDataPreviewTitleTextAccessibilityDefaultToText != null) {
                        // read viewData.previewTitle.textAccessibilityDefaultToText.getValue()
                        viewDataPreviewTitleTextAccessibilityDefaultToTextGetValue = viewDataPreviewTitleTextAccessibilityDefaultToText.getValue();
                    }
                }
                if (((dirtyFlags & 0x2c00L) != 0)) {

                    viewDataPreviewTitleText = (viewDataPreviewTitle != null) ? viewDataPreviewTitle.getText() : null;

                    updateLiveDataRegistration(10, viewDataPreviewTitleText);


                    if (viewDataPreviewTitleText != null) {
                        // read viewData.previewTitle.text.getValue()
                        viewDataPreviewTitleTextGetValue = viewDataPreviewTitleText.getValue();
                    }
                }
            }
            // 0x2909 joins the title's three bits: 0x1 for text, 0x8 for appearance and 0x100 for
            // accessibility.
            if (((dirtyFlags & 0x2909L) != 0)) {

                    // read viewData.title
                viewDataTitle = (viewData != null) ? viewData.getTitle() : null;


                if (((dirtyFlags & 0x2801L) != 0)) {

                    viewDataTitleText = (viewDataTitle != null) ? viewDataTitle.getText() : null;

                    updateLiveDataRegistration(0, viewDataTitleText);


                    if (viewDataTitleText != null) {
                        // read viewData.title.text.getValue()
                        viewDataTitleTextGetValue = viewDataTitleText.getValue();
                    }
                }
                if (((dirtyFlags & 0x2808L) != 0)) {

                    viewDataTitleTextAppearance = (viewDataTitle != null) ? viewDataTitle.getTextAppearance() : null;

                    updateLiveDataRegistration(3, viewDataTitleTextAppearance);


                    if (viewDataTitleTextAppearance != null) {
                        // read viewData.title.textAppearance.getValue()
                        viewDataTitleTextAppearanceGetValue = viewDataTitleTextAppearance.getValue();
                    }

                    viewDataTitleTextAppearanceGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTitleTextAppearanceGetValue);
                }
                if (((dirtyFlags & 0x2900L) != 0)) {

                    viewDataTitleTextAccessibilityDefaultToText = (viewDataTitle != null) ? viewDataTitle.getTextAccessibilityDefaultToText() : null;

                    updateLiveDataRegistration(8, viewDataTitleTextAccessibilityDefaultToText);


                    if (viewDataTitleTextAccessibilityDefaultToText != null) {
                        // read viewData.title.textAccessibilityDefaultToText.getValue()
                        viewDataTitleTextAccessibilityDefaultToTextGetValue = viewDataTitleTextAccessibilityDefaultToText.getValue();
                    }
                }
            }
        }
        // View updates follow, each under the same mask as the read that produced its value.
        if ((dirtyFlags & 0x2880L) != 0) {

            // setContentDescription exists from API 4; below that level the attribute keeps its
            // inflated value.
            if (getBuildSdkInt() >= 4) {
                this.description.setContentDescription(viewDataPreviewDescriptionTextAccessibilityDefaultToTextGetValue);
            }
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            // A null text, from a missing description, LiveData or value, is passed to the adapter
            // as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewDataPreviewDescriptionTextGetValue);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            // setTextAppearance(int) exists only from API 23, so on older devices the inflated
            // appearance stays.
            if (getBuildSdkInt() >= 23) {
                this.description.setTextAppearance(viewDataPreviewDescriptionTextAppearanceGetValue);
            }
        }
        // Visibility is applied to the holder, so it shows or hides the whole preview rather than
        // a single text.
        if ((dirtyFlags & 0x2820L) != 0) {

            this.notificationPreviewHolder.setVisibility(viewDataVisibilityIntViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.previewTitle.setContentDescription(viewDataPreviewTitleTextAccessibilityDefaultToTextGetValue);
            }
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewTitle, viewDataPreviewTitleTextGetValue);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.previewTitle.setTextAppearance(viewDataPreviewTitleTextAppearanceGetValue1);
            }
        }
        // Runs on 0x2 or a full refresh; the Integer may be null when the icon, its tint LiveData
        // or its value is missing.
        if ((dirtyFlags & 0x2802L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setTintColorOnImageView(this.previewTitleIcon, viewDataPreviewTitleIconDrawableTintGetValue);
        }
        // No LiveData bit is in this mask, so only setViewData or invalidateAll refreshes the
        // drawable.
        if ((dirtyFlags & 0x2800L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.previewTitleIcon, viewDataPreviewTitleIcon);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.title.setContentDescription(viewDataTitleTextAccessibilityDefaultToTextGetValue);
            }
        }
        // Title text refreshes on bit 0x1 from the title text LiveData.
        if ((dirtyFlags & 0x2801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewDataTitleTextGetValue);
        }
        // The title appearance depends on bit 0x8 and the same API 23 guard as the other
        // appearances.
        if ((dirtyFlags & 0x2808L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.title.setTextAppearance(viewDataTitleTextAppearanceGetValue1);
            }
        }
    }
}

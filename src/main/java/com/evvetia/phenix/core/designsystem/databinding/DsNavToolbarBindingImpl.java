/*
 * Drives the nav toolbar views from a NavToolbarViewData by observing its LiveData fields and
 * redrawing only what changed. Each source of change sets one bit in mDirtyFlags: 0x1 to 0x10 for
 * the title text appearance, icon content description, hasBack, actions and isVisible LiveData,
 * 0x20 for a new view data object, and 0x40 for a full invalidation. setViewData, invalidateAll
 * and onFieldChange only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits, rereads the needed values and applies them. The back icon's click is routed through
 * _internalCallbackOnClick to the view data's back listener.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsNavToolbarBindingImpl extends DsNavToolbarBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The search view has an id but no bound expressions, so it is found by id and placed at
        // index 4 of the bindings array; the bound views take indexes 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_toolbar_search_view, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public DsNavToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's five views into an array whose index order the private constructor
        // relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsNavToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed-field slots, one per LiveData registered in executeBindings and handled in
        // onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags the layout uses to mark bound views, now that mapBindings has located
        // them.
        this.navToolbarActions.setTag(null);
        this.navToolbarBackIcon.setTag(null);
        this.navToolbarHolder.setTag(null);
        this.navToolbarTitle.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback13 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees every field and the callback assigned; it sets bit
        // 0x40, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since bit 0x40 alone already forces every block of
                // executeBindings, including the one-time listener and heading setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit until executeBindings takes and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewData variable is known; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x20 makes executeBindings reread every field of the new object and move each
            // LiveData observer slot to it.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that viewData changed, then schedules the rebind through
        // the superclass.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; a change in slot n sets
        // bit 1 << n, so hasBack in slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTitleTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataIconDrawableContentDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewDataHasBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataActions((androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.axolotl.android.common.navigation.NavigationItem.Action>>) object, fieldId);
            case 4 :
                return onChangeViewDataIsVisible((com.evvetia.axolotl.android.common.utils.CombinedLiveData<java.lang.CharSequence, java.lang.Boolean, java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIconDrawableContentDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataIconDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHasBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataHasBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActions(androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.axolotl.android.common.navigation.NavigationItem.Action>> ViewDataActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsVisible(com.evvetia.axolotl.android.common.utils.CombinedLiveData<java.lang.CharSequence, java.lang.Boolean, java.lang.Boolean> ViewDataIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes arriving while views are
            // updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values not read in this pass keep these defaults, but each view update below runs only
        // under a mask whose read block also ran.
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataTitleTextAppearance = null;
        com.evvetia.axolotl.android.common.utils.CombinedLiveData<java.lang.CharSequence, java.lang.Boolean, java.lang.Boolean> viewDataIsVisible = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataTitle = null;
        boolean viewDataIsVisibleValueSafeUnboxViewDataIsVisibleValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.axolotl.android.common.navigation.NavigationItem.Action>> viewDataActions = null;
        java.lang.Integer viewDataTitleTextAppearanceValue = null;
        java.lang.String viewDataIconDrawableContentDescriptionValue = null;
        // Read once so every block in this pass works on the same view data even if setViewData
        // runs meanwhile.
        com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData viewData = mViewData;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataIconDrawableContentDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDataHasBack = null;
        java.lang.Boolean viewDataHasBackValue = null;
        boolean viewDataHasBackValueSafeUnboxViewDataHasBackValue = false;
        java.lang.Boolean viewDataIsVisibleValue = null;
        int viewDataTitleTextAppearanceSafeUnboxViewDataTitleTextAppearanceValue = 0;
        int viewDataIsVisibleValueViewVISIBLEViewGONE = 0;
        boolean viewDataActionsValueJavaLangObjectNull = false;
        java.util.List<com.evvetia.axolotl.android.common.navigation.NavigationItem.Action> viewDataActionsValue = null;

        // 0x7f covers bits 0x1 to 0x40; when none is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x64: hasBack is reread when its LiveData fired, the view data changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewData != null) {
                        // read viewData.hasBack
                        viewDataHasBack = viewData.getHasBack();
                    }
                    // Moves observer slot 2 to the current LiveData so later hasBack changes reach
                    // onFieldChange case 2.
                    updateLiveDataRegistration(2, viewDataHasBack);


                    if (viewDataHasBack != null) {
                        // read viewData.hasBack.getValue()
                        viewDataHasBackValue = viewDataHasBack.getValue();
                    }

                // safeUnbox turns a null Boolean into false, so missing view data or an unset
                // hasBack reaches toolbarMargin as false.
                viewDataHasBackValueSafeUnboxViewDataHasBackValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataHasBackValue);
            }
            // 0x68: the actions list is reread for its own change, a new view data or a full
            // invalidation; only its null state is kept, so an empty list still counts as present.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewData != null) {
                        // read viewData.actions
                        viewDataActions = viewData.getActions();
                    }
                    updateLiveDataRegistration(3, viewDataActions);


                    if (viewDataActions != null) {
                        // read viewData.actions.getValue()
                        viewDataActionsValue = viewDataActions.getValue();
                    }


                    // read viewData.actions.getValue() != null
                    viewDataActionsValueJavaLangObjectNull = (viewDataActionsValue) != (null);
            }
            // 0x66: the icon is needed both for the content description (0x2) and for drawing the
            // back icon with hasBack (0x4), so either bit reads it.
            if ((dirtyFlags & 0x66L) != 0) {

                    if (viewData != null) {
                        // read viewData.icon
                        viewDataIcon = viewData.getIcon();
                    }

                // Only the 0x62 bits reread the content description; a hasBack-only change (0x4)
                // skips it and leaves slot 1 as it was.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewDataIcon != null) {
                            // read viewData.icon.drawableContentDescription
                            viewDataIconDrawableContentDescription = viewDataIcon.getDrawableContentDescription();
                        }
                        updateLiveDataRegistration(1, viewDataIconDrawableContentDescription);


                        if (viewDataIconDrawableContentDescription != null) {
                            // read viewData.icon.drawableContentDescription.getValue()
                            viewDataIconDrawableContentDescriptionValue = viewDataIconDrawableContentDescription.getValue();
                        }
                }
            }
            // 0x61: title and its text appearance; a null title, LiveData or value ends as text
            // appearance 0 after safeUnbox.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewData != null) {
                        // read viewData.title
                        viewDataTitle = viewData.getTitle();
                    }


                    if (viewDataTitle != null) {
                        // read viewData.title.textAppearance
                        viewDataTitleTextAppearance = viewDataTitle.getTextAppearance();
                    }
                    updateLiveDataRegistration(0, viewDataTitleTextAppearance);


                    if (viewDataTitleTextAppearance != null) {
                        // read viewData.title.textAppearance.getValue()
                        viewDataTitleTextAppearanceValue = viewDataTitleTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.title.textAppearance.getValue())
                    viewDataTitleTextAppearanceSafeUnboxViewDataTitleTextAppearanceValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTitleTextAppearanceValue);
            }
            // 0x70: visibility. A null view data or null value unboxes to false, so the whole
            // toolbar holder becomes GONE rather than INVISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewData != null) {
                        // read viewData.isVisible
                        viewDataIsVisible = viewData.isVisible();
                    }
                    updateLiveDataRegistration(4, viewDataIsVisible);


                    if (viewDataIsVisible != null) {
                        // read viewData.isVisible.getValue()
                        viewDataIsVisibleValue = viewDataIsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isVisible.getValue())
                    viewDataIsVisibleValueSafeUnboxViewDataIsVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsVisibleValue);
                // Records which branch was taken as bit 0x100 (visible) or 0x80 (gone) in the
                // local flags only; mDirtyFlags is unchanged.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewDataIsVisibleValueSafeUnboxViewDataIsVisibleValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewData.isVisible.getValue() ? View.VISIBLE : View.GONE
                    viewDataIsVisibleValueViewVISIBLEViewGONE = ((viewDataIsVisibleValueSafeUnboxViewDataIsVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility of the actions list follows only whether the list is non-null.
        if ((dirtyFlags & 0x68L) != 0) {

            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.navToolbarActions, viewDataActionsValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The content description is set only when the build SDK level is at least 4; a null
            // description is passed through as is.
            if(getBuildSdkInt() >= 4) {
                this.navToolbarBackIcon.setContentDescription(viewDataIconDrawableContentDescriptionValue);
            }
        }
        // Happens only on a full invalidation, which the constructor always requests: attaches the
        // back click listener and marks the title as an accessibility heading.
        if ((dirtyFlags & 0x40L) != 0) {

            this.navToolbarBackIcon.setOnClickListener(mCallback13);
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityHeading(this.navToolbarTitle, true);
        }
        // Worked case: if only hasBack fires, the flags are 0x4, so blocks 0x64 and 0x66 read
        // hasBack and the icon, and only these two adapters run; title, visibility and actions are
        // left as they are.
        if ((dirtyFlags & 0x64L) != 0) {

            // hasBackValue goes in boxed and may be null; the icon may be null too when no view
            // data is set.
            com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarBindingAdapter.toolbarSetDrawableOrHide(this.navToolbarBackIcon, viewDataIcon, viewDataHasBackValue);
            com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarBindingAdapter.toolbarMargin(this.navToolbarTitle, viewDataHasBackValueSafeUnboxViewDataHasBackValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.navToolbarHolder.setVisibility(viewDataIsVisibleValueViewVISIBLEViewGONE);
        }
        // The title text object is set only when the view data changes or on invalidation; its
        // text appearance LiveData updates through 0x61 alone.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.navToolbarTitle, viewDataTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.navToolbarTitle, viewDataTitleTextAppearanceSafeUnboxViewDataTitleTextAppearanceValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData
        com.evvetia.phenix.core.designsystem.navigation.toolbar.NavToolbarViewData viewData = mViewData;
        // Reads mViewData at click time, so the listener in force is that of the latest view data;
        // sourceId is not checked, and mCallback13 with id 1 is the only callback.
        boolean viewDataJavaLangObjectNull = false;
        // viewData.onBackClickListener != null
        boolean viewDataOnBackClickListenerJavaLangObjectNull = false;
        // viewData.onBackClickListener
        kotlin.jvm.functions.Function0<kotlin.Unit> viewDataOnBackClickListener = null;



        // viewData != null
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {



            // read viewData.onBackClickListener
            viewDataOnBackClickListener = viewData.getOnBackClickListener();


            // read viewData.onBackClickListener != null
            viewDataOnBackClickListenerJavaLangObjectNull = (viewDataOnBackClickListener) != (null);
            // A null view data or a null back listener makes the click do nothing.
            if (viewDataOnBackClickListenerJavaLangObjectNull) {


                viewDataOnBackClickListener.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

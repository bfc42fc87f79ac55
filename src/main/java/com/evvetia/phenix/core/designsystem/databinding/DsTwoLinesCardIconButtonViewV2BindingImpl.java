/*
 * Binds a TwoLinesCardIconButtonViewData onto the card's two text lines, icon button and root,
 * observes five LiveData values inside it, and forwards icon clicks to the data's onClick
 * function. Changes are recorded as bits in mDirtyFlags: setViewData, the LiveData callbacks
 * routed through onFieldChange, and invalidateAll each set a bit and request a rebind.
 * executeBindings later takes and clears all bits at once and refreshes only the views those bits
 * touch. The flag mapping at the end of the class lists what each bit stands for.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2.TwoLinesCardIconButtonViewData;

public class DsTwoLinesCardIconButtonViewV2BindingImpl extends DsTwoLinesCardIconButtonViewV2Binding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no views mapped only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x40, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Single click listener for the icon, created once with source id 1; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public DsTwoLinesCardIconButtonViewV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the layout's views; the casts in the private
        // constructor show the slot order: 0 root, 1 first line, 2 second line, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsTwoLinesCardIconButtonViewV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observed LiveData fields, matching local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Tags are cleared on each bound view, and setRootTag then attaches this binding to the
        // root.
        this.twoLineCardIconButtonFirstLine.setTag(null);
        this.twoLineCardIconButtonIcon.setTag(null);
        this.twoLineCardIconButtonSecondLine.setTag(null);
        this.twoLinesCardIconButtonRoot.setTag(null);
        setRootTag(root);
        mCallback17 = new OnClickListener(this, 1);
        // Runs last so the first executeBindings sees every view field and the callback already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x40,
                // so this single bit refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the viewData variable id; for any other id it returns false to report the
        // variable as not set.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((TwoLinesCardIconButtonViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids are the ones passed to updateLiveDataRegistration in executeBindings; an
        // id outside 0 to 4 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataFirstLineTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataIconVisibilityVisibilityInt((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataSecondLineTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataIconTextAccessibility((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataFirstLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataFirstLineTextAppearance, int fieldId) {
        // Only a whole-value change (BR._all) marks the first line's text appearance dirty;
        // returning true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings tests with mask 0x62 to re-read the root visibility.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the icon visibility block under mask 0x64.
     */
    private boolean onChangeViewDataIconVisibilityVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataIconVisibilityVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the second line's text appearance through mask 0x68.
     */
    private boolean onChangeViewDataSecondLineTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataSecondLineTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the icon content description through mask 0x70.
     */
    private boolean onChangeViewDataIconTextAccessibility(MutableLiveData<String> ViewDataIconTextAccessibility, int fieldId) {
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
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // runs sets a fresh bit and the next pass handles it instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewDataFirstLineTextAppearance = null;
        TwoLinesCardIconButtonViewData viewData = mViewData;
        int viewDataIconVisibilityVisibilityIntGet = 0;
        java.lang.String viewDataIconTextAccessibilityGet = null;
        ImageViewData.ClickableImplementation viewDataIcon = null;
        LiveData<Integer> viewDataVisibilityInt = null;
        int viewDataSecondLineTextAppearanceGet = 0;
        TextViewData.Implementation viewDataFirstLine = null;
        int viewDataFirstLineTextAppearanceGet = 0;
        int viewDataVisibilityIntGet = 0;
        VisibilityViewData.Implementation viewDataIconVisibility = null;
        LiveData<Integer> viewDataIconVisibilityVisibilityInt = null;
        LiveData viewDataIconTextAccessibility = null;
        TextViewData.Implementation viewDataSecondLine = null;
        LiveData viewDataSecondLineTextAppearance = null;

        // 0x7f covers all seven bits, and each inner mask combines one LiveData bit with 0x20
        // (viewData replaced) and 0x40 (full rebind). Example: if only visibilityInt fires, flags
        // are 0x2, so only the 0x62 block runs and only the root visibility is set.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x64L) != 0) {
                if (viewData != null) {
                    // read viewData.iconVisibility
                    viewDataIconVisibility = viewData.getIconVisibility();
                }
                if (viewDataIconVisibility != null) {
                    // read viewData.iconVisibility.visibilityInt
                    viewDataIconVisibilityVisibilityInt = viewDataIconVisibility.getVisibilityInt();
                }
                // Re-registers local id 2 on whatever LiveData is current, so a replaced viewData
                // or iconVisibility object is observed in place of the old one.
                updateLiveDataRegistration(2, viewDataIconVisibilityVisibilityInt);
                // read viewData.iconVisibility.visibilityInt.getValue()
                viewDataIconVisibilityVisibilityIntGet = safeUnbox(viewDataIconVisibilityVisibilityInt != null ? viewDataIconVisibilityVisibilityInt.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewData != null) {
                    // read viewData.secondLine
                    viewDataSecondLine = viewData.getSecondLine();
                }
                if (viewDataSecondLine != null) {
                    // read viewData.secondLine.textAppearance
                    viewDataSecondLineTextAppearance = viewDataSecondLine.getTextAppearance();
                }
                updateLiveDataRegistration(3, viewDataSecondLineTextAppearance);
                // read viewData.secondLine.textAppearance.getValue()
                viewDataSecondLineTextAppearanceGet = safeUnbox(viewDataSecondLineTextAppearance != null ? (Integer) viewDataSecondLineTextAppearance.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(1, viewDataVisibilityInt);
                // read viewData.visibilityInt.getValue()
                viewDataVisibilityIntGet = safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewData != null) {
                    // read viewData.firstLine
                    viewDataFirstLine = viewData.getFirstLine();
                }
                if (viewDataFirstLine != null) {
                    // read viewData.firstLine.textAppearance
                    viewDataFirstLineTextAppearance = viewDataFirstLine.getTextAppearance();
                }
                updateLiveDataRegistration(0, viewDataFirstLineTextAppearance);
                // read viewData.firstLine.textAppearance.getValue()
                viewDataFirstLineTextAppearanceGet = safeUnbox(viewDataFirstLineTextAppearance != null ? (Integer) viewDataFirstLineTextAppearance.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewData != null) {
                    // read viewData.iconTextAccessibility
                    viewDataIconTextAccessibility = viewData.getIconTextAccessibility();
                }
                // Unlike the integer reads, a null here stays null, and that null is then passed
                // to setContentDescription.
                updateLiveDataRegistration(4, viewDataIconTextAccessibility);
                if (viewDataIconTextAccessibility != null) {
                    // read viewData.iconTextAccessibility.getValue()
                    viewDataIconTextAccessibilityGet = (java.lang.String) viewDataIconTextAccessibility.getValue();
                }
            }
            // The icon data is not observed, so it is re-read only when viewData is replaced or on
            // a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewData != null) {
                    // read viewData.icon
                    viewDataIcon = viewData.getIcon();
                }
            }
        }
        // Text and icon drawable come from plain getters rather than LiveData, so they refresh
        // only on bit 0x20 or 0x40; when viewData is null the adapters receive null.
        if ((dirtyFlags & 0x60L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.twoLineCardIconButtonFirstLine, viewDataFirstLine);
            ImageBindingAdapter.setDrawableForAppCompatImageButton(this.twoLineCardIconButtonIcon, viewDataIcon);
            TextBindingAdapter.setTextViewDataText(this.twoLineCardIconButtonSecondLine, viewDataSecondLine);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.twoLineCardIconButtonFirstLine, viewDataFirstLineTextAppearanceGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.twoLineCardIconButtonIcon.setContentDescription(viewDataIconTextAccessibilityGet);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is attached only on the full-rebind bit and
            // not on every viewData change.
            this.twoLineCardIconButtonIcon.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.twoLineCardIconButtonIcon.setVisibility(viewDataIconVisibilityVisibilityIntGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.twoLineCardIconButtonSecondLine, viewDataSecondLineTextAppearanceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.twoLinesCardIconButtonRoot.setVisibility(viewDataVisibilityIntGet);
        }
    }

    /**
     * Reads mViewData at click time, so the latest data handles the click. It walks viewData, its
     * icon and the icon's onClick, stops at the first null without any effect, and otherwise
     * invokes onClick with the clicked view; sourceId is never checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData
        TwoLinesCardIconButtonViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData.icon
        ImageViewData.ClickableImplementation viewDataIcon = null;
        // viewData.icon != null
        boolean viewDataIconJavaLangObjectNull = false;
        // viewData.icon.onClick
        kotlin.jvm.functions.Function1<android.view.View,kotlin.Unit> viewDataIconOnClick = null;
        // viewData.icon.onClick != null
        boolean viewDataIconOnClickJavaLangObjectNull = false;



        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewDataIcon = viewData.getIcon();

            viewDataIconJavaLangObjectNull = (viewDataIcon) != (null);
            if (viewDataIconJavaLangObjectNull) {

                viewDataIconOnClick = viewDataIcon.getOnClick();

                viewDataIconOnClickJavaLangObjectNull = (viewDataIconOnClick) != (null);
                if (viewDataIconOnClickJavaLangObjectNull) {


                    viewDataIconOnClick.invoke(callbackArg_0);
                }
            }
        }
    }

    @Override
    public void setViewData(@Nullable TwoLinesCardIconButtonViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings except the click-listener one, so all
            // data-driven views refresh; notifyPropertyChanged informs this binding's observers
            // and requestRebind schedules the pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewData.firstLine.textAppearance
        flag 1 (0x2L): viewData.visibilityInt
        flag 2 (0x4L): viewData.iconVisibility.visibilityInt
        flag 3 (0x8L): viewData.secondLine.textAppearance
        flag 4 (0x10L): viewData.iconTextAccessibility
        flag 5 (0x20L): viewData
        flag 6 (0x40L): null
    flag mapping end*/
}

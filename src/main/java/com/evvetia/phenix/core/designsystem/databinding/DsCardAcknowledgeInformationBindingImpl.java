/*
 * Pushes CardAcknowledgeInformationViewData into the card's views and routes clicks on the two
 * text views back to the view data's actions. Each change sets a bit in mDirtyFlags and then
 * requests a rebind; the changes are setViewData, invalidateAll, or one of three observed LiveData
 * values reported through onFieldChange. executeBindings takes and clears the bits under the lock,
 * then updates only the views whose mask matches. The three LiveData values sit in registration
 * slots 0 to 2 and are re-registered every time their source is re-read. Clicks reach
 * _internalCallbackOnClick, which reads mViewData at click time rather than at bind time.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsCardAcknowledgeInformationBindingImpl extends DsCardAcknowledgeInformationBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only advisor_icon is located by id, at binding index 3. The other three views fill indices 0
    // to 2, which is why mapBindings is given 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.advisor_icon, 3);
  }
  /**
   * Both listeners are built once in the constructor and carry a source id (2 for this one, 1 for
   * mCallback53) that _internalCallbackOnClick switches on.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback54;
  @NonNull
  private final android.view.View.OnClickListener mCallback53;

  /**
   * Bits: 0x1 acknowledge text appearance, 0x2 information text appearance, 0x4 visibility, 0x8
   * view data, 0x10 full invalidation. The initial -1 (all bits set) is overwritten by
   * invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public DsCardAcknowledgeInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DsCardAcknowledgeInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange. The
    // casts fix the index order: 0 container, 1 information text, 2 acknowledge text, 3 icon.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Only the three views found without an id lookup have their tag cleared; advisorIcon, found
    // by id, is left alone.
    this.acknowledgeText.setTag(null);
    this.cardAcknowledgeContainer.setTag(null);
    this.informationTextview.setTag(null);
    setRootTag(root);
    mCallback54 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 2);
    mCallback53 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
    // Schedules a first full bind, so the click listeners are attached even if no view data is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x10 is contained in every mask in executeBindings (0x1f, 0x19,
        // 0x1a, 0x1c, 0x18, 0x10), so every branch runs on the next bind.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any flag-setting call until executeBindings clears the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewData id is accepted; any other id returns false and changes nothing. A value of
    // the wrong type fails at the cast with ClassCastException.
    if (BR.viewData == variableId) {
      setViewData((com.evvetia.phenix.core.designsystem.card.acknowledgeInformation.CardAcknowledgeInformationViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.card.acknowledgeInformation.CardAcknowledgeInformationViewData ViewData) {
    // The field is written before the dirty bit is set, so a bind that sees bit 0x8 reads the new
    // value.
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataAcknowledgeTextTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewDataInformationTextTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataAcknowledgeTextTextAppearance(MutableLiveData<java.lang.Integer> ViewDataAcknowledgeTextTextAppearance, int fieldId) {
    // Only a whole-value change (BR._all) marks this slot dirty and returns true; any other
    // fieldId returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataInformationTextTextAppearance(MutableLiveData<java.lang.Integer> ViewDataInformationTextTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
    if (fieldId == BR._all) {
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
      // Copying and clearing under the lock means a change arriving during this bind sets fresh
      // bits, which are kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evvetia.phenix.core.designsystem.TextViewData viewDataAcknowledgeText = null;
    int viewDataAcknowledgeTextGetTextAppearanceInt = 0;
    com.evvetia.phenix.core.designsystem.TextViewData viewDataInformationText = null;
    int viewDataInformationTextGetTextAppearanceInt = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
    com.evvetia.phenix.core.designsystem.card.acknowledgeInformation.CardAcknowledgeInformationViewData viewData = mViewData;
    int viewDataVisibilityIntGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataAcknowledgeTextTextAppearance = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataInformationTextTextAppearance = null;

    // Each nested block re-reads one LiveData when its own bit, the view-data bit or the
    // invalidate bit is set: 0x19 = 0x10|0x8|0x1, 0x1a = 0x10|0x8|0x2, 0x1c = 0x10|0x8|0x4.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewData != null) {
                    // read viewData.acknowledgeText
                    viewDataAcknowledgeText = viewData.getAcknowledgeText();
                }

                if (viewDataAcknowledgeText != null) {
                    // read viewData.acknowledgeText.textAppearance
                    viewDataAcknowledgeTextTextAppearance = viewDataAcknowledgeText.getTextAppearance();
                }
            // Called even when the value is null, so slot 0 always observes the LiveData of the
            // current view data. A missing view data or text leaves the appearance int at 0.
            updateLiveDataRegistration(0, viewDataAcknowledgeTextTextAppearance);


                if (viewDataAcknowledgeTextTextAppearance != null) {
                    // read viewData.acknowledgeText.textAppearance.getValue()
                    viewDataAcknowledgeTextGetTextAppearanceInt = ViewDataBinding.safeUnbox(viewDataAcknowledgeTextTextAppearance.getValue());
                }
            }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewData != null) {
                    // read viewData.informationText
                    viewDataInformationText = viewData.getInformationText();
                }

                if (viewDataInformationText != null) {
                    // read viewData.informationText.textAppearance
                    viewDataInformationTextTextAppearance = viewDataInformationText.getTextAppearance();
                }
            updateLiveDataRegistration(1, viewDataInformationTextTextAppearance);


                if (viewDataInformationTextTextAppearance != null) {
                    // read viewData.informationText.textAppearance.getValue()
                    viewDataInformationTextGetTextAppearanceInt = ViewDataBinding.safeUnbox(viewDataInformationTextTextAppearance.getValue());
                }
            }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
            updateLiveDataRegistration(2, viewDataVisibilityInt);


                // If the view data or the LiveData value is null, the int stays 0, which is
                // View.VISIBLE, so the container is shown.
                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = ViewDataBinding.safeUnbox(viewDataVisibilityInt.getValue());
                }
            }
        }
    // 0x18 (new view data or full invalidation) resets both texts. Both text objects were already
    // read above, because any bit in 0x18 also matches masks 0x19 and 0x1a.
    if ((dirtyFlags & 0x18L) != 0) {

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.acknowledgeText, viewDataAcknowledgeText);
        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.informationTextview, viewDataInformationText);
    }
    // Passes 0 as the appearance when the LiveData or its value is null.
    if ((dirtyFlags & 0x19L) != 0) {

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.acknowledgeText, viewDataAcknowledgeTextGetTextAppearanceInt);
    }
    // Listeners are attached only on full invalidation. They read mViewData when clicked, so
    // setting new view data needs no re-attach.
    if ((dirtyFlags & 0x10L) != 0) {

        this.acknowledgeText.setOnClickListener(mCallback54);
        this.informationTextview.setOnClickListener(mCallback53);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.cardAcknowledgeContainer.setVisibility(viewDataVisibilityIntGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.informationTextview, viewDataInformationTextGetTextAppearanceInt);
    }
  }
  /**
   * sourceId 2 comes from acknowledgeText and calls actionAcknowledge; sourceId 1 comes from
   * informationTextview and calls actionLink. A null view data or a null action makes the click do
   * nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewData
    com.evvetia.phenix.core.designsystem.card.acknowledgeInformation.CardAcknowledgeInformationViewData viewData = mViewData;
    // viewData != null
    boolean viewDataJavaLangObjectNull = false;
    // viewData.actionLink != null
    boolean viewDataActionLinkJavaLangObjectNull = false;
    // viewData.actionAcknowledge != null
    boolean viewDataActionAcknowledgeJavaLangObjectNull = false;
    // viewData.actionAcknowledge
    com.evvetia.phenix.core.designsystem.ClickableViewData viewDataActionAcknowledge = null;
    // viewData.actionLink
    com.evvetia.phenix.core.designsystem.ClickableViewData viewDataActionLink = null;



    switch(sourceId) {
      case 2: {
        // viewData != null
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

          viewDataActionAcknowledge = viewData.getActionAcknowledge();
          // viewData.actionAcknowledge != null
          viewDataActionAcknowledgeJavaLangObjectNull = (viewDataActionAcknowledge) != (null);
          if (viewDataActionAcknowledgeJavaLangObjectNull) {


            viewDataActionAcknowledge.performClick(callbackArg_0);
          }
        }
        break;
      }
      case 1: {
        // viewData != null
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

          viewDataActionLink = viewData.getActionLink();
          // viewData.actionLink != null
          viewDataActionLinkJavaLangObjectNull = (viewDataActionLink) != (null);
          if (viewDataActionLinkJavaLangObjectNull) {


            viewDataActionLink.performClick(callbackArg_0);
          }
        }
        break;
      }
    }
  }
}

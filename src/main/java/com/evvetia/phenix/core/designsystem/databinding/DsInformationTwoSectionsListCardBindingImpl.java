/*
 * Tracks what changed in a bit mask and reapplies only the affected view properties. setViewData,
 * invalidateAll and the LiveData callbacks routed through onFieldChange each set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears the mask, reads the view
 * data's LiveData values and re-registers observers on five slots. It pushes visibility, text,
 * text appearance and cell lists to the views. Every mask that updates a view contains 0x80 (all)
 * and 0x20 (viewData), so a full invalidate or new view data refreshes everything, while one
 * LiveData change touches only its own views.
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
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData;
import com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData;

public class DsInformationTwoSectionsListCardBindingImpl extends DsInformationTwoSectionsListCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /* flag mapping
      flag 0 (0x1L): viewData.secondaryInformation
      flag 1 (0x2L): viewData.visibilityInt
      flag 2 (0x4L): viewData.primaryInformation
      flag 3 (0x8L): viewData.primaryTitle.textAppearance
      flag 4 (0x10L): viewData.secondaryTitle.textAppearance
      flag 5 (0x20L): viewData
      flag 7 (0x80L): all
      flag 8 (0x100L): viewData.secondaryTitle == null (title visibility)
      flag 9 (0x200L): viewData.secondaryTitle != null (title visibility)
      flag 10 (0x400L): separator hidden
      flag 11 (0x800L): separator visible
      flag 12 (0x1000L): viewData.secondaryTitle == null (separator visibility)
      flag 13 (0x2000L): viewData.secondaryTitle != null (separator visibility)
    flag mapping end*/
  private long mDirtyFlags = -1L;

  /**
   * mapBindings collects the four views of the layout into an array, which the private constructor
   * unpacks by index.
   */
  public DsInformationTwoSectionsListCardBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DsInformationTwoSectionsListCardBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The count 5 matches LiveData slots 0 to 4 used by updateLiveDataRegistration; note that
    // index 3 is the secondary title and index 2 the separator.
    super(bindingComponent, root, 5
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    // Clears the lookup tags that mapBindings used to find the views, so they do not remain on
    // them.
    this.informationTwoSectionsListCard.setTag(null);
    this.primaryTitle.setTag(null);
    this.secondaryTitle.setTag(null);
    this.separator.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    // Overwrites the initial -1 with 0x80, so the first executeBindings takes every branch.
    invalidateAll();
  }

  /**
   * Replaces the mask rather than ORing into it; dropping pending partial bits loses nothing
   * because 0x80 alone selects every branch.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  /**
   * sIncludes is null, so there are no nested bindings to ask; pending work means only a non-zero
   * mask.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Routes generic variable ids to the typed setters and returns false for any id other than
   * viewData or lifecycle, so callers can tell the value was ignored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewData == variableId) {
      setViewData((InformationTwoSectionsListCardViewData) variable);
    }
    else if (BR.lifecycle == variableId) {
      setLifecycle((LifecycleOwner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the owner; unlike setViewData it sets no dirty bit and requests no rebind.
   */
  @Override
  public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
    this.mLifecycle = Lifecycle;
  }
  /**
   * Bit 0x20 is in every view-updating mask, so the next pass rereads every LiveData from the new
   * object and moves the observers onto it.
   */
  @Override
  public void setViewData(@Nullable InformationTwoSectionsListCardViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration: 0 secondary cells, 1 visibility,
   * 2 primary cells, 3 primary title appearance, 4 secondary title appearance. A true result means
   * a rebind is needed; unknown slots return false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataSecondaryInformation((MutableLiveData<java.util.List<InformationListCardViewData.InformationCell>>) object, fieldId);
      case 1 :
        return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewDataPrimaryInformation((MutableLiveData<java.util.List<InformationListCardViewData.InformationCell>>) object, fieldId);
      case 3 :
        return onChangeViewDataPrimaryTitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewDataSecondaryTitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to BR._all and ORs its own bit (here 0x1) under the lock, so only the
   * branches testing that bit rerun.
   */
  private boolean onChangeViewDataSecondaryInformation(MutableLiveData<java.util.List<InformationListCardViewData.InformationCell>> ViewDataSecondaryInformation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataPrimaryInformation(MutableLiveData<java.util.List<InformationListCardViewData.InformationCell>> ViewDataPrimaryInformation, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataPrimaryTitleTextAppearance(MutableLiveData<java.lang.Integer> ViewDataPrimaryTitleTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataSecondaryTitleTextAppearance(MutableLiveData<java.lang.Integer> ViewDataSecondaryTitleTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each block reads its LiveData only when its own bit, 0x20 or 0x80 is in the snapshot. Values
   * left unread keep their null, false or 0 defaults, and only branches sharing the same mask
   * consume them.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the lock; a change that arrives mid-pass sets a fresh bit for the
    // next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<InformationListCardViewData.InformationCell> viewDataSecondaryInformationGetValue = null;
    androidx.lifecycle.MutableLiveData<java.util.List<InformationListCardViewData.InformationCell>> viewDataSecondaryInformation = null;
    java.lang.Integer viewDataVisibilityIntGetValue = null;
    com.evvetia.phenix.core.designsystem.informationlistcard.InformationTwoSectionsListCardViewData viewData = mViewData;
    boolean viewDataSecondaryTitleHasValue = false;
    int viewDataSecondaryTitleHasValueViewVisibilityGone = 0;
    com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSecondaryTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataPrimaryTitleTextAppearance = null;
    java.lang.Integer viewDataSecondaryTitleTextAppearanceGetValue = null;
    java.util.List<InformationListCardViewData.InformationCell> viewDataPrimaryInformationGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataSecondaryTitleTextAppearance = null;
    boolean viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsInt0 = false;
    int viewDataVisibilityIntSafeUnboxViewDataVisibilityIntGetValueInt0 = 0;
    com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataPrimaryTitle = null;
    java.lang.Integer viewDataPrimaryTitleTextAppearanceGetValue = null;
    int viewDataSecondaryTitleTextAppearanceGetValueInt0 = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
    int viewDataPrimaryTitleTextAppearanceGetValueInt0 = 0;
    androidx.lifecycle.MutableLiveData<java.util.List<InformationListCardViewData.InformationCell>> viewDataPrimaryInformation = null;

    // 0xbf is every source bit (0x1 to 0x20 plus 0x80); if none is set, all reads are skipped.
    if ((dirtyFlags & 0xbfL) != 0) {


      if ((dirtyFlags & 0xa1L) != 0) {
        if (viewData != null) {
          // read viewData.secondaryInformation
          viewDataSecondaryInformation = viewData.getSecondaryInformation();
        }
        // Moves slot 0's observer to the current list LiveData; passing null leaves the slot
        // unobserved.
        updateLiveDataRegistration(0, viewDataSecondaryInformation);


        if (viewDataSecondaryInformation != null) {
          // read viewData.secondaryInformation.getValue()
          viewDataSecondaryInformationGetValue = viewDataSecondaryInformation.getValue();
        }
      }
      // 0xb1 also includes 0x1, so a secondary cell change rereads secondaryTitle; the separator
      // decision below needs it.
      if ((dirtyFlags & 0xb1L) != 0) {

          if (viewData != null) {
            // read viewData.secondaryTitle
            viewDataSecondaryTitle = viewData.getSecondaryTitle();
          }

        if ((dirtyFlags & 0xa1L) != 0) {

              // read viewData.secondaryTitle != null
              viewDataSecondaryTitleHasValue = (viewDataSecondaryTitle) != (null);
          // secondaryTitle is a plain property with no observer, so its visibility bits
          // 0x100/0x200 are derived only on new view data or a full invalidate.
          if((dirtyFlags & 0xa0L) != 0) {
            if(viewDataSecondaryTitleHasValue) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
          }
          // 0x2000 marks a present secondary title so the separator test below inspects the cell
          // list; 0x1000 leaves that test skipped.
          if((dirtyFlags & 0xa1L) != 0) {
            if(viewDataSecondaryTitleHasValue) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
          }
          // For example, a view data whose secondaryTitle is null yields View.GONE, hiding the
          // secondary title view.
          if ((dirtyFlags & 0xa0L) != 0) {
              // read viewData.secondaryTitle != null ? View.VISIBLE : View.GONE
              viewDataSecondaryTitleHasValueViewVisibilityGone = viewDataSecondaryTitleHasValue
                  ? android.view.View.VISIBLE
                  : android.view.View.GONE;
          }
        }
        // Slot 4 must be re-registered here because a new viewData may carry a different
        // secondaryTitle object; safeUnbox turns a null appearance into 0.
        if ((dirtyFlags & 0xb0L) != 0) {


              if (viewDataSecondaryTitle != null) {
                // read viewData.secondaryTitle.textAppearance
                viewDataSecondaryTitleTextAppearance = viewDataSecondaryTitle.getTextAppearance();
              }
              updateLiveDataRegistration(4, viewDataSecondaryTitleTextAppearance);


              if (viewDataSecondaryTitleTextAppearance != null) {
                // read viewData.secondaryTitle.textAppearance.getValue()
                viewDataSecondaryTitleTextAppearanceGetValue = viewDataSecondaryTitleTextAppearance.getValue();
              }


              // read safeUnbox(viewData.secondaryTitle.textAppearance.getValue())
              viewDataSecondaryTitleTextAppearanceGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondaryTitleTextAppearanceGetValue);
        }
      }
      // A null visibilityInt or null value unboxes to 0, which equals View.VISIBLE, so the card
      // shows by default.
      if ((dirtyFlags & 0xa2L) != 0) {

            if (viewData != null) {
              // read viewData.visibilityInt
              viewDataVisibilityInt = viewData.getVisibilityInt();
            }
            updateLiveDataRegistration(1, viewDataVisibilityInt);


            if (viewDataVisibilityInt != null) {
              // read viewData.visibilityInt.getValue()
              viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
            }


            // read safeUnbox(viewData.visibilityInt.getValue())
            viewDataVisibilityIntSafeUnboxViewDataVisibilityIntGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
      }
      // The primary list is passed on as its raw value, which may be null if the LiveData or its
      // value is missing.
      if ((dirtyFlags & 0xa4L) != 0) {


            if (viewData != null) {
              // read viewData.primaryInformation
              viewDataPrimaryInformation = viewData.getPrimaryInformation();
            }
            updateLiveDataRegistration(2, viewDataPrimaryInformation);


            if (viewDataPrimaryInformation != null) {
              // read viewData.primaryInformation.getValue()
              viewDataPrimaryInformationGetValue = viewDataPrimaryInformation.getValue();
            }
      }
      // Slot 3 follows the primary title's appearance; unlike the secondary branch, secondary cell
      // changes do not re-enter it.
      if ((dirtyFlags & 0xa8L) != 0) {

          if (viewData != null) {
            // read viewData.PrimaryTitle
            viewDataPrimaryTitle = viewData.getPrimaryTitle();
          }
          if (viewDataPrimaryTitle != null) {
            // read viewData.PrimaryTitle.textAppearance
            viewDataPrimaryTitleTextAppearance = viewDataPrimaryTitle.getTextAppearance();
          }
          updateLiveDataRegistration(3, viewDataPrimaryTitleTextAppearance);


          if (viewDataPrimaryTitleTextAppearance != null) {
            // read viewData.primaryTitle.textAppearance.getValue()
            viewDataPrimaryTitleTextAppearanceGetValue = viewDataPrimaryTitleTextAppearance.getValue();
          }


          // read safeUnbox(viewData.primaryTitle.textAppearance.getValue())
          viewDataPrimaryTitleTextAppearanceGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataPrimaryTitleTextAppearanceGetValue);
      }
    }
    // The cell list is checked only when a secondary title exists; an empty but non-null list
    // still counts as present.
    if ((dirtyFlags & 0x2000L) != 0) {

        // read viewData.secondaryInformation.getValue() != null
        viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsInt0 = (viewDataSecondaryInformationGetValue) != (null);
    }

    int viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsViewVisibilityGone = 0;
    if ((dirtyFlags & 0xa1L) != 0) {
      // Forces false without a secondary title, so the separator needs both parts. With a title
      // and a null list the separator is GONE; with a title and an empty list it is VISIBLE.
      if(!viewDataSecondaryTitleHasValue) {
        viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsInt0 = false;
      }
      if ((dirtyFlags & 0xa1L) != 0) {
        if(viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsInt0) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }

        // read viewData.secondaryTitle != null && viewData.secondaryInformation.getValue() != null ? View.VISIBLE : View.GONE
        viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsViewVisibilityGone = viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsInt0
            ? android.view.View.VISIBLE
            : android.view.View.GONE;
    }
    // Applies the unboxed int straight to the container, so any View visibility constant in
    // visibilityInt takes effect.
    if ((dirtyFlags & 0xa2L) != 0) {

      this.informationTwoSectionsListCard.setVisibility(viewDataVisibilityIntSafeUnboxViewDataVisibilityIntGetValueInt0);
    }
    if ((dirtyFlags & 0xa4L) != 0) {

      // The adapter receives the container, the primary list and the primary title view; it reruns
      // when the primary list or the view data changes.
      com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardBindingAdapter.informationTwoSectionsListCardPrimaryCells(this.informationTwoSectionsListCard, viewDataPrimaryInformationGetValue, this.primaryTitle);
    }
    // Secondary cells and the separator share mask 0xa1, so a secondary list change refreshes both
    // together.
    if ((dirtyFlags & 0xa1L) != 0) {

      com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardBindingAdapter.informationTwoSectionsListCardSecondaryCells(this.informationTwoSectionsListCard, viewDataSecondaryInformationGetValue, this.secondaryTitle);
      this.separator.setVisibility(viewDataSecondaryInformationGetValueViewListCellsInformationTwoSectionsListCardSeparatorCellsViewVisibilityGone);
    }
    // Title text and secondary title visibility come from plain viewData properties, so they
    // change only on new view data or invalidateAll.
    if ((dirtyFlags & 0xa0L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.primaryTitle, viewDataPrimaryTitle);
      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.secondaryTitle, viewDataSecondaryTitle);
      this.secondaryTitle.setVisibility(viewDataSecondaryTitleHasValueViewVisibilityGone);
    }
    // The appearance reaches the text view as 0 when the LiveData or its value is null.
    if ((dirtyFlags & 0xa8L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.primaryTitle, viewDataPrimaryTitleTextAppearanceGetValueInt0);
    }
    // Runs when the secondary appearance LiveData emits (0x10) as well as on new view data or a
    // full invalidate.
    if ((dirtyFlags & 0xb0L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.secondaryTitle, viewDataSecondaryTitleTextAppearanceGetValueInt0);
    }
  }
}

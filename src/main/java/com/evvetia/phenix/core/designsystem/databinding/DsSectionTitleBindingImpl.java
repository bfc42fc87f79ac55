/*
 * Copies a SectionTitleViewData into the section title views. The header gets the title text, a
 * rank-based font and size, gravity and text appearance; the subheader gets the subtitle text and
 * appearance; the holder gets rank-based padding, visibility and an accessibility heading flag.
 * Each input is a LiveData observed under a local field id equal to its dirty-flag bit, so an
 * emission sets that bit and requests a rebind. executeBindings then re-reads only the inputs
 * whose bits, or the viewData or invalidate-all bits, are set, and updates only the views that
 * depend on them. Dirty-flag reads and writes are guarded by the instance lock.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleBindingAdapter;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public class DsSectionTitleBindingImpl extends DsSectionTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null here tells mapBindings there are no extra id-only views to collect, only the tagged ones.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /* flag mapping
      flag 0 (0x1L): viewData.subTitle.text
      flag 1 (0x2L): viewData.gravity
      flag 2 (0x4L): viewData.rank
      flag 3 (0x8L): viewData.title.text
      flag 4 (0x10L): viewData.title.textAppearance
      flag 5 (0x20L): viewData.subTitle.textAppearance
      flag 6 (0x40L): viewData.isVisible
      flag 7 (0x80L): viewData
      flag 8 (0x100L): invalidate all
      flag 9 (0x200L): viewData.title.text.getValue() == null
      flag 10 (0x400L): viewData.title.text.getValue() != null
      flag 11 (0x800L): title holder gone
      flag 12 (0x1000L): title holder visible
      flag 13 (0x2000L): viewData.subTitle.text.getValue() == null
      flag 14 (0x4000L): viewData.subTitle.text.getValue() != null
    flag mapping end*/
  private long mDirtyFlags = -1;

  public DsSectionTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and returns a 3-slot array, one slot per tagged view, which
    // the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DsSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of observed LiveData inputs, local field ids 0 to 6. Slot 0 is the holder,
    // slot 1 the header and slot 2 the subheader.
    super(bindingComponent, root, 7
        , (AppCompatTextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    // Clearing the layout's binding tags frees the views' tags once they are mapped.
    this.sectionTitleHeader.setTag(null);
    this.sectionTitleHolder.setTag(null);
    this.sectionTitleSubHeader.setTag(null);
    // Tags the root with this binding so it can later be found from the view.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies every value, including the
    // heading flag that only full invalidation applies.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because every input mask tested in
        // executeBindings contains 0x100.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one set by a LiveData emission that has not been
      // applied yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewData variable belongs to this layout. Other ids return false, and an object of
    // the wrong type for this id throws ClassCastException on the cast.
    if (BR.viewData == variableId) {
      setViewData((SectionTitleViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewData(@Nullable SectionTitleViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Every per-input mask contains 0x80, so a new viewData causes all LiveData inputs to be
      // re-read and their observers moved to the new objects.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration, and each handler sets bit 1
    // shifted left by that id; for example, id 3 (title text) sets 0x8. Unknown ids return false,
    // so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataSubTitleText((MutableLiveData<CharSequence>) object, fieldId);
      case 1 :
        return onChangeViewDataGravity((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewDataRank((MutableLiveData<SectionTitleViewData.Rank>) object, fieldId);
      case 3 :
        return onChangeViewDataTitleText((MutableLiveData<CharSequence>) object, fieldId);
      case 4 :
        return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
      case 5 :
        return onChangeViewDataSubTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeViewDataIsVisible((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewDataSubTitleText(MutableLiveData<CharSequence> ViewDataSubTitleText,
      int fieldId) {
    // A LiveData emission arrives as BR._all, so only that case marks the bit. Returning true
    // makes ViewDataBinding schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x1 recomputes the subheader's visibility.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewDataGravity(MutableLiveData<Integer> ViewDataGravity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x2 re-applies gravity to the header.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewDataRank(MutableLiveData<SectionTitleViewData.Rank> ViewDataRank, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x4 re-applies the rank-based font, text size and padding.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> ViewDataTitleText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x8 recomputes the holder's visibility. The header text itself is pushed only when
          // viewData is set or all is invalidated.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> ViewDataTitleTextAppearance,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x10 re-applies the header text appearance.
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewDataSubTitleTextAppearance(
      MutableLiveData<Integer> ViewDataSubTitleTextAppearance, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x20 re-applies the subheader text appearance.
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewDataIsVisible(MutableLiveData<Boolean> ViewDataIsVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x40 recomputes the holder's visibility together with the title text.
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means an emission that lands while bindings run sets a
    // fresh bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps every step working on the same view data object.
    SectionTitleViewData viewData = mViewData;
    // Each local starts at null, 0 or false, and that default is what gets applied when viewData
    // or an intermediate object is null.
    LiveData<Integer> viewDataGravity = null;
    Integer viewDataGravityGetValue = null;
    int safeUnboxViewDataGravity = 0;
    LiveData<SectionTitleViewData.Rank> viewDataRank = null;
    SectionTitleViewData.Rank viewDataRankGetValue = null;
    TextViewData.Implementation viewDataSubTitle = null;
    LiveData<CharSequence> viewDataSubTitleText = null;
    CharSequence viewDataSubTitleTextGetValue = null;
    boolean viewDataSubTitleTextNotNull = false;
    int viewDataSubTitleVisibilityViewVISIBLEViewGONE = 0;
    LiveData<Integer> viewDataSubTitleTextAppearance = null;
    Integer viewDataSubTitleTextAppearanceGetValue = null;
    int safeUnboxViewDataSubTitleTextAppearance = 0;
    TextViewData.Implementation viewDataTitle = null;
    LiveData<CharSequence> viewDataTitleText = null;
    CharSequence viewDataTitleTextGetValue = null;
    boolean viewDataTitleTextNotNull = false;
    LiveData<Integer> viewDataTitleTextAppearance = null;
    Integer viewDataTitleTextAppearanceGetValue = null;
    int safeUnboxViewDataTitleTextAppearance = 0;
    LiveData<Boolean> viewDataIsVisible = null;
    Boolean viewDataIsVisibleGetValue = null;
    boolean safeUnboxViewDataIsVisible = false;
    boolean viewDataTitleVisible = false;
    int viewDataTitleVisibilityViewIsVisibleViewVISIBLEViewGONE = 0;

    // 0x1ff covers the seven input bits plus viewData and invalidate-all. The higher derived bits
    // are only ever set on the local copy below.
    if ((dirtyFlags & 0x1ffL) != 0) {


      if ((dirtyFlags & 0x182L) != 0) {
        if (viewData != null) {
          // read ViewData.gravity
          viewDataGravity = viewData.getGravity();
        }
        // Moves the observer for field id 1 to the current LiveData so later gravity emissions
        // reach onFieldChange; passing null drops it.
        updateLiveDataRegistration(1, viewDataGravity);


        if (viewDataGravity != null) {
          // read ViewData.gravity.getValue()
          viewDataGravityGetValue = viewDataGravity.getValue();
        }

        // read safeUnbox(ViewData.gravity.getValue())
        safeUnboxViewDataGravity = ViewDataBinding.safeUnbox(viewDataGravityGetValue);
      }
      if ((dirtyFlags & 0x184L) != 0) {
        if (viewData != null) {
          // read ViewData.rank
          viewDataRank = viewData.getRank();
        }
        updateLiveDataRegistration(2, viewDataRank);


        if (viewDataRank != null) {
          // read ViewData.rank.getValue()
          viewDataRankGetValue = viewDataRank.getValue();
        }
      }
      // The subtitle object is fetched once when either its text (0x1) or its text appearance
      // (0x20) is dirty, and both sub-blocks share that read.
      if ((dirtyFlags & 0x1a1L) != 0) {
        if (viewData != null) {
          // read ViewData.subTitle
          viewDataSubTitle = viewData.getSubTitle();
        }
        if ((dirtyFlags & 0x181L) != 0) {
          if (viewDataSubTitle != null) {
            // read ViewData.subTitle.text
            viewDataSubTitleText = viewDataSubTitle.getText();
          }
          updateLiveDataRegistration(0, viewDataSubTitleText);


          if (viewDataSubTitleText != null) {
            // read ViewData.subTitle.text.getValue()
            viewDataSubTitleTextGetValue = viewDataSubTitleText.getValue();
          }


          // read (ViewData.subTitle.text.getValue()) != (null)
          viewDataSubTitleTextNotNull = (viewDataSubTitleTextGetValue) != (null);
          // The local bit 0x4000 or 0x2000 records which way the null test went.
          if((dirtyFlags & 0x181L) != 0) {
            if(viewDataSubTitleTextNotNull) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
          }


          // read ViewData.subTitle.text.getValue() != null ? View.VISIBLE : View.GONE
          viewDataSubTitleVisibilityViewVISIBLEViewGONE = ((viewDataSubTitleTextNotNull) ? (0) : (8));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
          if (viewDataSubTitle != null) {
            // read ViewData.subTitle.textAppearance
            viewDataSubTitleTextAppearance = viewDataSubTitle.getTextAppearance();
          }
          updateLiveDataRegistration(5, viewDataSubTitleTextAppearance);


          if (viewDataSubTitleTextAppearance != null) {
            // read ViewData.subTitle.textAppearance.getValue()
            viewDataSubTitleTextAppearanceGetValue = viewDataSubTitleTextAppearance.getValue();
          }

          // read safeUnbox(ViewData.subTitle.textAppearance.getValue())
          safeUnboxViewDataSubTitleTextAppearance = ViewDataBinding.safeUnbox(viewDataSubTitleTextAppearanceGetValue);
        }
      }
      // The mask includes isVisible (0x40), so a change in either isVisible or the title text
      // re-reads the title text.
      if ((dirtyFlags & 0x1d8L) != 0) {
        if (viewData != null) {
          // read ViewData.title
          viewDataTitle = viewData.getTitle();
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
          if (viewDataTitle != null) {
            // read ViewData.title.text
            viewDataTitleText = viewDataTitle.getText();
          }
          updateLiveDataRegistration(3, viewDataTitleText);


          if (viewDataTitleText != null) {
            // read ViewData.title.text.getValue()
            viewDataTitleTextGetValue = viewDataTitleText.getValue();
          }


          // read (ViewData.title.text.getValue()) != (null)
          viewDataTitleTextNotNull = (viewDataTitleTextGetValue) != (null);
          // Local bit 0x400 is set only for non-null title text, and it gates the isVisible read
          // below.
          if((dirtyFlags & 0x1c8L) != 0) {
            if(viewDataTitleTextNotNull) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
          }
        }
        if ((dirtyFlags & 0x190L) != 0) {
          if (viewDataTitle != null) {
            // read ViewData.title.textAppearance
            viewDataTitleTextAppearance = viewDataTitle.getTextAppearance();
          }
          updateLiveDataRegistration(4, viewDataTitleTextAppearance);


          if (viewDataTitleTextAppearance != null) {
            // read ViewData.title.textAppearance.getValue()
            viewDataTitleTextAppearanceGetValue = viewDataTitleTextAppearance.getValue();
          }

          // read safeUnbox(ViewData.title.textAppearance.getValue())
          safeUnboxViewDataTitleTextAppearance = ViewDataBinding.safeUnbox(viewDataTitleTextAppearanceGetValue);
        }
      }
    }

    // isVisible is only observed while the title text is set
    if ((dirtyFlags & 0x400L) != 0) {

          if (viewData != null) {
            // read ViewData.isVisible
            viewDataIsVisible = viewData.isVisible();
          }
      // Reached only when the title text is non-null; otherwise safeUnboxViewDataIsVisible stays
      // false.
      updateLiveDataRegistration(6, viewDataIsVisible);


          // A null LiveData or null value unboxes to false, which hides the holder.
          if (viewDataIsVisible != null) {
            // read ViewData.isVisible.getValue()
            viewDataIsVisibleGetValue = viewDataIsVisible.getValue();
          }

          // read safeUnbox(ViewData.isVisible.getValue())
          safeUnboxViewDataIsVisible = ViewDataBinding.safeUnbox(viewDataIsVisibleGetValue);
    }
    // Example: title "Orders" with isVisible true gives 0 (VISIBLE). The same title with isVisible
    // false or null, or a null title text, gives 8 (GONE).
    if ((dirtyFlags & 0x1c8L) != 0) {

      // read (ViewData.title.text.getValue() != null && safeUnbox(ViewData.isVisible.getValue()))
      viewDataTitleVisible = ((viewDataTitleTextNotNull) && (safeUnboxViewDataIsVisible));
      if((dirtyFlags & 0x1c8L) != 0) {
        if(viewDataTitleVisible) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }


      // read (ViewData.title.text.getValue() != null && safeUnbox(ViewData.isVisible.getValue())) ? View.VISIBLE : View.GONE
      viewDataTitleVisibilityViewIsVisibleViewVISIBLEViewGONE = ((viewDataTitleVisible) ? (0) : (8));
    }
    if ((dirtyFlags & 0x184L) != 0) {

      // One rank value, possibly null, drives the header's font and text size and the holder's
      // padding, so all three change together.
      SectionTitleBindingAdapter.setFont(this.sectionTitleHeader, viewDataRankGetValue);
      SectionTitleBindingAdapter.sectionTitleTextSize(this.sectionTitleHeader, viewDataRankGetValue);
      SectionTitleBindingAdapter.sectionTitlePadding(this.sectionTitleHolder, viewDataRankGetValue);
    }
    if ((dirtyFlags & 0x180L) != 0) {

      // The whole title and subtitle objects go to the adapter, but only when viewData changes or
      // all is invalidated. A later text emission alone does not reach this call.
      TextBindingAdapter.setTextViewDataText(this.sectionTitleHeader, viewDataTitle);
      TextBindingAdapter.setTextViewDataText(this.sectionTitleSubHeader, viewDataSubTitle);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      // A null appearance reaches the adapter as 0 after unboxing.
      TextBindingAdapter.setTextAppearanceOnTextView(this.sectionTitleHeader, safeUnboxViewDataTitleTextAppearance);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      this.sectionTitleHeader.setGravity(safeUnboxViewDataGravity);
    }
    // Bit 0x100 is set only by invalidateAll, so the heading flag is applied once per full
    // invalidation and not on each setViewData.
    if ((dirtyFlags & 0x100L) != 0) {

      AccessibilityBindingAdapter.setAccessibilityHeading(this.sectionTitleHolder, true);
    }
    if ((dirtyFlags & 0x1c8L) != 0) {

      // Visibility here depends only on the title text and isVisible, even when a subtitle is
      // present.
      this.sectionTitleHolder.setVisibility(viewDataTitleVisibilityViewIsVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      TextBindingAdapter.setTextAppearanceOnTextView(this.sectionTitleSubHeader, safeUnboxViewDataSubTitleTextAppearance);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      // The subheader hides on its own when its text is null, separately from the holder.
      this.sectionTitleSubHeader.setVisibility(viewDataSubTitleVisibilityViewVISIBLEViewGONE);
    }
  }
}

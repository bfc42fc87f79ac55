/*
 * Binds a ClickableTitleViewData to the title, subtitle and secondary subtitle views of the
 * clickable title layout. Setters and LiveData change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, rereads only the values
 * whose bit groups are dirty and re-registers each observed LiveData under ids 0 to 7. It then
 * pushes the results to the views through the binding adapters. The clickable value gates both
 * chevron icons, and clicks on either subtitle are forwarded to viewData.performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.progress.HideLayout;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor can report clicks back by source id.
 */
public class DsClickableTitleViewBindingImpl extends DsClickableTitleViewBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

  /**
   * This field and sViewsWithIds are both null: the layout has no included layouts and no id-only
   * views, so mapBindings fills its array only from tagged views.
   */
  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // OnClick Listener
  private final android.view.View.OnClickListener mCallback59;
  /**
   * Click listener for the subtitle, source id 1; mCallback59 serves the secondary subtitle with
   * source id 2.
   */
  private final android.view.View.OnClickListener mCallback58;

  public DsClickableTitleViewBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull android.view.View root) {
    // mapBindings collects the 6 tagged views into an array whose slots the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DsClickableTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    // 8 is the number of LiveData slots, matching registration ids 0 to 7 in executeBindings and
    // onFieldChange. The array slots map as 0 holder, 1 title, 2 subtitle HideLayout, 3 subtitle,
    // 4 secondary HideLayout and 5 secondary subtitle.
    super(bindingComponent, root, 8
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (HideLayout) bindings[4]
        , (HideLayout) bindings[2]
        );
    // Clears the tags that mapBindings used to locate each view, now that the references are held
    // in fields.
    this.clickableSecondarySubtitle.setTag(null);
    this.clickableSubtitle.setTag(null);
    this.clickableTitle.setTag(null);
    this.clickableTitleHolder.setTag(null);
    this.hideLayoutSecondarySubtitle.setTag(null);
    this.hideLayoutSubtitle.setTag(null);
    // Associates this binding with the root view, so a later bind call on the same view can find
    // it.
    setRootTag(root);
    // listeners
    mCallback59 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 2);
    // Source ids 1 and 2 are the values _internalCallbackOnClick switches on. The views only
    // receive these listeners in an executeBindings pass that sees flag 0x400.
    mCallback58 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones initial value of mDirtyFlags with 0x400 alone, so the first pass
    // applies every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x400 is part of every top-level mask in executeBindings, so this
      // one bit recomputes and reapplies everything, and older bits would add nothing.
      mDirtyFlags = 0x400L;
    }
    // requestRebind schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while a setter or LiveData callback has marked work that executeBindings has not yet
      // consumed; executeBindings zeroes the field when it takes its snapshot.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Dispatches on the BR id of the layout variable; any other id returns false, so callers can
      // tell that this layout does not declare that variable.
      if (BR.viewData == variableId) {
        setViewData((com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData) variable);
      }
      else if (BR.lifecycle == variableId) {
        setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewData(@androidx.annotation.Nullable com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData ViewData) {
    this.mViewData = ViewData;
    synchronized(this) {
      // Bit 0x100 is in every mask that reads viewData, so a new object causes every property to
      // be reread and every LiveData to be registered against the new object.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewData);
    super.requestRebind();
  }
  @Override
  public void setLifecycle(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
    this.mLifecycle = Lifecycle;
    synchronized(this) {
      // 0x200 matches only the 0x600 mask, so a new lifecycle just passes the owner again to both
      // HideLayouts, without touching text or drawables.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.lifecycle);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so each case
    // casts the emitter back to the LiveData type registered under that id; an unknown id returns
    // false and nothing is marked.
    switch (localFieldId) {
      case 0 :
        return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewDataSecondarySubTitleTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewDataTitleTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeViewDataSecondarySubTitleIconVisibilityIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 5 :
        return onChangeViewDataSubTitleTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewDataActionDescriptionResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 7 :
        return onChangeViewDataActionDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
    // A LiveData emission arrives with BR._all; only then is bit 0x1 set and true returned, which
    // makes the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataSecondarySubTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataSecondarySubTitleTextAppearance, int fieldId) {
    // Same pattern; bit 0x2 drives the 0x502 group, which reapplies only the secondary subtitle
    // text appearance.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance, int fieldId) {
    // Bit 0x4 drives the 0x504 group, which reapplies only the title text appearance.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataSecondarySubTitleIconVisibilityIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataSecondarySubTitleIconVisibilityIsVisible, int fieldId) {
    // Bit 0x8 falls inside mask 0x509, so a visibility emission recomputes the clickable value and
    // the secondary subtitle chevron.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
    // Bit 0x10 drives the 0x510 group, which resets the holder visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataSubTitleTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataSubTitleTextAppearance, int fieldId) {
    // Bit 0x20 drives the 0x520 group, which reapplies the subtitle text appearance.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataActionDescriptionResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataActionDescriptionResId, int fieldId) {
    // Bit 0x40 drives the 0x540 group, which passes the resource id description to the subtitle.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewDataActionDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataActionDescription, int fieldId) {
    // Bit 0x80 drives the 0x580 group, which passes the string description to the subtitle.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: bits set by a setter or LiveData callback while this
      // pass runs stay in mDirtyFlags and start another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewDataActionDescriptionResIdGetValue = null;
    com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSecondarySubTitle = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
    com.evvetia.phenix.core.designsystem.VisibilityViewData viewDataSecondarySubTitleIconVisibility = null;
    androidx.lifecycle.LifecycleOwner lifecycle = mLifecycle;
    com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataSecondarySubTitleVisibility = null;
    android.graphics.drawable.Drawable viewDataSecondarySubTitleIconVisibilityDrawable = null;
    com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataTitle = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataSecondarySubTitleTextAppearance = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataSubTitleTextAppearance = null;
    java.lang.String viewDataActionDescriptionGetValue = null;
    com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataSubTitleVisibility = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataTitleTextAppearance = null;
    boolean viewDataClickableGetValue = false;
    // mViewData is read once into a local, so a setViewData call during this pass cannot mix
    // values from two objects.
    com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData viewData = mViewData;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewDataSecondarySubTitleIconVisibilityIsVisible = null;
    boolean viewDataSecondarySubTitleIconVisibilityIsVisibleGetValue = false;
    android.graphics.drawable.Drawable viewDataClickableViewSubTitleDrawable = null;
    com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataSubTitle = null;
    int viewDataSecondarySubTitleTextAppearanceGetValue = 0;
    int viewDataSubTitleTextAppearanceGetValue = 0;
    int viewDataTitleTextAppearanceGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataActionDescriptionResId = null;
    androidx.lifecycle.LiveData<java.lang.String> viewDataActionDescription = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
    int viewDataVisibilityIntGetValue = 0;

    // Clickable group: it runs for a new viewData, for invalidateAll, for a clickable emission
    // (0x1) or for a secondary icon emission (0x8), because the secondary chevron also depends on
    // clickable.
    if ((dirtyFlags & 0x509L) != 0) {


        // read viewData.clickable
        viewDataClickable = (viewData != null) ? viewData.getClickable() : null;
        // Registers the clickable LiveData under id 0, so that onFieldChange case 0 fires on its
        // emissions; a null viewData gives a null LiveData here.
        updateLiveDataRegistration(0, viewDataClickable);


        // read viewData.clickable.getValue()
        viewDataClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickable != null ? viewDataClickable.getValue() : null);

        // safeUnbox turns a null LiveData or a null value into false. The branch bits only record
        // which side of a conditional was taken in this local copy and are never written back to
        // mDirtyFlags.
        if((dirtyFlags & 0x501L) != 0) {
          if(viewDataClickableGetValue) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
      // 0x10000 records that clickable is true, the only case in which the secondary subtitle icon
      // visibility is read below; when clickable is false that LiveData is neither read nor
      // registered in this pass.
      if((dirtyFlags & 0x509L) != 0) {
        if(viewDataClickableGetValue) {
                dirtyFlags |= 0x10000L;
        }
        else {
                dirtyFlags |= 0x8000L;
        }
      }


        // read viewData.clickable.getValue() ? @drawable/ds_ic_chevron : null
        viewDataClickableViewSubTitleDrawable = ((dirtyFlags & 0x501L) != 0) ? (viewDataClickableGetValue) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clickableSubtitle.getContext(), R.drawable.ds_ic_chevron) : null : null;
    }
    // Secondary subtitle text appearance: a null subtitle, a null LiveData or a null value unboxes
    // to 0, and that 0 is passed to setTextAppearanceOnTextView.
    if ((dirtyFlags & 0x502L) != 0) {

        if (viewData != null) {
          // read viewData.secondarySubTitle
          viewDataSecondarySubTitle = viewData.getSecondarySubTitle();
        }


        // read viewData.secondarySubTitle.textAppearance
        viewDataSecondarySubTitleTextAppearance = viewDataSecondarySubTitle != null ? viewDataSecondarySubTitle.getTextAppearance() : null;
        updateLiveDataRegistration(1, viewDataSecondarySubTitleTextAppearance);


        // read viewData.secondarySubTitle.textAppearance.getValue()
        viewDataSecondarySubTitleTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondarySubTitleTextAppearance != null ? viewDataSecondarySubTitleTextAppearance.getValue() : null);
    }
    if ((dirtyFlags & 0x510L) != 0) {

        if (viewData != null) {
          // read viewData.visibilityInt
          viewDataVisibilityInt = viewData.getVisibilityInt();
        }
        // Id 4; a null value unboxes to 0, which equals View.VISIBLE, so the holder stays visible
        // when visibilityInt holds nothing.
        updateLiveDataRegistration(4, viewDataVisibilityInt);


        // read viewData.visibilityInt.getValue()
        viewDataVisibilityIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
    }
    // Unlike the other numbers, this Integer is not unboxed, so null reaches the adapter as null.
    if ((dirtyFlags & 0x540L) != 0) {

        if (viewData != null) {
          // read viewData.actionDescriptionResId
          viewDataActionDescriptionResId = viewData.getActionDescriptionResId();
        }
        updateLiveDataRegistration(6, viewDataActionDescriptionResId);


        // read viewData.actionDescriptionResId.getValue()
        viewDataActionDescriptionResIdGetValue = viewDataActionDescriptionResId != null ? viewDataActionDescriptionResId.getValue() : null;
    }
    // Subtitle text appearance, registered under id 5, with null unboxing to 0 as for the
    // secondary subtitle.
    if ((dirtyFlags & 0x520L) != 0) {

        if (viewData != null) {
          // read viewData.subTitle
          viewDataSubTitle = viewData.getSubTitle();
        }


        // read viewData.subTitle.textAppearance
        viewDataSubTitleTextAppearance = viewDataSubTitle != null ? viewDataSubTitle.getTextAppearance() : null;
        updateLiveDataRegistration(5, viewDataSubTitleTextAppearance);


        // read viewData.subTitle.textAppearance.getValue()
        viewDataSubTitleTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSubTitleTextAppearance != null ? viewDataSubTitleTextAppearance.getValue() : null);
    }
    // The two visibility holders are plain objects, not LiveData, so they are reread only for a
    // new viewData or invalidateAll, never on a property emission.
    if ((dirtyFlags & 0x500L) != 0) {


        if (viewData != null) {
          // read viewData.secondarySubTitleVisibility
          viewDataSecondarySubTitleVisibility = viewData.getSecondarySubTitleVisibility();
          // read viewData.subTitleVisibility
          viewDataSubTitleVisibility = viewData.getSubTitleVisibility();
        }
    }
    // Action description string, registered under id 7; a null value is passed on as null.
    if ((dirtyFlags & 0x580L) != 0) {

        if (viewData != null) {
          // read viewData.actionDescription
          viewDataActionDescription = viewData.getActionDescription();
        }
        updateLiveDataRegistration(7, viewDataActionDescription);


        // read viewData.actionDescription.getValue()
        viewDataActionDescriptionGetValue = viewDataActionDescription != null ? viewDataActionDescription.getValue() : null;
    }
    // Title text appearance, registered under id 2.
    if ((dirtyFlags & 0x504L) != 0) {

        if (viewData != null) {
          // read viewData.title
          viewDataTitle = viewData.getTitle();
        }


        // read viewData.title.textAppearance
        viewDataTitleTextAppearance = viewDataTitle != null ? viewDataTitle.getTextAppearance() : null;
        updateLiveDataRegistration(2, viewDataTitleTextAppearance);


        // read viewData.title.textAppearance.getValue()
        viewDataTitleTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTitleTextAppearance != null ? viewDataTitleTextAppearance.getValue() : null);
    }

        // Reached only when clickable was true in the group above. For example, clickable true and
        // isVisible true set 0x10000, this read yields true and the secondary subtitle gets the
        // chevron below.
        if ((dirtyFlags & 0x10000L) != 0) {

            if (viewData != null) {
              // read viewData.secondarySubTitleIconVisibility
              viewDataSecondarySubTitleIconVisibility = viewData.getSecondarySubTitleIconVisibility();
            }


            // read viewData.secondarySubTitleIconVisibility.isVisible()
            viewDataSecondarySubTitleIconVisibilityIsVisible = (viewDataSecondarySubTitleIconVisibility != null) ? viewDataSecondarySubTitleIconVisibility.isVisible() : null;
            // Id 3: registering the LiveData that isVisible() returns means a later visibility
            // emission reruns the 0x509 group.
            updateLiveDataRegistration(3, viewDataSecondarySubTitleIconVisibilityIsVisible);
            // read viewData.secondarySubTitleIconVisibility.isVisible().getValue()
            viewDataSecondarySubTitleIconVisibilityIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondarySubTitleIconVisibilityIsVisible != null ? viewDataSecondarySubTitleIconVisibilityIsVisible.getValue() : null);
        }
    if ((dirtyFlags & 0x509L) != 0) {

        // Makes the result clickable AND isVisible: with clickable false, the icon stays hidden
        // whatever the visibility LiveData holds.
        if (!viewDataClickableGetValue) {
                viewDataSecondarySubTitleIconVisibilityIsVisibleGetValue = false;
        }

        if((dirtyFlags & 0x509L) != 0) {
          if(viewDataSecondarySubTitleIconVisibilityIsVisibleGetValue) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }


        // read viewData.clickable.getValue() && viewData.secondarySubTitleIconVisibility.isVisible().getValue() ? @drawable/ds_ic_chevron : null
        viewDataSecondarySubTitleIconVisibilityDrawable = ((dirtyFlags & 0x509L) != 0) ? (viewDataSecondarySubTitleIconVisibilityIsVisibleGetValue) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.clickableSecondarySubtitle.getContext(), R.drawable.ds_ic_chevron) : null : null;
    }

    // Text is pushed only for a new viewData or invalidateAll. The three text objects were filled
    // by the 0x502, 0x520 and 0x504 groups, whose masks all contain the 0x500 bits, so those
    // groups always ran in the same pass.
    if ((dirtyFlags & 0x500L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.clickableSecondarySubtitle, viewDataSecondarySubTitle);
      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.clickableSubtitle, viewDataSubTitle);
      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.clickableTitle, viewDataTitle);
      // Each HideLayout receives its visibility object as is, which is null when viewData is null.
      this.hideLayoutSecondarySubtitle.setViewData(viewDataSecondarySubTitleVisibility);
      this.hideLayoutSubtitle.setViewData(viewDataSubTitleVisibility);
    }
    if ((dirtyFlags & 0x502L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.clickableSecondarySubtitle, viewDataSecondarySubTitleTextAppearanceGetValue);
    }
    // A null drawable, as when clickable or isVisible is false, empties the end slot of the
    // secondary subtitle.
    if ((dirtyFlags & 0x509L) != 0) {

      // set the chevron as end drawable, keeping the other compound drawables
      if (viewDataSecondarySubTitleIconVisibilityDrawable != null) {
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set
        // to its intrinsic size first.
        viewDataSecondarySubTitleIconVisibilityDrawable.setBounds(0, 0, viewDataSecondarySubTitleIconVisibilityDrawable.getIntrinsicWidth(), viewDataSecondarySubTitleIconVisibilityDrawable.getIntrinsicHeight());
      }
      // The array holds start, top, end and bottom, so index 2 is the only slot replaced.
      android.graphics.drawable.Drawable[] clickableSecondarySubtitleDrawables = this.clickableSecondarySubtitle.getCompoundDrawablesRelative();
      this.clickableSecondarySubtitle.setCompoundDrawablesRelative(clickableSecondarySubtitleDrawables[0], clickableSecondarySubtitleDrawables[1], viewDataSecondarySubTitleIconVisibilityDrawable, clickableSecondarySubtitleDrawables[3]);
    }
    // Listeners are attached only on invalidateAll, not on each viewData change, because the
    // callbacks read mViewData at the moment of the click.
    if ((dirtyFlags & 0x400L) != 0) {

      this.clickableSecondarySubtitle.setOnClickListener(mCallback59);
      this.clickableSubtitle.setOnClickListener(mCallback58);
    }
    if ((dirtyFlags & 0x520L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.clickableSubtitle, viewDataSubTitleTextAppearanceGetValue);
    }
    // The subtitle chevron depends on clickable alone: true gives the chevron, while false or null
    // empties the end slot.
    if ((dirtyFlags & 0x501L) != 0) {

      // set the chevron as end drawable, keeping the other compound drawables
      if (viewDataClickableViewSubTitleDrawable != null) {
        viewDataClickableViewSubTitleDrawable.setBounds(0, 0, viewDataClickableViewSubTitleDrawable.getIntrinsicWidth(), viewDataClickableViewSubTitleDrawable.getIntrinsicHeight());
      }
      // Same start, top, end and bottom order as for the secondary subtitle; only index 2 changes.
      android.graphics.drawable.Drawable[] clickableSubtitleDrawables = this.clickableSubtitle.getCompoundDrawablesRelative();
      this.clickableSubtitle.setCompoundDrawablesRelative(clickableSubtitleDrawables[0], clickableSubtitleDrawables[1], viewDataClickableViewSubTitleDrawable, clickableSubtitleDrawables[3]);
    }
    // Both overloads of setAccessibilityClickActionDescription target the subtitle; when both
    // groups are dirty, as with a new viewData, the resource id call runs second.
    if ((dirtyFlags & 0x580L) != 0) {

      com.evvetia.phenix.core.designsystem.ClickableViewBindingAdapter.setAccessibilityClickActionDescription(this.clickableSubtitle, viewDataActionDescriptionGetValue);
    }
    if ((dirtyFlags & 0x540L) != 0) {

      com.evvetia.phenix.core.designsystem.ClickableViewBindingAdapter.setAccessibilityClickActionDescription(this.clickableSubtitle, viewDataActionDescriptionResIdGetValue);
    }
    if ((dirtyFlags & 0x504L) != 0) {

      com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.clickableTitle, viewDataTitleTextAppearanceGetValue);
    }
    if ((dirtyFlags & 0x510L) != 0) {

      this.clickableTitleHolder.setVisibility(viewDataVisibilityIntGetValue);
    }
    // 0x600 matches a new lifecycle or invalidateAll; a viewData change alone does not pass the
    // lifecycle again.
    if ((dirtyFlags & 0x600L) != 0) {

      this.hideLayoutSecondarySubtitle.setLifecycle(lifecycle);
      this.hideLayoutSubtitle.setLifecycle(lifecycle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean viewDataIsNullViewIsNull;
    // viewData != null
    viewDataIsNullViewIsNull = false;
    // viewData
    com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData viewData = mViewData;
    // Both source ids act the same way: the clicked view goes to viewData.performClick, or nothing
    // happens when no viewData is bound; an unknown source id is ignored.
    switch(sourceId) {
      case 1: {
        // viewData != null
        viewDataIsNullViewIsNull = (viewData) != (null);
        if (viewDataIsNullViewIsNull) {

          viewData.performClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // viewData != null
        viewDataIsNullViewIsNull = (viewData) != (null);
        if (viewDataIsNullViewIsNull) {

          viewData.performClick(callbackArg_0);
        }
        break;
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewData.clickable
      flag 1 (0x2L): viewData.secondarySubTitle.textAppearance
      flag 2 (0x4L): viewData.title.textAppearance
      flag 3 (0x8L): viewData.secondarySubTitleIconVisibility.isVisible()
      flag 4 (0x10L): viewData.visibilityInt
      flag 5 (0x20L): viewData.subTitle.textAppearance
      flag 6 (0x40L): viewData.actionDescriptionResId
      flag 7 (0x80L): viewData.actionDescription
      flag 8 (0x100L): viewData
      flag 9 (0x200L): lifecycle
      flag 10 (0x400L): invalidateAll
      flag 11 (0x800L): viewData.clickable ? @drawable/ds_ic_chevron : null (false)
      flag 12 (0x1000L): viewData.clickable ? @drawable/ds_ic_chevron : null (true)
      flag 13 (0x2000L): secondary subtitle icon visible ? @drawable/ds_ic_chevron : null (false)
      flag 14 (0x4000L): secondary subtitle icon visible ? @drawable/ds_ic_chevron : null (true)
      flag 15 (0x8000L): viewData.clickable && viewData.secondarySubTitleIconVisibility.isVisible() (false)
      flag 16 (0x10000L): viewData.clickable && viewData.secondarySubTitleIconVisibility.isVisible() (true)
    flag mapping end*/
}

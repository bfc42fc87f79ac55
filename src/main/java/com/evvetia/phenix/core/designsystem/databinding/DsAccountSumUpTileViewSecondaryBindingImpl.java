/*
 * Binds an account tile's view data to a card holder, three text views, an included sub-card and a
 * fast-action bar, refreshing only the views whose inputs changed. Setting viewData or lifecycle,
 * and each watched LiveData change, sets a bit in mDirtyFlags and asks for a rebind; the bit
 * meanings are listed in the flag mapping at the end of the class. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers the LiveData its groups need, and
 * pushes the values through binding adapters before running the included sub-card's bindings.
 * Clicks on the card holder go through one listener that forwards to the current viewData.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * Implements the click-callback listener interface so that mCallback33 can route card clicks back
 * into _internalCallbackOnClick.
 */
public class DsAccountSumUpTileViewSecondaryBindingImpl extends DsAccountSumUpTileViewSecondaryBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layout for mapBindings: six binding slots, with the root holding an included
     * sub-card layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots cover the root, the three text views, the fast-action bar and the included
        // binding; setIncludes(0, ...) puts the ds_sub_card binding that sits inside the root view
        // into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"ds_sub_card"},
            new int[] {5},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_sub_card});
        // Null means mapBindings gets no id-to-slot table.
        sViewsWithIds = null;
    }
    /**
     * Each bit marks one input that needs re-reading (see the flag mapping at the end of the
     * class). It starts with every bit set, but the constructor's call to invalidateAll replaces
     * that with 0x2000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Single click listener with source id 1, created once in the constructor and attached to the
     * card holder only when bit 0x2000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * Maps the inflated root into the six-slot array described by sIncludes, then hands that array
     * to the private constructor.
     */
    public DsAccountSumUpTileViewSecondaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the base class is the number of local observed fields; these are ids 0 to
     * 10, which match the cases in onFieldChange. The casts take the array slots in the order of
     * the parent's fields: slot 0 holder, 3 balance, 1 label, 2 owner, 5 sub-card, 4 fast actions.
     */
    private DsAccountSumUpTileViewSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.evvetia.phenix.core.designsystem.databinding.DsSubCardBinding) bindings[5]
            , (com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout) bindings[4]
            );
        // Tags that mapBindings used to find these views are cleared, so the views keep no binding
        // tag afterwards.
        this.accountSumUpCardHolder.setTag(null);
        this.accountSumUpTileSecondaryAccountBalance.setTag(null);
        this.accountSumUpTileSecondaryAccountLabel.setTag(null);
        this.accountSumUpTileSecondaryAccountOwner.setTag(null);
        // Registers the included sub-card binding as a child so that its lifecycle and
        // pending-binding state go with this binding.
        setContainedBinding(this.accountSumUpTileSecondaryComingOperation);
        this.accountSumUpTileSecondaryFastActions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Comes last, after every view field and mCallback33 exist, so that the first
        // executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        accountSumUpTileSecondaryComingOperation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountSumUpTileSecondaryComingOperation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x800 appears in every viewData-dependent mask (0x2864, 0x2801, 0x2808, 0x2810, 0x2d64,
     * 0x2d40, 0x2a00, 0x2802, 0x2800), so replacing viewData re-reads all of its LiveData and
     * registers the observers on the new instances.
     */
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears only in mask 0x3000, so a new lifecycle reaches only the fast-action bar.
     * It is not part of 0x2f7f, so it never triggers the viewData reads.
     */
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountSumUpTileSecondaryComingOperation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataUpcomingTitleText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewDataHolderTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataUpcoming((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 6 :
                return onChangeViewDataCurrency((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAccountSumUpTileSecondaryComingOperation((com.evvetia.phenix.core.designsystem.databinding.DsSubCardBinding) object, fieldId);
            case 8 :
                return onChangeViewDataBalance((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 9 :
                return onChangeViewDataActionBar((androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData>) object, fieldId);
            case 10 :
                return onChangeViewDataBalanceNegativeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper has the same shape: only a whole-value change (BR._all) sets the
     * helper's bit and returns true, and any other fieldId is ignored.
     */
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataUpcomingTitleText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataUpcomingTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHolderTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataHolderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataUpcoming(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> ViewDataUpcoming, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Currency bit 0x40 is in both 0x2864 and 0x2d40, so a currency change refreshes the sub-card
     * data and also reformats the balance.
     */
    private boolean onChangeViewDataCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountSumUpTileSecondaryComingOperation(com.evvetia.phenix.core.designsystem.databinding.DsSubCardBinding AccountSumUpTileSecondaryComingOperation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is part of 0x2d40 (0x2000|0x800|0x400|0x100|0x40), so a balance change re-reads
     * the balance, its negative color and the currency, then calls setFormattedAmount again.
     */
    private boolean onChangeViewDataBalance(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> ViewDataBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionBar(androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData> ViewDataActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceNegativeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBalanceNegativeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local snapshots keep the whole pass working on one viewData and one lifecycle even if a
        // setter runs meanwhile.
        com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData viewData = mViewData;
        // Defaults used when viewData or a LiveData is null: null for objects, false for booleans
        // and 0 for ints.
        java.lang.CharSequence viewDataUpcomingTitleText = null;
        java.math.BigDecimal viewDataUpcoming = null;
        com.evvetia.phenix.core.designsystem.ClickableViewData.Implementation viewDataUpcomingPerformClick = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataUpcomingTitle = null;
        boolean viewDataClickable = false;
        int viewDataHolderTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataHolder = null;
        int viewDataVisibilityInt = 0;
        java.lang.String viewDataCurrency = null;
        androidx.lifecycle.LifecycleOwner lifecycle = mLifecycle;
        java.math.BigDecimal viewDataBalance = null;
        java.lang.Integer viewDataBalanceNegativeColor = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLabel = null;
        com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData viewDataActionBar = null;
        int viewDataLabelTextAppearance = 0;

        // 0x2f7f is the union of every viewData-related mask. If only the lifecycle bit changed,
        // 0x1000 & 0x2f7f is 0 and all the reads below are skipped.
        if ((dirtyFlags & 0x2f7fL) != 0) {


            // 0x2864 combines full refresh, viewData, currency, upcoming and the upcoming title
            // text. The title and click objects are plain reads, so they are re-read only when one
            // of these bits changes; they are never observed themselves.
            if ((dirtyFlags & 0x2864L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                androidx.lifecycle.LiveData<java.math.BigDecimal> ViewDataUpcoming = null;
                if (viewDataJavaLangObjectNull) {




                    viewDataUpcomingTitle = viewData.getUpcomingTitle();

                        viewDataUpcomingPerformClick = viewData.getUpcomingPerformClick();

                        ViewDataUpcoming = viewData.getUpcoming();
                }
                // Registration runs on every pass, even with null, so that id 5 always observes
                // the current upcoming LiveData. Passing null when viewData is null leaves nothing
                // registered under that id.
                updateLiveDataRegistration(5, ViewDataUpcoming);




                androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataUpcomingTitleTextJavaLangObjectLiveDataCharSequence = null;
                // The title text is a nested LiveData. It is observed under id 2, but the title
                // object that holds it is fetched again only through this group.
                if (viewDataUpcomingTitle != null) {
                    // read ViewData.upcomingTitle.text
                    viewDataUpcomingTitleTextJavaLangObjectLiveDataCharSequence = viewDataUpcomingTitle.getText();
                }
                updateLiveDataRegistration(2, viewDataUpcomingTitleTextJavaLangObjectLiveDataCharSequence);




                if (ViewDataUpcoming != null) {
                    // read ViewData.upcoming.getValue()
                    viewDataUpcoming = ViewDataUpcoming.getValue();
                }
                if (viewDataUpcomingTitleTextJavaLangObjectLiveDataCharSequence != null) {
                    // read ViewData.upcomingTitle.text.getValue()
                    viewDataUpcomingTitleText = viewDataUpcomingTitleTextJavaLangObjectLiveDataCharSequence.getValue();
                }
            }

            // Mask 0x2801 is clickable (0x1), viewData or full refresh; it also drives the
            // accessibility update below.
            if ((dirtyFlags & 0x2801L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataClickable = null;
                if (viewDataJavaLangObjectNull) {


                        ViewDataClickable = viewData.getClickable();
                }


                updateLiveDataRegistration(0, ViewDataClickable);




                        // safeUnbox turns a missing LiveData or a null value into false.
                        viewDataClickable = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataClickable != null ? ((java.lang.Boolean)ViewDataClickable.getValue()):null);
            }

            // Mask 0x2808; viewDataHolder is assigned only here. Mask 0x2800 at the text update
            // implies this mask, so the holder is always loaded before it is used there.
            if ((dirtyFlags & 0x2808L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                if (viewDataJavaLangObjectNull) {



                        viewDataHolder = viewData.getHolder();
                }
        
                
                androidx.lifecycle.LiveData<java.lang.Integer> viewDataHolderTextAppearanceJavaLangObjectLiveDataInteger = null;
                if (viewDataHolder != null) {
                    // read ViewData.holder.textAppearance
                    viewDataHolderTextAppearanceJavaLangObjectLiveDataInteger = viewDataHolder.getTextAppearance();
                }
                updateLiveDataRegistration(3, viewDataHolderTextAppearanceJavaLangObjectLiveDataInteger);
        
                
                // read safeUnbox(ViewData.holder.textAppearance.getValue())
                viewDataHolderTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataHolderTextAppearanceJavaLangObjectLiveDataInteger != null ? ((java.lang.Integer)viewDataHolderTextAppearanceJavaLangObjectLiveDataInteger.getValue()):null);
                
            }

            // A null visibility value unboxes to 0, which equals View.VISIBLE, so the card shows
            // when no value is set.
            if ((dirtyFlags & 0x2810L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt = null;
                if (viewDataJavaLangObjectNull) {


                        ViewDataVisibilityInt = viewData.getVisibilityInt();
                }


                updateLiveDataRegistration(4, ViewDataVisibilityInt);




                        viewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewDataVisibilityInt != null ? ((java.lang.Integer)ViewDataVisibilityInt.getValue()):null);
            }

            // Currency is read under 0x2d64, the union of the sub-card mask 0x2864 and the balance
            // mask 0x2d40. Either consumer then receives the current code, not the null default.
            if ((dirtyFlags & 0x2d64L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                androidx.lifecycle.LiveData<java.lang.String> ViewDataCurrency = null;
                if (viewDataJavaLangObjectNull) {


                        ViewDataCurrency = viewData.getCurrency();
                }


                updateLiveDataRegistration(6, ViewDataCurrency);






                        if (ViewDataCurrency != null) {
                            // read ViewData.currency.getValue()
                            viewDataCurrency = ViewDataCurrency.getValue();
                        }
            }

            // Balance and its negative color are read together because setFormattedAmount takes
            // both of them in one call.
            if ((dirtyFlags & 0x2d40L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                androidx.lifecycle.LiveData<java.math.BigDecimal> ViewDataBalance = null;
                androidx.lifecycle.LiveData<java.lang.Integer> ViewDataBalanceNegativeColor = null;
                if (viewDataJavaLangObjectNull) {


                        ViewDataBalance = viewData.getBalance();
                        ViewDataBalanceNegativeColor = viewData.getBalanceNegativeColor();
                }


                updateLiveDataRegistration(8, ViewDataBalance);
                updateLiveDataRegistration(10, ViewDataBalanceNegativeColor);






                        if (ViewDataBalance != null) {
                            // read ViewData.balance.getValue()
                            viewDataBalance = ViewDataBalance.getValue();
                        }
                        if (ViewDataBalanceNegativeColor != null) {
                            // read ViewData.balanceNegativeColor.getValue()
                            viewDataBalanceNegativeColor = ViewDataBalanceNegativeColor.getValue();
                        }
            }

            // Action-bar data is re-read on full refresh, on a viewData change, or on its own
            // LiveData changing (0x200).
            if ((dirtyFlags & 0x2a00L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                androidx.lifecycle.LiveData<com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData> ViewDataActionBar = null;
                if (viewDataJavaLangObjectNull) {


                        ViewDataActionBar = viewData.getActionBar();
                }


                updateLiveDataRegistration(9, ViewDataActionBar);






                        if (ViewDataActionBar != null) {
                            // read ViewData.actionBar.getValue()
                            viewDataActionBar = ViewDataActionBar.getValue();
                        }
            }

            // Mask 0x2802; viewDataLabel is assigned only here, and 0x2800 at the text update
            // implies this mask.
            if ((dirtyFlags & 0x2802L) != 0) {

                    // read viewData != null
                    boolean viewDataJavaLangObjectNull = false;



                    viewDataJavaLangObjectNull = (viewData) != (null);
                if (viewDataJavaLangObjectNull) {



                        viewDataLabel = viewData.getLabel();
                }
        
                
                androidx.lifecycle.LiveData<java.lang.Integer> viewDataLabelTextAppearanceJavaLangObjectLiveDataInteger = null;
                if (viewDataLabel != null) {
                    // read ViewData.label.textAppearance
                    viewDataLabelTextAppearanceJavaLangObjectLiveDataInteger = viewDataLabel.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataLabelTextAppearanceJavaLangObjectLiveDataInteger);
        
                
                // read safeUnbox(ViewData.label.textAppearance.getValue())
                viewDataLabelTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLabelTextAppearanceJavaLangObjectLiveDataInteger != null ? ((java.lang.Integer)viewDataLabelTextAppearanceJavaLangObjectLiveDataInteger.getValue()):null);
                
            }
        }
        // Updates the card's accessibility type whenever clickable, viewData or full refresh
        // changes.
        if ((dirtyFlags & 0x2801L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.accountSumUpCardHolder, viewDataClickable);
        }
        // The listener is attached only on full refresh. It looks up mViewData at click time, so
        // swapping viewData needs no re-attach.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.accountSumUpCardHolder.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x2810L) != 0) {

            // viewDataVisibilityInt is passed straight to setVisibility, so the LiveData must hold
            // a View visibility constant.
            this.accountSumUpCardHolder.setVisibility(viewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x2864L) != 0) {

            // Passes the holder view, the sub-card binding and the upcoming title, amount,
            // currency and click handler to the adapter in one call.
            com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpBindingAdapter.setSimpleSubCardData(this.accountSumUpCardHolder, this.accountSumUpTileSecondaryComingOperation, viewDataUpcomingTitleText, viewDataUpcoming, viewDataCurrency, viewDataUpcomingPerformClick);
        }
        if ((dirtyFlags & 0x2d40L) != 0) {

            com.evvetia.phenix.core.designsystem.accountsumup.AmountBindingAdapter.setFormattedAmount(this.accountSumUpTileSecondaryAccountBalance, viewDataBalance, viewDataCurrency, viewDataBalanceNegativeColor, null);
        }
        // Label and owner text are set again only when viewData is replaced or on a full refresh;
        // only their textAppearance LiveData is observed here.
        if ((dirtyFlags & 0x2800L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.accountSumUpTileSecondaryAccountLabel, viewDataLabel);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.accountSumUpTileSecondaryAccountOwner, viewDataHolder);
        }
        if ((dirtyFlags & 0x2802L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.accountSumUpTileSecondaryAccountLabel, viewDataLabelTextAppearance);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.accountSumUpTileSecondaryAccountOwner, viewDataHolderTextAppearance);
        }
        // Mask 0x3000 is lifecycle or full refresh; lifecycle is read outside the viewData block,
        // so it always holds the current value.
        if ((dirtyFlags & 0x3000L) != 0) {

                    this.accountSumUpTileSecondaryFastActions.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            this.accountSumUpTileSecondaryFastActions.setViewData(viewDataActionBar);
        }
        // Runs the included sub-card's own pending bindings at the end of every pass.
        executeBindingsOn(accountSumUpTileSecondaryComingOperation);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData viewData = mViewData;



        // sourceId is not checked because mCallback33 is the only callback. With a null viewData
        // the click does nothing.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {




            viewData.performClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.label.textAppearance
        flag 2 (0x4L): viewData.upcomingTitle.text
        flag 3 (0x8L): viewData.holder.textAppearance
        flag 4 (0x10L): viewData.visibilityInt
        flag 5 (0x20L): viewData.upcoming
        flag 6 (0x40L): viewData.currency
        flag 7 (0x80L): accountSumUpTileSecondaryComingOperation
        flag 8 (0x100L): viewData.balance
        flag 9 (0x200L): viewData.actionBar
        flag 10 (0x400L): viewData.balanceNegativeColor
        flag 11 (0x800L): viewData
        flag 12 (0x1000L): lifecycle
        flag 13 (0x2000L): null
    flag mapping end*/
}

/*
 * Binds the card options section: four switch-option views and an included section title are
 * filled from LiveData and plain values exposed by the card-detail view model. Setters and
 * LiveData change callbacks only OR bits into dirtyFlags under a lock and request a rebind, and
 * executeBindings later takes a snapshot of those bits and updates just the views whose bits are
 * set. Bit 0x1 marks contactless payment, 0x2 the section title, 0x4 internet blocking, 0x8
 * geoblocking, 0x10 geoalerting, 0x20 the lifecycle variable, 0x40 the view model, and 0x80 a full
 * refresh.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionView;
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

/**
 * Binding class for the card options.
 */

public final class CardDetailOptionsBinding extends CardDetailOptionsContentBinding {

    /**
     * Six binding slots are mapped from the layout; the root at slot 0 includes ds_section_title,
     * and its binding is placed in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-refresh bit 0x80.
     */
    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"ds_section_title"}, new int[]{5},
                new int[]{R.layout.ds_section_title});
    }

    /**
     * Maps the root views into the six-slot array described by includes, then passes that array to
     * the private constructor.
     */
    public CardDetailOptionsBinding(@Nullable final DataBindingComponent bindingComponent,
                                    @NonNull final View[] roots) {
        this(bindingComponent, roots,
                ViewDataBinding.mapBindings(bindingComponent, roots, 6, includes, null));
    }

    private CardDetailOptionsBinding(@Nullable final DataBindingComponent bindingComponent,
                                     @NonNull final View[] roots,
                                     final Object[] bindings) {
        // Casts each mapped slot to its expected view or binding type by index, so the slot
        // numbers must match the layout order fixed in includes.
        super(bindingComponent, roots[0],
                (CardSwitchOptionView) bindings[1], (CardSwitchOptionView) bindings[2],
                (CardSwitchOptionView) bindings[4], (CardSwitchOptionView) bindings[3],
                (DsSectionTitleBinding) bindings[5],
                (FrameLayout) bindings[0]);
        // Tags are cleared once the views have been looked up, so the tags are no longer needed to
        // identify them.
        this.internetBlockingOption.setTag(null);
        this.geoblockingOption.setTag(null);
        this.geoalertingOption.setTag(null);
        this.alertOption.setTag(null);
        // Marks sectionTitle as a child of this binding, which ties its rebinding to this one;
        // executeBindings then cascades to it explicitly.
        setContainedBinding(this.sectionTitle);
        this.optionsContainer.setTag(null);
        setRootTag(roots);
        // Sets 0x80 so the first bind pass fills every view and registers every LiveData.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final CardDetailFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        // The flag update is locked because change callbacks and executeBindings may touch
        // dirtyFlags from elsewhere; the field write above is not locked.
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        // Property id 14 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LifecycleOwner lifecycleOwner = this.mLifecycle;
        final CardDetailFragmentViewModel viewModel = this.mViewModel;
        int optionGeoAlertingViewVisibility = 0;
        int optionInternetBlockingViewVisibility = 0;
        int optionGeoblockingViewVisibility = 0;
        LiveData<? extends CardSwitchOptionViewData> optionInternetBlockingLiveData4 = null;
        SectionTitleViewData subTitleViewData5 = null;
        LiveData<? extends CardSwitchOptionViewData> optionGeoblockingLiveData2 = null;
        LiveData<? extends CardSwitchOptionViewData> optionContactlessPaymentLiveData = null;
        LiveData<? extends CardSwitchOptionViewData> optionGeoalertingLiveData = null;
        CardSwitchOptionViewData optionContactlessPayment = null;
        CardSwitchOptionViewData optionInternetBlocking = null;
        CardSwitchOptionViewData optionGeoblocking = null;
        CardSwitchOptionViewData optionGeoalerting = null;
        int optionGeoAlertingViewVisibility2 = 0;
        // 0xdd is the union of every mask that reads from the view model: 0x80, 0x40, 0x10, 0x8,
        // 0x4 and 0x1.
        if ((dirtyFlags & 0xddL) != 0) {
            // Runs on a full refresh, a new view model, or a contactless-payment LiveData change,
            // since 0xc1 is 0x80, 0x40 and 0x1 combined.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    optionContactlessPaymentLiveData = viewModel.getLiveOptionContactlessPayment();
                }
                // Re-points observation slot 0 at the current LiveData, or clears it when the view
                // model is null; a later change to that value reaches onFieldChange as case 0.
                updateLiveDataRegistration(0, optionContactlessPaymentLiveData);
                optionContactlessPayment = optionContactlessPaymentLiveData != null ? optionContactlessPaymentLiveData.getValue() : null;
                final boolean optionContactlessPaymentVisibleBoolean = optionContactlessPayment != null;
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= optionContactlessPaymentVisibleBoolean ? 0x2000L : 0x1000L;
                }
                // A null value hides the option with GONE instead of binding empty data; a
                // non-null value makes it VISIBLE.
                optionGeoAlertingViewVisibility2 = optionContactlessPaymentVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    optionInternetBlockingLiveData4 = viewModel.getLiveOptionInternetBlocking();
                }
                updateLiveDataRegistration(2, optionInternetBlockingLiveData4);
                optionInternetBlocking = optionInternetBlockingLiveData4 != null ? optionInternetBlockingLiveData4.getValue() : null;
                final boolean optionInternetBlockingViewVisibilityBoolean = optionInternetBlocking != null;
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= optionInternetBlockingViewVisibilityBoolean ? 0x8000L : 0x4000L;
                }
                optionInternetBlockingViewVisibility = optionInternetBlockingViewVisibilityBoolean ? View.VISIBLE : View.GONE;
            }
            // The subtitle is read as a plain value and not observed, so it only refreshes on a
            // full refresh or a new view model (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    subTitleViewData5 = viewModel.getSubTitleViewData();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    optionGeoblockingLiveData2 = viewModel.getLiveOptionGeoblocking();
                }
                updateLiveDataRegistration(3, optionGeoblockingLiveData2);
                optionGeoblocking = optionGeoblockingLiveData2 != null ? optionGeoblockingLiveData2.getValue() : null;
                final boolean optionGeoblockingViewVisibilityBoolean = optionGeoblocking != null;
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= optionGeoblockingViewVisibilityBoolean ? 0x800L : 0x400L;
                }
                optionGeoblockingViewVisibility = optionGeoblockingViewVisibilityBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    optionGeoalertingLiveData = viewModel.getLiveOptionGeoalerting();
                }
                updateLiveDataRegistration(4, optionGeoalertingLiveData);
                optionGeoalerting = optionGeoalertingLiveData != null ? optionGeoalertingLiveData.getValue() : null;
                final boolean optionGeoAlertingViewVisibilityBoolean = optionGeoalerting != null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= optionGeoAlertingViewVisibilityBoolean ? 0x200L : 0x100L;
                }
                optionGeoAlertingViewVisibility = optionGeoAlertingViewVisibilityBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // Example: if only the internet-blocking LiveData changed, the snapshot is 0x4; only this
        // block updates its view, and the lifecycle, subtitle and other option blocks are skipped.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.internetBlockingOption.setVisibility(optionInternetBlockingViewVisibility);
            this.internetBlockingOption.setViewData(optionInternetBlocking);
        }
        // 0xa0 is the full-refresh bit plus the lifecycle bit, so a new view model alone does not
        // re-push the owner to the option views.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.internetBlockingOption.setLifecycle(lifecycleOwner);
            this.geoblockingOption.setLifecycle(lifecycleOwner);
            this.geoalertingOption.setLifecycle(lifecycleOwner);
            this.alertOption.setLifecycle(lifecycleOwner);
        }
        // The contactless-payment value and visibility are applied to geoblockingOption.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.geoblockingOption.setVisibility(optionGeoAlertingViewVisibility2);
            this.geoblockingOption.setViewData(optionContactlessPayment);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.geoalertingOption.setVisibility(optionGeoAlertingViewVisibility);
            this.geoalertingOption.setViewData(optionGeoalerting);
        }
        // The geoblocking value and visibility are applied to alertOption.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.alertOption.setVisibility(optionGeoblockingViewVisibility);
            this.alertOption.setViewData(optionGeoblocking);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.sectionTitle.setViewData(subTitleViewData5);
        }
        // Runs on every pass regardless of the flags, so pending changes in the included title are
        // flushed along with this binding.
        ViewDataBinding.executeBindingsOn(this.sectionTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any local bit is set, or otherwise when the included title has
        // its own pending bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.sectionTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone satisfies every mask used in
            // executeBindings.
            this.dirtyFlags = 0x80L;
        }
        // Cascades the refresh so the included title also rebinds fully.
        this.sectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object localFieldObject,
                                 final int fieldId) {
        // The ids match the slots given to updateLiveDataRegistration (0, 2, 3, 4), and slot 1
        // belongs to the section title; any other id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOptionContactlessPayment((MutableLiveData) localFieldObject,
                        fieldId);
            case 1:
                return onChangeSectionTitle((DsSectionTitleBinding) localFieldObject, fieldId);
            case 2:
                return onChangeViewModelOptionInternetBlocking((MutableLiveData) localFieldObject,
                        fieldId);
            case 3:
                return onChangeViewModelOptionGeoblocking((MutableLiveData) localFieldObject, fieldId);
            case 4:
                return onChangeViewModelOptionGeoalerting((MutableLiveData) localFieldObject, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelOptionContactlessPayment(final MutableLiveData optionContactlessPayment,
                                                              final int fieldId) {
        // Only field id 0, the whole-object change, marks the flag; returning true lets the base
        // class schedule a rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionTitle(final DsSectionTitleBinding sectionTitle, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOptionInternetBlocking(final MutableLiveData optionInternetBlocking,
                                                            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOptionGeoblocking(final MutableLiveData optionGeoblocking, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOptionGeoalerting(final MutableLiveData optionGeoalerting, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycle(@Nullable final LifecycleOwner lifecycleOwner) {
        // Stores the owner for the option views; it does not affect the owner the base binding
        // uses to observe LiveData.
        this.mLifecycle = lifecycleOwner;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Property id 7 matches the lifecycle branch in setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Also forwards the owner to the included title so its own LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Variable 7 is the lifecycle and 14 is the view model; a cast fails if the value has the
        // wrong type, and a false return tells the caller the variable is not handled here.
        if (7 == variableId) {
            setLifecycle((LifecycleOwner) value);
        } else if (14 == variableId) {
            setViewModel((CardDetailFragmentViewModel) value);
        } else {
            return false;
        }
        return true;
    }

}

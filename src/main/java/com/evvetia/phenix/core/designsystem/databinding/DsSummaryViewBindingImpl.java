/*
 * Binds a summary row (root container, icon, title, subtitle, description, action text and two
 * divider lines) to a SummaryViewData and keeps the views in step with its LiveData values.
 * setViewData and invalidateAll set bits in mDirtyFlags and request a rebind. Each observed
 * LiveData is registered under a local index from 0 to 12, and when it changes, onFieldChange
 * routes that index to a handler that sets one more bit. executeBindings later takes and clears
 * all bits in one step, re-reads only the values whose bits are set, and pushes them to the views
 * through the design-system binding adapters. A click on the action text goes through a single
 * callback to the current data's action.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ClickableViewData;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewBindingAdapter;
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData;

import java.util.List;

public class DsSummaryViewBindingImpl extends DsSummaryViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are found by id to their slots in the bindings array (8, 9 and
     * 10); the private constructor casts those slots to the title barrier, the overlay and the
     * summary barrier.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 1, created in the constructor and attached to the action text
     * only during an executeBindings pass that carries the invalidateAll bit.
     */
    private final View.OnClickListener mCallback37;
    /**
     * Pending-change bits, always read and written under synchronized(this). The change handlers
     * for local indexes 0 to 12 set bits 1, 2, 4 and so on up to 4096 (title text, subtitle
     * appearance, visibility, subtitle text, icon tint, action text, title appearance, subtitle
     * style, show line, description, action appearance, accessibility text, action icon drawable).
     * setViewData sets 16384 and invalidateAll sets 32768.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_title_barrier, 8);
        sViewsWithIds.put(R.id.overlay, 9);
        sViewsWithIds.put(R.id.summary_barrier, 10);
    }

    public DsSummaryViewBindingImpl(final DataBindingComponent bindingComponent,
                                    final View view) {
        // Eleven slots, because the private constructor reads bindings[0] through bindings[10].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11
                , sIncludes, sViewsWithIds));
    }

    private DsSummaryViewBindingImpl(final DataBindingComponent bindingComponent,
                                     final View view, final
                                     Object[] bindings) {
        // The 13 local fields match indexes 0 to 12, which updateLiveDataRegistration and
        // onFieldChange use. Each array slot is cast to the view type the base constructor
        // expects.
        super(bindingComponent, view, 13, (AccessibilityOverlay) bindings[9]
                , (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3]
                , (Barrier) bindings[10], (View) bindings[7]
                , (LinearLayoutCompat) bindings[6], (AppCompatImageView) bindings[1]
                , (View) bindings[2], (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4], (Barrier) bindings[8]);
        // invalidateAll at the end of this constructor replaces this with 32768. Every data mask
        // in executeBindings contains 32768, so the first pass reads every value and also runs the
        // one-time accessibility and click setup.
        this.mDirtyFlags = -1L;
        // Clears the tags on the mapped views once mapBindings has produced the array.
        this.summary.setTag(null);
        this.summaryActionText.setTag(null);
        this.summaryBottomLine.setTag(null);
        this.summaryDescription.setTag(null);
        this.summaryIcon.setTag(null);
        this.summaryLeftLine.setTag(null);
        this.summarySubtitle.setTag(null);
        this.summaryTitle.setTag(null);
        setRootTag(view);
        // The id 1 passed here comes back as sourceId in _internalCallbackOnClick.
        this.mCallback37 = new OnClickListener(this, 1);
        invalidateAll();
    }

    //------ Databinding & Internals -----\\

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // mViewData is read at click time, so after a setViewData the click goes to the new data
        // without re-attaching the listener. A null viewData or a null action makes the click do
        // nothing.
        final SummaryViewData viewData = this.mViewData;
        final boolean viewDataJavaLangObjectNull = viewData != null;
        if (viewDataJavaLangObjectNull) {
            final ClickableViewData action = viewData.getAction();
            final boolean viewDataActionNull = action != null;
            if (viewDataActionNull) {
                action.performClick(callbackArg_0);
            }
        }
    }

    private boolean onChangeViewDataActionIconDrawable(final MutableLiveData<Drawable> viewDataActionIconDrawable
            , final int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true lets the base class
        // schedule a rebind. Any other field id is ignored and returns false. Every handler below
        // follows this same pattern with its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4096 falls in mask 53280, so a new action icon drawable re-evaluates the
                // action text visibility.
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    //------ Field index change observation -----\\

    private boolean onChangeViewDataActionTextText(final MutableLiveData<CharSequence> viewDataActionTextText
            , final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 32 falls in masks 53280 and 54304. An action text change therefore re-reads
                // the text, also reads the icon drawable if the text is null, and re-applies the
                // action text visibility.
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataActionTextTextAppearance(
            final MutableLiveData<Integer> viewDataActionTextTextAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDescription(
            final MutableLiveData<List<SummaryViewData.Description>> viewDataDescription, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDescriptionsAccessibilityText(
            final LiveData<String> viewDataDescriptionsAccessibilityText, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataIconDrawableTint(final MutableLiveData<Integer> viewDataIconDrawableTint
            , final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataShowLine(final MutableLiveData<Boolean> viewDataShowLine
            , final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 256 (mask 49408) updates both divider lines at once.
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSubTitleStyle(
            final MutableLiveData<SummaryViewData.SubTitleStyle> viewDataSubTitleStyle, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSubtitleText(final MutableLiveData<CharSequence> viewDataSubtitleText
            , final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSubtitleTextAppearance(
            final MutableLiveData<Integer> viewDataSubtitleTextAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleText(final MutableLiveData<CharSequence> viewDataTitleText
            , final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 falls in masks 49217 and 49153. These refresh the title visibility and the
                // subtitle top padding, but not the title text appearance, which uses mask 49216.
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(
            final MutableLiveData<Integer> viewDataTitleTextAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(final LiveData<Integer> viewDataVisibilityInt
            , final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 drives only the root container's visibility (mask 49156).
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a copy and clears the field under the lock. A LiveData change that lands during
        // this pass sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SummaryViewData viewData = this.mViewData;
        int viewDataTitleTextVisibility;
        String viewDescriptionsAccessibilityText;
        SummaryViewData.SubTitleStyle viewDataSubTitleStyle;
        TextViewData.Implementation viewDataSubtitle;
        int viewDataActionTextTextAppearance;
        TextViewData.Implementation viewDataTitle;
        int viewDataShowLineVisibility;
        int viewDataVisibilityInt;
        int viewDataTitleTextAppearance;
        ImageViewData.Implementation viewDataIcon;
        int viewDataSubtitleTextVisibility;
        boolean viewDataActionTextTextNotNull;
        List<SummaryViewData.Description> viewDataDescription;
        int viewDataSubtitleTextAppearance;
        Integer viewDataIconDrawableTint;
        TextViewData.Implementation viewDataAction;
        CharSequence viewDataTitleText;
        ImageViewData.Implementation viewDataActionIcon;
        // 57343 covers every bit that the handlers, setViewData and invalidateAll can set. With
        // none set, the else branch fills placeholders, and each later step is guarded by a mask
        // that is also clear.
        final boolean operand = (dirtyFlags & 57343L) != 0L;
        if (operand) {
            // Each mask below is 49152 (32768 from invalidateAll plus 16384 from setViewData) plus
            // the bits of the LiveData it reads. Here 49156 adds bit 4, so the visibility is
            // re-read on a full invalidate, on new data or when it changes.
            if ((dirtyFlags & 49156L) != 0L) {
                LiveData<Integer> viewDataVisibilityIntInt;
                if (viewData != null) {
                    viewDataVisibilityIntInt = viewData.getVisibilityInt();
                } else {
                    viewDataVisibilityIntInt = null;
                }
                // Registers under index 2, the case that onFieldChange sends to the visibility
                // handler. A null LiveData is passed through when there is no data.
                this.updateLiveDataRegistration(2, viewDataVisibilityIntInt);
                final Integer visibility = (viewDataVisibilityIntInt != null) ? viewDataVisibilityIntInt.getValue() : null;
                // safeUnbox turns a missing value into 0. That equals View.VISIBLE, so the root is
                // shown when the LiveData holds nothing.
                viewDataVisibilityInt = safeUnbox(visibility);
            } else {
                viewDataVisibilityInt = 0;
            }
            // Mask 49152 alone, so the action icon object is only taken when the data is replaced
            // or fully invalidated. Otherwise it stays null here.
            if ((dirtyFlags & 49152L) != 0L && viewData != null) {
                viewDataActionIcon = viewData.getActionIcon();
            } else {
                viewDataActionIcon = null;
            }
            if ((dirtyFlags & 49168L) != 0L) {
                if (viewData != null) {
                    viewDataIcon = viewData.getIcon();
                } else {
                    viewDataIcon = null;
                }
                LiveData<Integer> drawableTint;
                if (viewDataIcon != null) {
                    drawableTint = viewDataIcon.getDrawableTint();
                } else {
                    drawableTint = null;
                }
                // Index 4 routes tint changes to the tint handler, which sets bit 16 and makes
                // mask 49168 refresh the tint.
                this.updateLiveDataRegistration(4, drawableTint);
                if (drawableTint != null) {
                    viewDataIconDrawableTint = drawableTint.getValue();
                } else {
                    viewDataIconDrawableTint = null;
                }
            } else {
                viewDataIconDrawableTint = null;
                viewDataIcon = null;
            }
            // 49162 adds bits 2 and 8. The nested checks let the subtitle appearance (49154) and
            // the subtitle text (49160) refresh independently, while sharing the subtitle object
            // fetched here.
            if ((dirtyFlags & 49162L) != 0L) {
                if (viewData != null) {
                    viewDataSubtitle = viewData.getSubtitle();
                } else {
                    viewDataSubtitle = null;
                }
                if ((dirtyFlags & 49154L) != 0L) {
                    LiveData<Integer> subtitleTextAppearance;
                    if (viewDataSubtitle != null) {
                        subtitleTextAppearance = viewDataSubtitle.getTextAppearance();
                    } else {
                        subtitleTextAppearance = null;
                    }
                    this.updateLiveDataRegistration(1, subtitleTextAppearance);
                    viewDataSubtitleTextAppearance = safeUnbox(
                            subtitleTextAppearance != null ? subtitleTextAppearance.getValue() : null);
                } else {
                    viewDataSubtitleTextAppearance = 0;
                }
                if ((dirtyFlags & 49160L) != 0L) {
                    LiveData<CharSequence> subtitleText;
                    if (viewDataSubtitle != null) {
                        subtitleText = viewDataSubtitle.getText();
                    } else {
                        subtitleText = null;
                    }
                    this.updateLiveDataRegistration(3, subtitleText);
                    final boolean subtitleTextNotNull =
                            (subtitleText != null ? subtitleText.getValue() : null) != null;
                    if ((dirtyFlags & 49160L) != 0L) {
                        long dirtyFlags2;
                        // These high bits are ORed only into the local copy and never reach
                        // mDirtyFlags.
                        if (subtitleTextNotNull) {
                            dirtyFlags2 = 524288L;
                        } else {
                            dirtyFlags2 = 262144L;
                        }
                        dirtyFlags |= dirtyFlags2;
                    }
                    if (subtitleTextNotNull) {
                        // A null subtitle text hides the subtitle view.
                        viewDataSubtitleTextVisibility = View.VISIBLE;
                    } else {
                        viewDataSubtitleTextVisibility = View.GONE;
                    }
                } else {
                    // This placeholder is never applied, because the subtitle visibility is set
                    // only under the same mask 49160.
                    viewDataSubtitleTextVisibility = 0;
                }
            } else {
                viewDataSubtitle = null;
                viewDataSubtitleTextAppearance = 0;
                viewDataSubtitleTextVisibility = 0;
            }
            if ((dirtyFlags & 49280L) != 0L) {
                LiveData<SummaryViewData.SubTitleStyle> subTitleStyle;
                if (viewData != null) {
                    subTitleStyle = viewData.getSubTitleStyle();
                } else {
                    subTitleStyle = null;
                }
                this.updateLiveDataRegistration(7, subTitleStyle);
                if (subTitleStyle != null) {
                    viewDataSubTitleStyle = subTitleStyle.getValue();
                } else {
                    viewDataSubTitleStyle = null;
                }
            } else {
                viewDataSubTitleStyle = null;
            }
            if ((dirtyFlags & 49408L) != 0L) {
                LiveData<Boolean> showLine;
                if (viewData != null) {
                    showLine = viewData.getShowLine();
                } else {
                    showLine = null;
                }
                this.updateLiveDataRegistration(8, showLine);
                // A missing or null showLine unboxes to false, so both lines end up GONE.
                final boolean viewDataShowLine = safeUnbox(showLine != null ? showLine.getValue() : null);
                if ((dirtyFlags & 49408L) != 0L) {
                    long dirtyFlags3;
                    if (viewDataShowLine) {
                        dirtyFlags3 = 131072L;
                    } else {
                        dirtyFlags3 = 65536L;
                    }
                    dirtyFlags |= dirtyFlags3;
                }
                if (viewDataShowLine) {
                    viewDataShowLineVisibility = View.VISIBLE;
                } else {
                    viewDataShowLineVisibility = View.GONE;
                }
            } else {
                viewDataShowLineVisibility = 0;
            }
            if ((dirtyFlags & 49664L) != 0L) {
                LiveData<List<SummaryViewData.Description>> description;
                if (viewData != null) {
                    description = viewData.getDescription();
                } else {
                    description = null;
                }
                this.updateLiveDataRegistration(9, description);
                if (description != null) {
                    viewDataDescription = description.getValue();
                } else {
                    viewDataDescription = null;
                }
            } else {
                viewDataDescription = null;
            }
            // 54304 is 49152 plus 32, 1024 and 4096. The action text object is needed for its
            // text, for its appearance and for the visibility rule that also depends on the icon
            // drawable.
            if ((dirtyFlags & 54304L) != 0L) {
                if (viewData != null) {
                    viewDataAction = viewData.getActionText();
                } else {
                    viewDataAction = null;
                }
                if ((dirtyFlags & 53280L) != 0L) {
                    LiveData<CharSequence> actionTextText;
                    if (viewDataAction != null) {
                        actionTextText = viewDataAction.getText();
                    } else {
                        actionTextText = null;
                    }
                    this.updateLiveDataRegistration(5, actionTextText);
                    viewDataActionTextTextNotNull =
                            (actionTextText != null ? actionTextText.getValue() : null) != null;
                    if ((dirtyFlags & 53280L) != 0L) {
                        long dirtyFlags4;
                        if (viewDataActionTextTextNotNull) {
                            // 1048576 is chosen when the action text value is null. That is the
                            // bit the action visibility step tests before it looks up the icon
                            // drawable.
                            dirtyFlags4 = 2097152L;
                        } else {
                            dirtyFlags4 = 1048576L;
                        }
                        dirtyFlags |= dirtyFlags4;
                    }
                } else {
                    viewDataActionTextTextNotNull = false;
                }
                if ((dirtyFlags & 50176L) != 0L) {
                    LiveData<Integer> actionTextTextAppearance;
                    if (viewDataAction != null) {
                        actionTextTextAppearance = viewDataAction.getTextAppearance();
                    } else {
                        actionTextTextAppearance = null;
                    }
                    this.updateLiveDataRegistration(10, actionTextTextAppearance);
                    viewDataActionTextTextAppearance = safeUnbox(
                            actionTextTextAppearance != null ? actionTextTextAppearance.getValue() : null);
                } else {
                    viewDataActionTextTextAppearance = 0;
                }
            } else {
                viewDataAction = null;
                viewDataActionTextTextAppearance = 0;
                viewDataActionTextTextNotNull = false;
            }
            if ((dirtyFlags & 51200L) != 0L) {
                LiveData<String> descriptionsAccessibilityText;
                if (viewData != null) {
                    descriptionsAccessibilityText = viewData.getDescriptionsAccessibilityText();
                } else {
                    descriptionsAccessibilityText = null;
                }
                this.updateLiveDataRegistration(11, descriptionsAccessibilityText);
                if (descriptionsAccessibilityText != null) {
                    viewDescriptionsAccessibilityText = descriptionsAccessibilityText.getValue();
                } else {
                    viewDescriptionsAccessibilityText = null;
                }
            } else {
                viewDescriptionsAccessibilityText = null;
            }
            if ((dirtyFlags & 49217L) != 0L) {
                if (viewData != null) {
                    viewDataTitle = viewData.getTitle();
                } else {
                    viewDataTitle = null;
                }
                if ((dirtyFlags & 49153L) != 0L) {
                    LiveData<CharSequence> titleText;
                    if (viewDataTitle != null) {
                        titleText = viewDataTitle.getText();
                    } else {
                        titleText = null;
                    }
                    this.updateLiveDataRegistration(0, titleText);
                    if (titleText != null) {
                        viewDataTitleText = titleText.getValue();
                    } else {
                        viewDataTitleText = null;
                    }
                    // A null title text selects GONE for the title view and is also what the
                    // subtitle top padding adapter receives.
                    final boolean titleTextNotNull = viewDataTitleText != null;
                    if ((dirtyFlags & 49153L) != 0L) {
                        long dirtyFlags5;
                        if (titleTextNotNull) {
                            dirtyFlags5 = 8388608L;
                        } else {
                            dirtyFlags5 = 4194304L;
                        }
                        dirtyFlags |= dirtyFlags5;
                    }
                    if (titleTextNotNull) {
                        viewDataTitleTextVisibility = View.VISIBLE;
                    } else {
                        viewDataTitleTextVisibility = View.GONE;
                    }
                } else {
                    // Placeholders for a pass where only the title appearance changed. The title
                    // visibility is applied only under 49153, so these zeros never reach the view.
                    viewDataTitleTextVisibility = 0;
                    viewDataTitleText = null;
                }
                if ((dirtyFlags & 49216L) != 0L) {
                    LiveData<Integer> titleTextAppearance;
                    if (viewDataTitle != null) {
                        titleTextAppearance = viewDataTitle.getTextAppearance();
                    } else {
                        titleTextAppearance = null;
                    }
                    this.updateLiveDataRegistration(6, titleTextAppearance);
                    viewDataTitleTextAppearance = safeUnbox(
                            titleTextAppearance != null ? titleTextAppearance.getValue() : null);
                } else {
                    viewDataTitleTextAppearance = 0;
                }
            } else {
                viewDataTitleTextVisibility = 0;
                viewDataTitleTextAppearance = 0;
                viewDataTitle = null;
                viewDataTitleText = null;
            }
        } else {
            // Reached when no dirty bit is set. None of these defaults are applied, because every
            // later step is guarded by a clear mask.
            viewDataIcon = null;
            viewDescriptionsAccessibilityText = null;
            viewDataTitleText = null;
            viewDataTitle = null;
            viewDataDescription = null;
            viewDataAction = null;
            viewDataSubtitle = null;
            viewDataIconDrawableTint = null;
            viewDataActionIcon = null;
            viewDataSubTitleStyle = null;
            viewDataShowLineVisibility = 0;
            viewDataVisibilityInt = 0;
            viewDataActionTextTextAppearance = 0;
            viewDataActionTextTextNotNull = false;
            viewDataTitleTextAppearance = 0;
            viewDataSubtitleTextVisibility = 0;
            viewDataSubtitleTextAppearance = 0;
            viewDataTitleTextVisibility = 0;
        }
        // The action icon only matters for visibility when the action text is empty
        boolean actionTextVisible;
        if ((dirtyFlags & 1048576L) != 0L) {
            if (viewData != null) {
                // Fetched again because, in a pass without bits 49152, the earlier step left the
                // action icon null.
                viewDataActionIcon = viewData.getActionIcon();
            }
            LiveData<Drawable> actionIconDrawable;
            if (viewDataActionIcon != null) {
                actionIconDrawable = viewDataActionIcon.getDrawable();
            } else {
                actionIconDrawable = null;
            }
            this.updateLiveDataRegistration(12, actionIconDrawable);
            // Worked cases: text null and drawable set gives VISIBLE; text null and no drawable
            // gives GONE; any non-null text gives VISIBLE through the step below, whatever the
            // drawable is.
            actionTextVisible = (actionIconDrawable != null ? actionIconDrawable.getValue() : null) != null;
        } else {
            actionTextVisible = false;
        }
        int viewDataActionTextVisibility;
        if ((dirtyFlags & 53280L) != 0L) {
            if (viewDataActionTextTextNotNull) {
                actionTextVisible = true;
            }
            if ((dirtyFlags & 53280L) != 0L) {
                long dirtyFlags6;
                if (actionTextVisible) {
                    dirtyFlags6 = 33554432L;
                } else {
                    dirtyFlags6 = 16777216L;
                }
                dirtyFlags |= dirtyFlags6;
            }
            viewDataActionTextVisibility = actionTextVisible ? View.VISIBLE : View.GONE;
        } else {
            viewDataActionTextVisibility = 0;
        }
        if ((dirtyFlags & 49156L) != 0L) {
            this.summary.setVisibility(viewDataVisibilityInt);
        }
        // Depends on no data, so it runs only on an invalidateAll pass, such as the one the
        // constructor queues.
        if ((dirtyFlags & 32768L) != 0L) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.summaryActionText, true);
            this.summaryActionText.setOnClickListener(this.mCallback37);
            AccessibilityBindingAdapter.setAccessibilityHeading(this.summaryTitle, true);
        }
        if ((dirtyFlags & 49152L) != 0L) {
            // These adapters receive the whole data objects rather than single LiveData values.
            // They run only when the data is replaced or fully invalidated.
            SummaryViewBindingAdapter.onSummaryActionTextIconDrawableChange(this.summaryActionText, viewDataActionIcon);
            TextBindingAdapter.setTextViewDataText(this.summaryActionText, viewDataAction);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.summaryIcon, viewDataIcon);
            TextBindingAdapter.setTextViewDataText(this.summarySubtitle, viewDataSubtitle);
            TextBindingAdapter.setTextViewDataText(this.summaryTitle, viewDataTitle);
        }
        if ((dirtyFlags & 50176L) != 0L) {
            // Receives 0 when the appearance LiveData or its value is missing.
            TextBindingAdapter.setTextAppearanceOnTextView(this.summaryActionText, viewDataActionTextTextAppearance);
        }
        if ((dirtyFlags & 53280L) != 0L) {
            this.summaryActionText.setVisibility(viewDataActionTextVisibility);
        }
        if ((dirtyFlags & 49408L) != 0L) {
            this.summaryBottomLine.setVisibility(viewDataShowLineVisibility);
            this.summaryLeftLine.setVisibility(viewDataShowLineVisibility);
        }
        if ((dirtyFlags & 49664L) != 0L) {
            // The description list is passed as it is and may be null.
            SummaryViewBindingAdapter.onSummaryDescriptionChange(this.summaryDescription, viewDataDescription);
        }
        if ((dirtyFlags & 51200L) != 0L) {
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.summaryDescription.setContentDescription(viewDescriptionsAccessibilityText);
            }
        }
        if ((dirtyFlags & 49168L) != 0L) {
            // The tint stays a boxed Integer, so null reaches the adapter instead of being unboxed
            // to 0.
            ImageBindingAdapter.setTintColorOnImageView(this.summaryIcon, viewDataIconDrawableTint);
        }
        if ((dirtyFlags & 49153L) != 0L) {
            // The subtitle's top padding is derived from the title text value, so it refreshes
            // together with the title's visibility.
            SummaryViewBindingAdapter.onSummarySubtitlePaddingTop(this.summarySubtitle, viewDataTitleText);
            this.summaryTitle.setVisibility(viewDataTitleTextVisibility);
        }
        if ((dirtyFlags & 49280L) != 0L) {
            SummaryViewBindingAdapter.onSummarySubtitleStyleChange(this.summarySubtitle, viewDataSubTitleStyle);
        }
        if ((dirtyFlags & 49154L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.summarySubtitle, viewDataSubtitleTextAppearance);
        }
        if ((dirtyFlags & 49160L) != 0L) {
            this.summarySubtitle.setVisibility(viewDataSubtitleTextVisibility);
        }
        if ((dirtyFlags & 49216L) != 0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.summaryTitle, viewDataTitleTextAppearance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit still waits for executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any pending bits are dropped, but 32768 is part of every data
        // mask, so the next pass re-reads everything anyway.
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int index, final Object object, final int fieldId) {
        // index is the local field index given to updateLiveDataRegistration. An index outside 0
        // to 12 returns false and requests nothing.
        switch (index) {
            case 0:
                return onChangeViewDataTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewDataSubtitleTextAppearance(
                        (MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewDataSubtitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onChangeViewDataIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewDataActionTextText((MutableLiveData<CharSequence>) object, fieldId);
            case 6:
                return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewDataSubTitleStyle(
                        (MutableLiveData<SummaryViewData.SubTitleStyle>) object, fieldId);
            case 8:
                return onChangeViewDataShowLine((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewDataDescription(
                        (MutableLiveData<List<SummaryViewData.Description>>) object, fieldId);
            case 10:
                return onChangeViewDataActionTextTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onChangeViewDataDescriptionsAccessibilityText(
                        (LiveData<String>) object, fieldId);
            case 12:
                return onChangeViewDataActionIconDrawable((MutableLiveData<Drawable>) object, fieldId);
        }
        return false;
    }

    //------ ViewDataBinding Override methods -----\\

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Accepts only the lifecycle and viewData variables and returns false for any other id, so
        // callers can tell the variable is not part of this layout.
        if (BR.lifecycle == variableId) {
            this.setLifecycle((LifecycleOwner) value);
        } else {
            if (BR.viewData != variableId) {
                return false;
            }
            this.setViewData((SummaryViewData) value);
        }
        return true;
    }

    //------ Class setters -----\\

    @Override
    public void setLifecycle(final LifecycleOwner lifecycleOwner) {
        // Only stores the owner; it sets no dirty bit and requests no rebind.
        this.mLifecycle = lifecycleOwner;
    }

    @Override
    public void setViewData(final SummaryViewData viewData) {
        // The field is assigned before bit 16384 is set, so the next pass reads the new data.
        // requestRebind asks for executeBindings to run later rather than updating views in this
        // call.
        this.mViewData = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        this.notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
}

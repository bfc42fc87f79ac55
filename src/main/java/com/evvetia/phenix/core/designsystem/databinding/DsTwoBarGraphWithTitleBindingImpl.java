/*
 * Binds one TwoBarGraphWithTitleViewData to a row made of an icon, a title, two texts, a chevron
 * and a TwoBarGraphView, and keeps the views in step with the view data's LiveData values. Each of
 * the 18 observed LiveData values owns one bit in the mDirtyFlags mask, which its onChange handler
 * sets. setViewData and invalidateAll set the two highest bits instead, and those bits force every
 * value to be re-read. executeBindings takes and clears the mask under the lock, re-reads only the
 * values whose bits are set, moves each observer onto the current LiveData, and pushes the results
 * to the views. A click on the root is forwarded to the view data's performClick, and only while
 * its clickable value is true.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.pfm.two_bar_graph.TwoBarGraphView;
import com.evvetia.phenix.core.designsystem.pfm.two_bar_graph.TwoBarGraphViewData;
import com.evvetia.phenix.core.designsystem.pfm.twobargraphwithtitle.TwoBarGraphWithTitleViewData;

/**
 * Implements OnClickListener.Listener so that the click callback created in the constructor can
 * route back into _internalCallbackOnClick. Bits 0 to 17 of mDirtyFlags match the local field ids
 * used in updateLiveDataRegistration and onFieldChange. Bit 18 means the view data object was
 * replaced, and bit 19 means a full invalidation.
 */
public class DsTwoBarGraphWithTitleBindingImpl extends DsTwoBarGraphWithTitleBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings is passed null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two alignment views and the text barrier to binding slots 7, 8 and 9; it
     * is filled in the static block at the end of the class.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor with source id 1, and attached to the root or detached from it
     * in executeBindings according to the clickable value.
     */
    private final View.OnClickListener mCallback42;
    /**
     * One bit per pending change, read and written only inside synchronized (this), because
     * LiveData observers and setters may mark bits while executeBindings is clearing them.
     */
    private long mDirtyFlags;

    public DsTwoBarGraphWithTitleBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The layout holds ten views, which mapBindings collects into slots 0 to 9 of the array
        // handed to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order is 0 root, 1 icon, 2 title, 3 chevron, 4 first text, 5 second text, 6 graph, 7
     * and 8 the alignment views, and 9 the barrier; the super call passes them in its own
     * parameter order.
     */
    private DsTwoBarGraphWithTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 18 passed here is the number of observable local fields, ids 0 to 17, that the base
        // class keeps listener slots for.
        super(bindingComponent, view, 18, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (TwoBarGraphView) bindings[6], (View) bindings[8], (View) bindings[7], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[5], (Barrier) bindings[9], (AppCompatTextView) bindings[2]);
        // All bits are set so that hasPendingBindings reports true at once; invalidateAll below
        // then replaces the mask with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        // Tags are cleared on the seven views that executeBindings updates; the three views mapped
        // through sViewsWithIds keep theirs.
        this.twoBarGraphWithTitleChevron.setTag(null);
        this.twoBarGraphWithTitleFirstText.setTag(null);
        this.twoBarGraphWithTitleGraph.setTag(null);
        this.twoBarGraphWithTitleIcon.setTag(null);
        this.twoBarGraphWithTitleRoot.setTag(null);
        this.twoBarGraphWithTitleSecondText.setTag(null);
        this.twoBarGraphWithTitleTitle.setTag(null);
        setRootTag(view);
        // Source id 1 is the only one in use, which is why _internalCallbackOnClick never checks
        // it.
        this.mCallback42 = new OnClickListener(this, 1);
        // Sets bit 19 and schedules the first executeBindings, so the views are filled even if
        // setViewData is never called.
        invalidateAll();
    }

    /**
     * Handles local field 5, the chevron's visibility LiveData. LiveData changes arrive with
     * fieldId BR._all, so only that id marks bit 5 (value 32); returning true tells the base class
     * a rebind is needed, while any other id is ignored.
     */
    private boolean onChangeViewDataChevronVisibilityVisibilityInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 1 (value 2), and that bit controls only the root's focusable,
     * clickable and listener state.
     */
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 sets bit 12 (value 4096), so that only the first text's text-driven update
     * runs.
     */
    private boolean onChangeViewDataFirstTextText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 sets bit 10 (value 1024), so that only the first text's content description
     * is refreshed.
     */
    private boolean onChangeViewDataFirstTextTextAccessibilityDefaultToText(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataFirstTextTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 sets bit 4 (value 16), so the icon's visibility is re-read; the icon drawable
     * is only refreshed through bits 18 and 19.
     */
    private boolean onChangeViewDataIconVisibilityInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17 sets bit 17 (value 131072). If only this bit is set, executeBindings re-reads
     * just the second text's text and calls setVisibilityByText on that one view.
     */
    private boolean onChangeViewDataSecondTextText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondTextTextAccessibilityDefaultToText(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataSecondTextTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAccessibilityDefaultToText(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 sets bit 8 (value 256), the only bit besides 18 and 19 that leads to
     * setTwoBarGraphBottomAmount.
     */
    private boolean onChangeViewDataTwoBarGraphViewDataBottomAmount(MutableLiveData<Float> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTwoBarGraphViewDataBottomBarColor(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTwoBarGraphViewDataLineColor(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTwoBarGraphViewDataTopAmount(MutableLiveData<Float> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTwoBarGraphViewDataTopBarColor(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the root's own visibility LiveData, and bit 3 (value 8) drives the root's
     * setVisibility.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Called through mCallback42 when the root is clicked, and only while the root's listener is
     * attached.
     */
    @Override // com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view data is read from the field at click time, so a click goes to whichever view
        // data is current and not to the one bound earlier.
        TwoBarGraphWithTitleViewData twoBarGraphWithTitleViewData = this.mViewData;
        // With no view data set, a click is dropped. sourceId is not checked because only
        // one callback exists.
        boolean hasViewData = twoBarGraphWithTitleViewData != null;
        if (hasViewData) {
            twoBarGraphWithTitleViewData.performClick(view);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock. A change that arrives during the rest of
        // the method sets a new bit and is picked up by the next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // May be null. Each getter below is skipped in that case, so every LiveData is set to null
        // and every value falls back to null, 0 or false.
        TwoBarGraphWithTitleViewData viewData = this.mViewData;
        // Unlike its neighbours, this is given its default here, because the bottom-amount branch
        // below has no else arm.
        float bottomAmount = 0.0f;
        float topAmount;
        int lineColor;
        int bottomBarColor;
        TextViewData firstText;
        String titleContentDescription;
        CharSequence secondTextValue;
        String secondTextContentDescription;
        String firstTextContentDescription;
        int chevronVisibilityInt;
        int rootVisibility;
        CharSequence titleTextValue;
        TextViewData title;
        int titleTextAppearance;
        int secondTextAppearance;
        CharSequence firstTextValue;
        int firstTextAppearance;
        int iconVisibility;
        TextViewData secondText;
        TwoBarGraphWithTitleViewData.Icon icon;
        int topBarColor;
        boolean clickable;
        // 1048575 is all 20 bits; with no bits set, the else branch at the end only assigns
        // defaults, and no view is touched afterwards.
        if ((dirtyFlags & 1048575) != 0) {
            // 925824 is bits 18 and 19 plus the second text's bits 17, 13 and 7, so getSecondText
            // is called only when one of its values or the whole view data changed.
            if ((dirtyFlags & 925824) != 0) {
                if (viewData != null) {
                    secondText = viewData.getSecondText();
                } else {
                    secondText = null;
                }
                // 786560 adds bit 7, the second text's accessibility value, to the two refresh
                // bits.
                if ((dirtyFlags & 786560) != 0) {
                    LiveData<String> accessibilityLiveData;
                    if (secondText != null) {
                        accessibilityLiveData = secondText.getTextAccessibilityDefaultToText();
                    } else {
                        accessibilityLiveData = null;
                    }
                    // Moves the observer for slot 7 onto the current LiveData, so a LiveData from
                    // a replaced TextViewData no longer marks bit 7; passing null leaves the slot
                    // with nothing to observe.
                    updateLiveDataRegistration(7, accessibilityLiveData);
                    if (accessibilityLiveData != null) {
                        secondTextContentDescription = accessibilityLiveData.getValue();
                    } else {
                        secondTextContentDescription = null;
                    }
                } else {
                    secondTextContentDescription = null;
                }
                if ((dirtyFlags & 794624) != 0) {
                    LiveData<Integer> appearanceLiveData;
                    if (secondText != null) {
                        appearanceLiveData = secondText.getTextAppearance();
                    } else {
                        appearanceLiveData = null;
                    }
                    updateLiveDataRegistration(13, appearanceLiveData);
                    // safeUnbox turns a missing value into 0, so a LiveData with no value yet
                    // gives text appearance 0 instead of throwing on unboxing.
                    secondTextAppearance = safeUnbox(appearanceLiveData != null ? appearanceLiveData.getValue() : null);
                } else {
                    secondTextAppearance = 0;
                }
                // 917504 is bits 18 and 19 plus bit 17. For example, a mask of 131072 passes this
                // test but fails 786560 and 794624, so only the text is re-read.
                if ((dirtyFlags & 917504) != 0) {
                    LiveData<CharSequence> textLiveData;
                    if (secondText != null) {
                        textLiveData = secondText.getText();
                    } else {
                        textLiveData = null;
                    }
                    updateLiveDataRegistration(17, textLiveData);
                    if (textLiveData != null) {
                        secondTextValue = textLiveData.getValue();
                    } else {
                        secondTextValue = null;
                    }
                } else {
                    secondTextValue = null;
                }
            } else {
                // The second TextViewData and its values are left null or 0 only when no view that
                // uses them will be written in this pass.
                secondText = null;
                secondTextValue = null;
                secondTextContentDescription = null;
                secondTextAppearance = 0;
            }
            // 885508 combines bits 18 and 19 with the graph's bits 16, 15, 9, 8 and 2, so
            // getTwoBarGraphViewData is called once for all five graph values.
            if ((dirtyFlags & 885508) != 0) {
                TwoBarGraphViewData twoBarGraphViewData;
                if (viewData != null) {
                    twoBarGraphViewData = viewData.getTwoBarGraphViewData();
                } else {
                    twoBarGraphViewData = null;
                }
                if ((dirtyFlags & 786436) != 0) {
                    LiveData<Float> topAmountLiveData;
                    if (twoBarGraphViewData != null) {
                        topAmountLiveData = twoBarGraphViewData.getTopAmount();
                    } else {
                        topAmountLiveData = null;
                    }
                    updateLiveDataRegistration(2, topAmountLiveData);
                    // With no graph data or no value, the top amount becomes 0.0f, and the graph
                    // receives that 0.
                    topAmount = safeUnbox(topAmountLiveData != null ? topAmountLiveData.getValue() : null);
                } else {
                    topAmount = 0.0f;
                }
                if ((dirtyFlags & 786688) != 0) {
                    LiveData<Float> bottomAmountLiveData;
                    if (twoBarGraphViewData != null) {
                        bottomAmountLiveData = twoBarGraphViewData.getBottomAmount();
                    } else {
                        bottomAmountLiveData = null;
                    }
                    updateLiveDataRegistration(8, bottomAmountLiveData);
                    // When bit 8 and both refresh bits are clear, bottomAmount keeps its default
                    // of 0.0f, but it is then also not written to the graph.
                    bottomAmount = safeUnbox(bottomAmountLiveData != null ? bottomAmountLiveData.getValue() : null);
                }
                if ((dirtyFlags & 786944) != 0) {
                    LiveData<Integer> lineColorLiveData;
                    if (twoBarGraphViewData != null) {
                        lineColorLiveData = twoBarGraphViewData.getLineColor();
                    } else {
                        lineColorLiveData = null;
                    }
                    updateLiveDataRegistration(9, lineColorLiveData);
                    lineColor = safeUnbox(lineColorLiveData != null ? lineColorLiveData.getValue() : null);
                } else {
                    lineColor = 0;
                }
                if ((dirtyFlags & 819200) != 0) {
                    LiveData<Integer> topBarColorLiveData;
                    if (twoBarGraphViewData != null) {
                        topBarColorLiveData = twoBarGraphViewData.getTopBarColor();
                    } else {
                        topBarColorLiveData = null;
                    }
                    updateLiveDataRegistration(15, topBarColorLiveData);
                    topBarColor = safeUnbox(topBarColorLiveData != null ? topBarColorLiveData.getValue() : null);
                } else {
                    topBarColor = 0;
                }
                if ((dirtyFlags & 851968) != 0) {
                    LiveData<Integer> bottomBarColorLiveData;
                    if (twoBarGraphViewData != null) {
                        bottomBarColorLiveData = twoBarGraphViewData.getBottomBarColor();
                    } else {
                        bottomBarColorLiveData = null;
                    }
                    updateLiveDataRegistration(16, bottomBarColorLiveData);
                    bottomBarColor = safeUnbox(bottomBarColorLiveData != null ? bottomBarColorLiveData.getValue() : null);
                } else {
                    bottomBarColor = 0;
                }
            } else {
                // No graph values are needed in this pass, and none of the graph setters below
                // will run.
                topAmount = 0.0f;
                bottomBarColor = 0;
                lineColor = 0;
                topBarColor = 0;
            }
            // 786434 adds bit 1; the value read here decides both the root's focusable state and
            // whether the click listener is attached.
            if ((dirtyFlags & 786434) != 0) {
                LiveData<Boolean> clickableLiveData;
                if (viewData != null) {
                    clickableLiveData = viewData.getClickable();
                } else {
                    clickableLiveData = null;
                }
                updateLiveDataRegistration(1, clickableLiveData);
                // A null view data or an unset LiveData yields false, which leaves the root
                // neither focusable nor clickable.
                clickable = safeUnbox(clickableLiveData != null ? clickableLiveData.getValue() : null);
            } else {
                clickable = false;
            }
            // 807936 is bits 18 and 19 plus the first text's bits 14, 12 and 10.
            if ((dirtyFlags & 807936) != 0) {
                if (viewData != null) {
                    firstText = viewData.getFirstText();
                } else {
                    firstText = null;
                }
                if ((dirtyFlags & 787456) != 0) {
                    LiveData<String> accessibilityLiveData;
                    if (firstText != null) {
                        accessibilityLiveData = firstText.getTextAccessibilityDefaultToText();
                    } else {
                        accessibilityLiveData = null;
                    }
                    updateLiveDataRegistration(10, accessibilityLiveData);
                    if (accessibilityLiveData != null) {
                        firstTextContentDescription = accessibilityLiveData.getValue();
                    } else {
                        firstTextContentDescription = null;
                    }
                } else {
                    firstTextContentDescription = null;
                }
                if ((dirtyFlags & 790528) != 0) {
                    LiveData<CharSequence> textLiveData;
                    if (firstText != null) {
                        textLiveData = firstText.getText();
                    } else {
                        textLiveData = null;
                    }
                    updateLiveDataRegistration(12, textLiveData);
                    if (textLiveData != null) {
                        firstTextValue = textLiveData.getValue();
                    } else {
                        firstTextValue = null;
                    }
                } else {
                    firstTextValue = null;
                }
                if ((dirtyFlags & 802816) != 0) {
                    LiveData<Integer> appearanceLiveData;
                    if (firstText != null) {
                        appearanceLiveData = firstText.getTextAppearance();
                    } else {
                        appearanceLiveData = null;
                    }
                    updateLiveDataRegistration(14, appearanceLiveData);
                    firstTextAppearance = safeUnbox(appearanceLiveData != null ? appearanceLiveData.getValue() : null);
                } else {
                    firstTextAppearance = 0;
                }
            } else {
                firstTextValue = null;
                firstText = null;
                firstTextContentDescription = null;
                firstTextAppearance = 0;
            }
            // 786440 adds bit 3; this value is applied to the root itself, which hides or shows
            // the whole row.
            if ((dirtyFlags & 786440) != 0) {
                LiveData<Integer> visibilityLiveData;
                if (viewData != null) {
                    visibilityLiveData = viewData.getVisibilityInt();
                } else {
                    visibilityLiveData = null;
                }
                updateLiveDataRegistration(3, visibilityLiveData);
                rootVisibility = safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
            } else {
                rootVisibility = 0;
            }
            // The icon object is read whenever bit 4 or a refresh bit is set. Its drawable is
            // applied only in the refresh block below, whose bits always make this test pass too,
            // so icon is never stale there.
            if ((dirtyFlags & 786448) != 0) {
                if (viewData != null) {
                    icon = viewData.getIcon();
                } else {
                    icon = null;
                }
                LiveData<Integer> visibilityLiveData;
                if (icon != null) {
                    visibilityLiveData = icon.getVisibilityInt();
                } else {
                    visibilityLiveData = null;
                }
                updateLiveDataRegistration(4, visibilityLiveData);
                iconVisibility = safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
            } else {
                icon = null;
                iconVisibility = 0;
            }
            // The chevron is reached through a VisibilityViewData.Implementation, and only its
            // visibility LiveData is observed (slot 5).
            if ((dirtyFlags & 786464) != 0) {
                VisibilityViewData.Implementation chevronVisibility;
                if (viewData != null) {
                    chevronVisibility = viewData.getChevronVisibility();
                } else {
                    chevronVisibility = null;
                }
                LiveData<Integer> visibilityLiveData;
                if (chevronVisibility != null) {
                    visibilityLiveData = chevronVisibility.getVisibilityInt();
                } else {
                    visibilityLiveData = null;
                }
                updateLiveDataRegistration(5, visibilityLiveData);
                chevronVisibilityInt = safeUnbox(visibilityLiveData != null ? visibilityLiveData.getValue() : null);
            } else {
                chevronVisibilityInt = 0;
            }
            // 788545 is bits 18 and 19 plus the title's bits 11, 6 and 0.
            if ((dirtyFlags & 788545) != 0) {
                if (viewData != null) {
                    title = viewData.getTitle();
                } else {
                    title = null;
                }
                if ((dirtyFlags & 786433) != 0) {
                    LiveData<CharSequence> textLiveData;
                    if (title != null) {
                        textLiveData = title.getText();
                    } else {
                        textLiveData = null;
                    }
                    updateLiveDataRegistration(0, textLiveData);
                    if (textLiveData != null) {
                        titleTextValue = textLiveData.getValue();
                    } else {
                        titleTextValue = null;
                    }
                } else {
                    titleTextValue = null;
                }
                if ((dirtyFlags & 786496) != 0) {
                    LiveData<String> accessibilityLiveData;
                    if (title != null) {
                        accessibilityLiveData = title.getTextAccessibilityDefaultToText();
                    } else {
                        accessibilityLiveData = null;
                    }
                    updateLiveDataRegistration(6, accessibilityLiveData);
                    if (accessibilityLiveData != null) {
                        titleContentDescription = accessibilityLiveData.getValue();
                    } else {
                        titleContentDescription = null;
                    }
                } else {
                    titleContentDescription = null;
                }
                if ((dirtyFlags & 788480) != 0) {
                    LiveData<Integer> appearanceLiveData;
                    if (title != null) {
                        appearanceLiveData = title.getTextAppearance();
                    } else {
                        appearanceLiveData = null;
                    }
                    updateLiveDataRegistration(11, appearanceLiveData);
                    titleTextAppearance = safeUnbox(appearanceLiveData != null ? appearanceLiveData.getValue() : null);
                } else {
                    titleTextAppearance = 0;
                }
            } else {
                title = null;
                titleTextValue = null;
                titleContentDescription = null;
                titleTextAppearance = 0;
            }
        } else {
            // With no bits set, everything gets a default; none of the view writes below can run,
            // since each of their masks is non-zero.
            bottomAmount = 0.0f;
            topAmount = 0.0f;
            firstTextContentDescription = null;
            title = null;
            icon = null;
            secondText = null;
            firstTextValue = null;
            firstText = null;
            secondTextValue = null;
            secondTextContentDescription = null;
            titleTextValue = null;
            titleContentDescription = null;
            firstTextAppearance = 0;
            chevronVisibilityInt = 0;
            bottomBarColor = 0;
            lineColor = 0;
            topBarColor = 0;
            titleTextAppearance = 0;
            secondTextAppearance = 0;
            rootVisibility = 0;
            clickable = false;
            iconVisibility = 0;
        }
        // The write pass begins here. Each test repeats the mask used in the read pass, so a view
        // is only written with a value that was just read.
        if ((dirtyFlags & 786464) != 0) {
            this.twoBarGraphWithTitleChevron.setVisibility(chevronVisibilityInt);
        }
        // Only a new view data or a full invalidation passes a TextViewData or icon object itself
        // to the adapters; changes to single LiveData values skip this block.
        if ((dirtyFlags & 786432) != 0) {
            TextBindingAdapter.setTextViewDataText(this.twoBarGraphWithTitleFirstText, firstText);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.twoBarGraphWithTitleIcon, icon);
            TextBindingAdapter.setTextViewDataText(this.twoBarGraphWithTitleSecondText, secondText);
            TextBindingAdapter.setTextViewDataText(this.twoBarGraphWithTitleTitle, title);
        }
        if ((dirtyFlags & 802816) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.twoBarGraphWithTitleFirstText, firstTextAppearance);
        }
        if ((dirtyFlags & 790528) != 0) {
            TextBindingAdapter.setVisibilityByText(this.twoBarGraphWithTitleFirstText, firstTextValue);
        }
        // Content descriptions are set only when getBuildSdkInt() reports at least 4.
        if ((dirtyFlags & 787456) != 0 && getBuildSdkInt() >= 4) {
            this.twoBarGraphWithTitleFirstText.setContentDescription(firstTextContentDescription);
        }
        // The five graph setters are independent, so changing one LiveData in the graph data calls
        // only its matching setter.
        if ((dirtyFlags & 786688) != 0) {
            this.twoBarGraphWithTitleGraph.setTwoBarGraphBottomAmount(bottomAmount);
        }
        if ((dirtyFlags & 851968) != 0) {
            this.twoBarGraphWithTitleGraph.setTwoBarGraphBottomBarColor(bottomBarColor);
        }
        if ((dirtyFlags & 786944) != 0) {
            this.twoBarGraphWithTitleGraph.setTwoBarGraphLineColor(lineColor);
        }
        if ((dirtyFlags & 786436) != 0) {
            this.twoBarGraphWithTitleGraph.setTwoBarGraphTopAmount(topAmount);
        }
        if ((dirtyFlags & 819200) != 0) {
            this.twoBarGraphWithTitleGraph.setTwoBarGraphTopBarColor(topBarColor);
        }
        if ((dirtyFlags & 786448) != 0) {
            this.twoBarGraphWithTitleIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 786434) != 0) {
            // Focusable state and click handling follow the same clickable value, so a row that
            // cannot be clicked is also skipped by focus navigation.
            this.twoBarGraphWithTitleRoot.setFocusable(clickable);
            // With clickable false, the root keeps no click listener and is not clickable; with
            // true, mCallback42 is attached.
            ViewBindingAdapter.setOnClick(this.twoBarGraphWithTitleRoot, this.mCallback42, clickable);
        }
        if ((dirtyFlags & 786440) != 0) {
            // The root's visibility is written after its click state, and both come from the same
            // snapshot of the mask.
            this.twoBarGraphWithTitleRoot.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 794624) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.twoBarGraphWithTitleSecondText, secondTextAppearance);
        }
        // Bit 17 alone reaches this call, which is the path traced in
        // onChangeViewDataSecondTextText.
        if ((dirtyFlags & 917504) != 0) {
            TextBindingAdapter.setVisibilityByText(this.twoBarGraphWithTitleSecondText, secondTextValue);
        }
        if ((dirtyFlags & 786560) != 0 && getBuildSdkInt() >= 4) {
            this.twoBarGraphWithTitleSecondText.setContentDescription(secondTextContentDescription);
        }
        if ((dirtyFlags & 788480) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.twoBarGraphWithTitleTitle, titleTextAppearance);
        }
        if ((dirtyFlags & 786433) != 0) {
            TextBindingAdapter.setVisibilityByText(this.twoBarGraphWithTitleTitle, titleTextValue);
        }
        // The title's content description follows the same SDK-level rule as the other two texts.
        if ((dirtyFlags & 786496) != 0 && getBuildSdkInt() >= 4) {
            this.twoBarGraphWithTitleTitle.setContentDescription(titleContentDescription);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataTitleText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewDataClickable((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewDataTwoBarGraphViewDataTopAmount((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewDataVisibilityInt((LiveData) object, fieldId);
            case 4:
                return onChangeViewDataIconVisibilityInt((LiveData) object, fieldId);
            case 5:
                return onChangeViewDataChevronVisibilityVisibilityInt((LiveData) object, fieldId);
            case 6:
                return onChangeViewDataTitleTextAccessibilityDefaultToText((LiveData) object, fieldId);
            case 7:
                return onChangeViewDataSecondTextTextAccessibilityDefaultToText((LiveData) object, fieldId);
            case 8:
                return onChangeViewDataTwoBarGraphViewDataBottomAmount((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewDataTwoBarGraphViewDataLineColor((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewDataFirstTextTextAccessibilityDefaultToText((LiveData) object, fieldId);
            case 11:
                return onChangeViewDataTitleTextAppearance((MutableLiveData) object, fieldId);
            case 12:
                return onChangeViewDataFirstTextText((MutableLiveData) object, fieldId);
            case 13:
                return onChangeViewDataSecondTextTextAppearance((MutableLiveData) object, fieldId);
            case 14:
                return onChangeViewDataFirstTextTextAppearance((MutableLiveData) object, fieldId);
            case 15:
                return onChangeViewDataTwoBarGraphViewDataTopBarColor((MutableLiveData) object, fieldId);
            case 16:
                return onChangeViewDataTwoBarGraphViewDataBottomBarColor((MutableLiveData) object, fieldId);
            case 17:
                return onChangeViewDataSecondTextText((MutableLiveData) object, fieldId);
            // Ids outside 0 to 17 are never registered by this binding and cause no rebind.
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewData != variableId) {
            return false;
        }
        // A value that is not a TwoBarGraphWithTitleViewData fails this cast with a
        // ClassCastException.
        setViewData((TwoBarGraphWithTitleViewData) variable);
        return true;
    }

    @Override // com.evvetia.phenix.core.designsystem.databinding.DsTwoBarGraphWithTitleBinding
    public void setViewData(TwoBarGraphWithTitleViewData twoBarGraphWithTitleViewData) {
        this.mViewData = twoBarGraphWithTitleViewData;
        synchronized (this) {
            // Bit 18 (value 262144) alone passes every mask in executeBindings, so all getters run
            // again and every observer moves to the new object's LiveData.
            this.mDirtyFlags |= 262144;
        }
        // Notifies observers of this binding itself that the viewData property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    static {
        // These three views are given ids but no bound values, so they are looked up by id instead
        // of by tag; the numbers are their slots in the bindings array.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.two_bar_graph_with_title_graph_alignment_top, 7);
        sViewsWithIds.put(R.id.two_bar_graph_with_title_graph_alignment_bottom, 8);
        sViewsWithIds.put(R.id.two_bar_graph_with_title_text_barrier, 9);
    }
}

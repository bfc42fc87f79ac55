/*
 * Data binding for a layout with one variable, textLink, and no observable fields. setTextLink and
 * invalidateAll set dirty bits and request a rebind. executeBindings then snapshots and clears the
 * bits under the lock and, if any bit is set, writes the text and reinstalls the click listener.
 * setVariable accepts no ids, so the variable is set only through setTextLink.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evvetia.phenix.android.modules.fed.menu.generated.callback.TextLinkClickListener;
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.item.TextLinkViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;

/**
 * Binding of menu_layout_rgpd_information: the root layout at 0, the text view at 1. The link's
 * text goes to the text view and a click on it goes to the link data.
 */
public final class TextLinkBindingImpl extends TextLinkBinding implements TextLinkClickListener.TextLinkClickOwner {

    /**
     * Bit 0x1 marks a new textLink and 0x2 a full invalidate; -1 lasts only until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback = new TextLinkClickListener(this);

    public TextLinkBindingImpl(DataBindingComponent component, View root) {
        // Two views with no includes or id map, so mapBindings fills only indices 0 and 1.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private TextLinkBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds even if setTextLink is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setTextLink(TextLinkViewData textLink) {
        this.textLink = textLink;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 joins both bits, so either cause rewrites the text and the listener together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.textView, textLink);
            this.textView.setOnClickListener(mCallback);
        }
    }
}

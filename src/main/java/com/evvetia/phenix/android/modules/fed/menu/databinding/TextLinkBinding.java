/*
 * Declares the binding for a single text link row: a ConstraintLayout root with one text view,
 * plus the TextLinkViewData variable that a concrete binding fills through setTextLink. inflate
 * builds it from menu_layout_rgpd_information with no binding component.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.axabanque.fr.R;
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.item.TextLinkViewData;

public abstract class TextLinkBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public TextLinkViewData textLink;
    public final AppCompatTextView textView;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextLinkBinding(final Object bindingComponent, final View root, final ConstraintLayout rootLayout, final AppCompatTextView textView) {
        // 2 is the number of local field slots the binding observes.
        super(bindingComponent, root, 2);
        this.textView = textView;
        this.rootLayout = rootLayout;
    }

    public abstract void setTextLink(TextLinkViewData textLink);

    public static TextLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout id decides which concrete binding class inflateInternal returns.
        return ViewDataBinding.inflateInternal(inflater, R.layout.menu_layout_rgpd_information, root, attachToRoot, null);
    }

}

/*
 * Forwards a click on a bound view to the TextLinkViewData held by its owning binding, and does
 * nothing while that value is null.
 */
package com.evvetia.phenix.android.modules.fed.menu.generated.callback;

import android.view.View;

import com.evvetia.phenix.android.modules.fed.menu.databinding.TextLinkBindingImpl;
import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.adapter.item.TextLinkViewData;

public final class TextLinkClickListener implements View.OnClickListener {
    /**
     * Must be a TextLinkBindingImpl; onClick casts it and throws ClassCastException otherwise.
     */
    public final TextLinkClickOwner owner;

    public TextLinkClickListener(TextLinkClickOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // localize variables for thread safety
        TextLinkViewData textLink = ((TextLinkBindingImpl) owner).textLink;
        boolean textLinkJavaLangObjectNull = (textLink) != (null);
        if (textLinkJavaLangObjectNull) {
            textLink.performClick(v);
        }
    }

    /**
     * Declares no methods; it only types the owner passed to the constructor.
     */
    public interface TextLinkClickOwner {
    }
}

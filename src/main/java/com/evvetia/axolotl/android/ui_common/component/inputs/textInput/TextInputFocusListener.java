/*
 * Focus-change listener that forwards each focus event, with the view and its new focus state, to
 * one of two static handlers chosen by kind.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.textInput;

import android.view.KeyEvent;
import android.view.View;

import io.didomi.sdk.vendors.ctv.TVPreferencesDialogActivity;

public final class TextInputFocusListener implements View.OnFocusChangeListener {
    // selects which focus handler is run
    public final int kind;
    public final KeyEvent.Callback target;

    public TextInputFocusListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind 0 needs a TextEditText target; any other value needs a TVPreferencesDialogActivity
        // target, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                TextEditText.onFocusChange((TextEditText) this.target, view, z);
                return;
            default:
                TVPreferencesDialogActivity.l((TVPreferencesDialogActivity) this.target, view, z);
                return;
        }
    }
}

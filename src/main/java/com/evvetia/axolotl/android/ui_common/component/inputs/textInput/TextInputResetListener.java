/*
 * Single-method callback: implementers get a no-argument onReset call that returns nothing.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.textInput;

public interface TextInputResetListener {
    void onReset();
}

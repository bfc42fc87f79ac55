/*
 * Single-method callback: implementers get a no-argument onConfirm call that returns nothing.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.textInput;

public interface TextInputConfirmListener {
    void onConfirm();
}

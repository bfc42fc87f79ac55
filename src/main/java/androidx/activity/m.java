/*
 * Adds one accessor for an OnBackPressedDispatcher to c0.
 */
package androidx.activity;

import androidx.lifecycle.c0;

public interface m extends c0 {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}

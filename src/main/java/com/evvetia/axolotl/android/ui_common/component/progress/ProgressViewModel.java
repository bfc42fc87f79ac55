/*
 * Holds an observable accent colour for progress views; its starting value is a colour resource
 * id, not a resolved colour value.
 */
package com.evvetia.axolotl.android.ui_common.component.progress;

import androidx.lifecycle.MutableLiveData;

import com.axabanque.fr.R;

import org.jetbrains.annotations.NotNull;

public final class ProgressViewModel {

    @NotNull
    public final MutableLiveData<Integer> accentColor = new MutableLiveData<>(R.color.colorAccent);

}

package com.evvetia.phenix.android.modules.fed.paylib.presentation;

import androidx.lifecycle.ViewModel;

/**
 * Has no members. The paylib binding only holds a reference to it.
 */
public final class PaylibViewModel extends ViewModel {
}

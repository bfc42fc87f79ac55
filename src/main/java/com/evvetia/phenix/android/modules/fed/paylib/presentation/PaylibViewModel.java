package com.evvetia.phenix.android.modules.fed.paylib.presentation;

import androidx.lifecycle.e1;

/**
 * Has no members. The paylib binding only holds a reference to it.
 */
public final class PaylibViewModel extends e1 {
}

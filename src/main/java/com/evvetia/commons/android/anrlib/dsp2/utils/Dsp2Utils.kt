/*
 * Extension and top-level helpers for dsp2 flows. They apply a back button behaviour to an
 * activity, test an intent's launched-from-history flag, wipe every dsp2 store, and read the
 * stores to tell whether a payment or consent entry is in progress.
 */
package com.evvetia.commons.android.anrlib.dsp2.utils

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour
import com.evvetia.commons.android.anrlib.dsp2.ConsentStorage
import com.evvetia.commons.android.anrlib.dsp2.Dsp2Storage
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage
import com.evvetia.commons.android.anrlib.utils.DeepLinkUtils

fun FragmentActivity?.setActivityBackButtonBehaviour(backButtonBehaviour: AccessibleBackButtonBehaviour.BackButtonBehaviour) {
    // An activity that is null or does not implement AccessibleBackButtonBehaviour is silently
    // ignored.
    if (this != null && this is AccessibleBackButtonBehaviour) {
        (this as AccessibleBackButtonBehaviour).setBehaviour(backButtonBehaviour)
    }
}

fun Intent.isLaunchFromHistory(): Boolean {
    // Masking the flags means other set bits do not affect the result.
    return this.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
}

fun clearDsp2LocalData() {
    ConsentStorage.instance.clear()
    PaymentStorage.instance.clear()
    Dsp2Storage.clear()
    DeepLinkUtils.instance.clear()
}

fun isStet1_4_2(): Boolean {
    return Dsp2Storage.stetVersion == Dsp2Storage.StetVersion.VERSION_1_4_2
}

/**
 * The payment check runs first, and the consent check is skipped when it is true.
 */
fun startFromDSP2(): Boolean {
    return startFromDSP2Payment() || startFromDSP2Consent()
}

fun startFromDSP2Payment(): Boolean {
    // True only when PRid is neither empty nor the text null.
    return PaymentStorage.instance.PRid != "" && PaymentStorage.instance.PRid != "null"
}

fun startFromDSP2Consent(): Boolean {
    return ConsentStorage.instance.clientId != "" && ConsentStorage.instance.clientId != "null"
}

package com.evvetia.commons.android.anrlib.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopupCompat;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.ConfirmationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.InformationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fragments.ChangeMCodeByBiometryFragment;
import com.evvetia.commons.android.anrlib.fragments.ChangeMCodeFragment;
import com.evvetia.commons.android.anrlib.fragments.DialogLoginFragment;
import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentPreControlsFragment;
import com.evvetia.commons.android.anrlib.fragments.EnrollmentSecurityCodeFragment;
import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;

import io.didomi.sdk.a8;
import io.didomi.sdk.b6;
import io.didomi.sdk.r8;
import io.didomi.sdk.t0;
import io.didomi.sdk.t9;
import io.didomi.sdk.vb;
import io.didomi.sdk.vendors.ctv.TVPreferencesDialogActivity;

/**
 * Shared click listener: the index selects which target handler is invoked.
 */
public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * The index must match the runtime type of target for that case; a mismatch throws
     * ClassCastException on click, not at construction.
     */
    public final int index;
    public final Object target;

    public ClickActionDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its handler expects.
        switch (this.index) {
            case 0:
                InfoLayerFragment.onCloseButtonClick((InfoLayerFragment) this.target, view);
                return;
            case 1:
                RatePopupCompat.redirectStoreClick((RatePopupCompat) this.target, view);
                return;
            case 2:
                PaymentEnrollmentFragment.onBankcardClicked((PaymentEnrollmentFragment) this.target, view);
                return;
            case 3:
                PaymentSummaryFragment.navigateToPaymentError((PaymentSummaryFragment) this.target, view);
                return;
            case 4:
                ConfirmationEmpreinteFragment.onConfirmClick((ConfirmationEmpreinteFragment) this.target, view);
                return;
            case 5:
                InformationEmpreinteFragment.onFinishClicked((InformationEmpreinteFragment) this.target, view);
                return;
            case 6:
                ChangeMCodeByBiometryFragment.onValidateClick((ChangeMCodeByBiometryFragment) this.target, view);
                return;
            case 7:
                ChangeMCodeFragment.handleAbortClick((ChangeMCodeFragment) this.target, view);
                return;
            case 8:
                DialogLoginFragment.onMCodeConnexionClick((DialogLoginFragment) this.target, view);
                return;
            case 9:
                EditProfileFragment.saveFromButton((EditProfileFragment) this.target, view);
                return;
            case 10:
                EnrollmentPreControlsFragment.startCurrentDeviceEnrollment((EnrollmentPreControlsFragment) this.target, view);
                return;
            case 11:
                EnrollmentSecurityCodeFragment.onValidateButtonClick((EnrollmentSecurityCodeFragment) this.target, view);
                return;
            case 12:
                // The target here is an activity rather than a fragment.
                CheckEspace.onAccessErrorDisconnect((FragmentActivity) this.target, view);
                return;
            case 13:
                a8.g((a8) this.target, view);
                return;
            case 14:
                b6.f((b6) this.target, view);
                return;
            case 15:
                r8.i((r8) this.target, view);
                return;
            case 16:
                t0.n((t0) this.target, view);
                return;
            case 17:
                t9.t((t9) this.target, view);
                return;
            case 18:
                vb.h((vb) this.target, view);
                return;
            // Any index outside 0 to 18, including a negative one, lands here and needs a
            // TVPreferencesDialogActivity target.
            default:
                TVPreferencesDialogActivity.v((TVPreferencesDialogActivity) this.target, view);
                return;
        }
    }
}

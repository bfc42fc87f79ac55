package com.evvetia.commons.android.anrlib.dialog.popups;

import android.view.View;

import androidx.fragment.app.t;

import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.dsp2.popups.ChinesePaymentPopup;
import com.evvetia.commons.android.anrlib.fingerprint.views.ActivationEmpreinteImpossible;
import com.evvetia.commons.android.anrlib.fingerprint.views.InformationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fragments.BiometryActivationFragment;
import com.evvetia.commons.android.anrlib.fragments.ChangeMCodeFragment;
import com.evvetia.commons.android.anrlib.fragments.DialogLoginFragment;
import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.multidevice.views.ListDevicesFragment;
import com.evvetia.commons.android.anrlib.multidevice.views.QrCodeFragment;
import com.evvetia.commons.android.anrlib.premieracces.PremierAccesEtape1Fragment;
import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;

import io.didomi.sdk.a8;
import io.didomi.sdk.b6;
import io.didomi.sdk.f5;
import io.didomi.sdk.i9;
import io.didomi.sdk.lb;
import io.didomi.sdk.t0;
import io.didomi.sdk.t9;

/** Routes a click to the handler selected by {@code kind}. */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The kind fixes which handler runs and what type target must be. A target of the wrong
        // type throws ClassCastException only when the view is clicked.
        switch (this.kind) {
            // Kinds 0 to 12 go to this library's screens, and kinds 13 and up go to io.didomi.sdk
            // classes.
            case 0:
                MCodeErrorPopup.onRedirectionClick((MCodeErrorPopup) this.target, view);
                return;
            case 1:
                ConsentEnrollmentFragment.onEnrollmentClick((ConsentEnrollmentFragment) this.target, view);
                return;
            case 2:
                ChinesePaymentPopup.onPopupButtonClick((ChinesePaymentPopup) this.target, view);
                return;
            case 3:
                ActivationEmpreinteImpossible.onYesClick((ActivationEmpreinteImpossible) this.target, view);
                return;
            case 4:
                InformationEmpreinteFragment.onYesClicked((InformationEmpreinteFragment) this.target, view);
                return;
            case 5:
                BiometryActivationFragment.onOpenCguClicked((BiometryActivationFragment) this.target, view);
                return;
            case 6:
                ChangeMCodeFragment.handleValidateClick((ChangeMCodeFragment) this.target, view);
                return;
            case 7:
                DialogLoginFragment.onFingerprintClick((DialogLoginFragment) this.target, view);
                return;
            case 8:
                EditProfileFragment.hideKeyboardAndSave((EditProfileFragment) this.target, view);
                return;
            case 9:
                ListDevicesFragment.deleteUserAndDisconnect((ListDevicesFragment) this.target, view);
                return;
            case 10:
                QrCodeFragment.onBackButtonClicked((QrCodeFragment) this.target, view);
                return;
            case 11:
                PremierAccesEtape1Fragment.onContinueClick((PremierAccesEtape1Fragment) this.target, view);
                return;
            case 12:
                // Kind 12 casts target to t, not to a fragment class from this library.
                CheckEspace.onTechnicalErrorDisconnect((t) this.target, view);
                return;
            case 13:
                a8.k((a8) this.target, view);
                return;
            case 14:
                b6.g((b6) this.target, view);
                return;
            case 15:
                f5.g((f5) this.target, view);
                return;
            case 16:
                i9.f((i9) this.target, view);
                return;
            case 17:
                lb.f((lb) this.target, view);
                return;
            case 18:
                t0.m((t0) this.target, view);
                return;
            // Kind 19 and every unlisted value, negatives included, go to t9. There is no no-op
            // branch, so any int runs some handler.
            default:
                t9.u((t9) this.target, view);
                return;
        }
    }

    /**
     * Nothing here checks the pairing. Callers must match kind with a target of the type that its
     * case casts to.
     */
    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

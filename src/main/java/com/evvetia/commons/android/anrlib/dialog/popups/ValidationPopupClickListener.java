package com.evvetia.commons.android.anrlib.dialog.popups;

import android.view.View;

import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.Desactiver1EmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.InvitationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fragments.EditProfileFragment;
import com.evvetia.commons.android.anrlib.fragments.ObtenirCodesFragment;

import io.didomi.sdk.a8;
import io.didomi.sdk.j5;
import io.didomi.sdk.t0;
import io.didomi.sdk.ua;
import io.didomi.sdk.vendors.ctv.TVPreferencesDialogActivity;

/** Routes a click to the handler selected by {@code kind}. */
public final class ValidationPopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Nothing checks that target matches kind. The pairing is tested only by the cast in onClick.
     */
    public ValidationPopupClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to the type its handler takes, so a mismatch throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                ValidationCrossCanalPopup.onValidateClick((ValidationCrossCanalPopup) this.target, view);
                return;
            case 1:
                ConsentEnrollmentFragment.onBankcardClick((ConsentEnrollmentFragment) this.target, view);
                return;
            case 2:
                // Kind 2 calls PaymentSummaryFragment itself, unlike DialogClickListener, whose
                // non-zero kinds go to its AccountAdapter.
                PaymentSummaryFragment.onValidateClick((PaymentSummaryFragment) this.target, view);
                return;
            case 3:
                Desactiver1EmpreinteFragment.onNoClick((Desactiver1EmpreinteFragment) this.target, view);
                return;
            case 4:
                InvitationEmpreinteFragment.onAbandonClicked((InvitationEmpreinteFragment) this.target, view);
                return;
            case 5:
                EditProfileFragment.onAvatarSelected((EditProfileFragment) this.target, view);
                return;
            case 6:
                ObtenirCodesFragment.onDisconnectClick((ObtenirCodesFragment) this.target, view);
                return;
            // Kinds 7 to 10 and the default route to io.didomi.sdk classes.
            case 7:
                a8.l((a8) this.target, view);
                return;
            case 8:
                j5.e((j5) this.target, view);
                return;
            case 9:
                t0.k((t0) this.target, view);
                return;
            case 10:
                ua.g((ua) this.target, view);
                return;
            // Kind 11 and every unlisted value, negatives included, call
            // TVPreferencesDialogActivity.s.
            default:
                TVPreferencesDialogActivity.s((TVPreferencesDialogActivity) this.target, view);
                return;
        }
    }
}

/*
 * Updates the payment summary screen for one step of the accounts flow. With index 0 it writes the
 * payment's recurrence into the frequency row; with any other index it closes the fragment's
 * progress dialog.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.Periodicity;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryAccountsRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryAccountsRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Only index 0 shows the payment's frequency, when it has a periodicity. Every other index,
        // negative or large included, dismisses the loader after the accounts request.
        switch (this.action) {
            case 0:
                // Reads the periodicity from the fragment's stored validations response. A null
                // periodicity leaves the frequency row untouched, so the row keeps whatever text
                // and visibility it already had.
                Periodicity periodicity = this.fragment.getPaymentValidationsResponse().getPeriodicity();
                if (periodicity != null) {
                    // The switch expression has no default, so it compiles only while these eight
                    // cases cover every Periodicity constant; a new constant needs its own label
                    // here. The chosen label is formatted into payment_frequency_operation and
                    // parsed with HtmlCompat in compact mode, so markup in that resource is
                    // rendered, not shown.
                    String frequency = switch (periodicity) {
                        case DAIL -> this.fragment.getString(R.string.quotidien);
                        case WEEK -> this.fragment.getString(R.string.hebdomadaire);
                        case TOWK -> this.fragment.getString(R.string.quinzaine);
                        case MNTH -> this.fragment.getString(R.string.mensuel);
                        case TOMN -> this.fragment.getString(R.string.bimestriel);
                        case QUTR -> this.fragment.getString(R.string.trimestriel);
                        case SEMI -> this.fragment.getString(R.string.semestriel);
                        case YEAR -> this.fragment.getString(R.string.annuel);
                    };
                    ((AppCompatTextView) this.fragment.getView().findViewById(R.id.frequencyOperation)).setText(
                            HtmlCompat.fromHtml(
                                    this.fragment.getString(R.string.payment_frequency_operation, frequency),
                                    HtmlCompat.FROM_HTML_MODE_COMPACT));
                    ((AppCompatTextView) this.fragment.getView().findViewById(R.id.frequencyOperation)).setVisibility(View.VISIBLE);
                }
                return;
            default:
                this.fragment.getProgressDialog().dismiss();
                return;
        }
    }
}

/*
 * Shows the screen after confirmation, for the POST_CONFIRMATION step. onActivityCreated sets the
 * info text by service, then shows or hides the home, disconnect and website buttons according to
 * the enrollmentMandatory feature state. It then overrides those choices when the deep-link
 * process type is CONSENT. Clicks map each button id to one action: quit, disconnect, open the
 * login recovery page, or reopen the stored consent URI.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvetia.anrlib.core.model.Feature;
import com.evvetia.anrlib.core.utils.featureflipping.FeatureFlippingUtils;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.dsp2.ConsentStorage;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DeepLinkUtils;
import com.evvetia.commons.android.anrlib.utils.FeatureFlippingHelper;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class EnrollmentPostConfirmationFragment extends ANRFragment implements View.OnClickListener {

    /**
     * Permet de retourner une {@link EnrollmentPostConfirmationFragment}
     *
     * @param eventBus
     * @return
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        ANRFragment fragment = new EnrollmentPostConfirmationFragment();
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupTitle(EnrollmentStep.POST_CONFIRMATION);

        // The enrollment manager and view are used without null checks, so this needs both to
        // exist.
        EnrollmentManager.Service service = getEnrollmentManager().getService();

        View fragmentView = getView();
        TextView infosTextView = fragmentView.findViewById(R.id.text_enrollment_qrcode_infos);
        // The default text is always set first and is replaced only when the service equals
        // PAYLIB.
        infosTextView.setText(getString(R.string.anr_step2_infos_DEFAULT));
        if (service.equals(EnrollmentManager.Service.PAYLIB)) {
            infosTextView.setText(getString(R.string.anr_step2_infos_PAYLIB));
        }

        Button returnHome = fragmentView.findViewById(R.id.return_home_btn);
        Button sDeconnecter = fragmentView.findViewById(R.id.se_deconnecter);
        Button redirectionSite = fragmentView.findViewById(R.id.redirection_site);
        Button goToWebToDeepLinkBankCard = fragmentView.findViewById(R.id.goToWebBtn);

        returnHome.setOnClickListener(this);
        sDeconnecter.setOnClickListener(this);
        redirectionSite.setOnClickListener(this);
        goToWebToDeepLinkBankCard.setOnClickListener(this);

        // NOW makes the home button INVISIBLE (it keeps its space) and shows disconnect and site;
        // any other state, null included, does the reverse.
        Feature.FeatureState enrollmentMandatory = FeatureFlippingHelper.enrollmentMandatory(FeatureFlippingUtils.getFeaturesFromSharedPreferences(getContext()));
        if (Feature.FeatureState.NOW.equals(enrollmentMandatory)) {
            returnHome.setVisibility(View.INVISIBLE);
            sDeconnecter.setVisibility(View.VISIBLE);
            redirectionSite.setVisibility(View.VISIBLE);
        } else {
            returnHome.setVisibility(View.VISIBLE);
            sDeconnecter.setVisibility(View.INVISIBLE);
            redirectionSite.setVisibility(View.INVISIBLE);
        }

        // CONSENT overrides the earlier choices: the info box and web button appear, disconnect
        // and site become GONE, and home is shown. For example, NOW together with CONSENT leaves
        // only the home and web buttons.
        switch (DeepLinkUtils.Companion.getInstance().getProcessType()) {
            case CONSENT:
                getView().findViewById(R.id.boxInfo).setVisibility(View.VISIBLE);
                goToWebToDeepLinkBankCard.setVisibility(View.VISIBLE);
                sDeconnecter.setVisibility(View.GONE);
                redirectionSite.setVisibility(View.GONE);
                returnHome.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These are separate ifs rather than else-ifs, but a click has one id, so at most one
        // action runs.
        if (id == R.id.return_home_btn) {
            quit();
        }
        if (id == R.id.se_deconnecter) {
            ApplicationUtils.disconnect(getActivity());
        }
        if (id == R.id.redirection_site) {
            // Intent to browser to go to the login page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.full_url_siteweb) + getString(R.string.recover_login_url))));
        }
        if (id == R.id.goToWebBtn) {
            // The process type is read again at click time. Only CONSENT opens the original URI
            // from ConsentStorage in a viewing intent; other types do nothing.
            switch (DeepLinkUtils.Companion.getInstance().getProcessType()) {
                case CONSENT:
                    startActivity(new Intent(Intent.ACTION_VIEW, ConsentStorage.Companion.getInstance().getOriginalUri()));
                    break;
                default:
                    // Nothing to do
                    break;
            }
        }
    }

    /**
     * Permet de retourner une view.
     */

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Création de la view du fragment
        return StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_qrcode_post);
    }
}

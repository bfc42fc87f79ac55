/*
 * Shows the mandatory-enrollment screen and offers three ways on: start enrollment with the codes
 * the user already has, open the screen for obtaining codes, or disconnect. The fields are filled
 * by newInstance, and the instance is retained. jaiMesCodes builds an EnrollmentManager on each
 * tap and hands it an EnrollmentCallback. When the caller supplied none, it uses a default
 * callback that reports success through the AuthenticationManager only if the device holds a seed
 * for the access code, and disconnects in every other outcome. onCreateView wires the buttons and
 * disables the activity's back, menu and disconnect controls.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvetia.commons.android.anrlib.AccessibleBackButtonBehaviour;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.EnrollmentCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.http.model.OauthToken;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.AuthenticationMode;
import com.evvetia.mobile.component.security.model.User;

import org.greenrobot.eventbus.EventBus;

public class EnrolementObligatoireFragment extends ANRFragment {

    /**
     * Layout id of the container that receives both the codes screen and the fragments driven by
     * EnrollmentManager.
     */
    private int fragmentContainer;
    private AuthenticationManager authenticationManager;
    private EventBus eventBus;
    /**
     * May be null from newInstance; once jaiMesCodes fills it with the default callback, later
     * taps reuse that same object.
     */
    private EnrollmentCallback callback;
    /**
     * Replaced on every jaiMesCodes call; the error callback's locked-access branch reads this
     * field when it fires, not when it is built.
     */
    private EnrollmentManager enrollmentManager;

    // ---------------------------------------------------
    // factory
    // ---------------------------------------------------
    public static EnrolementObligatoireFragment newInstance(AuthenticationManager authenticationManager, int fragmentContainer, EventBus eventBus, EnrollmentCallback callback) {
        EnrolementObligatoireFragment anrFragment = new EnrolementObligatoireFragment();
        anrFragment.fragmentContainer = fragmentContainer;
        anrFragment.authenticationManager = authenticationManager;
        anrFragment.eventBus = eventBus;
        anrFragment.callback = callback;
        // Retained, so these fields, which are kept outside the arguments, survive configuration
        // changes.
        anrFragment.setRetainInstance(true);
        return anrFragment;
    }

    // ---------------------------------------------
    // Callbacks
    // ---------------------------------------------
    public void jaiMesCodes() {

        // Builds an error callback, builds a default enrollment callback if none exists, then
        // creates a fresh manager and starts either the SMS flow or start(false, true), depending
        // on ApplicationUtils.isAbei.
        final AnrLibContext anrLibContext = this.authenticationManager.getAnrLibContext();

        // The account-locked and four enrollment or login errors show a dialog and disconnect once
        // the user answers yes; locked access instead goes straight to finalisation.
        AnrLibErrorCallback errorCallback = new AnrLibErrorCallback(getActivity(), getFragmentManager()) {

            private void showErrorAndQuit(String title, CharSequence message) {
                super.showError(title, message, new YesNoCallback() {
                    @Override
                    public void onYes() {
                        ApplicationUtils.disconnect(EnrolementObligatoireFragment.this.getActivity());
                    }
                });
            }

            @Override
            public void onEnrollmentTooManyDevicesEnrolled(String title, CharSequence message) {
                showErrorAndQuit(title, message);
            }

            @Override
            public void onEnrollmentPending(String title, CharSequence message) {
                showErrorAndQuit(title, message);
            }

            @Override
            public void onEnrollmentSeedNotFound(String title, CharSequence message) {
                showErrorAndQuit(title, message);
            }

            @Override
            public void onLoginAlreadyEnrolled(String title, CharSequence message) {
                showErrorAndQuit(title, message);
            }

            @Override
            public void onAccountLocked(String title, CharSequence message) {
                showErrorAndQuit(title, message);
            }

            @Override
            public void onLockedAcces(String title, CharSequence message) {
                // The manager is assigned further down in this method, before either start call,
                // so it exists once the manager can report errors.
                enrollmentManager.onFinalisationEnrollment();
            }

        };

        // The error callback above only takes effect here. A callback given to newInstance, or one
        // built on an earlier tap, is kept as it is, together with the context it captured.
        if (callback == null) {
            callback = new EnrollmentCallback(errorCallback) {

                @Override
                public void onFinalisationEnrollment() {
                    //on s'est inscrit au travers de l'enrôlement obligatoire
                    String clientId = anrLibContext.getCodeAcces();
                    // The context's token is refreshed from the current security session before it
                    // is read, so onSuccess receives the session's token.
                    anrLibContext.setOauthToken(AndroidSecurityLib.getSession().getOauthToken());
                    OauthToken oauthToken = anrLibContext.getOauthToken();
                    User applicationId = null;
                    AuthenticationMode userId = null;

                    //On vérifie toujours que l'appareil possède une graine
                    boolean abort = true;
                    if (clientId != null) {
                        if (EnrollmentManager.getANRService().hasSeedDevice(clientId)) {
                            abort = false;
                        }
                    }
                    if (abort) {
                        ApplicationUtils.disconnect(EnrolementObligatoireFragment.this.getActivity());
                    } else {
                        // The last two arguments are passed as null.
                        authenticationManager.getAuthenticationCallback().onSuccess(clientId, oauthToken, applicationId, userId);
                    }
                }

                @Override
                public void onQuit() {
                    // The parent handling runs first, and then the user is disconnected; cancel
                    // and device revocation below follow the same order.
                    super.onQuit();
                    ApplicationUtils.disconnect(EnrolementObligatoireFragment.this.getActivity());
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    ApplicationUtils.disconnect(EnrolementObligatoireFragment.this.getActivity());
                }

                @Override
                public void onDeviceRevoked(String message) {
                    super.onDeviceRevoked(message);
                    ApplicationUtils.disconnect(EnrolementObligatoireFragment.this.getActivity());
                }

            };
        }

        // The manager is given the AuthenticationManager's event bus, not this fragment's eventBus
        // field.
        enrollmentManager = new EnrollmentManager(getActivity(), anrLibContext, getFragmentManager(), this.fragmentContainer, EnrollmentManager.Service.DEFAULT, this.authenticationManager.getEventBus(), this.authenticationManager.getProfilePresentationConfiguration(), this.callback);

        if (ApplicationUtils.isAbei(getContext())) {
            enrollmentManager.startSms();
        }
        else {
            enrollmentManager.start(false, true);
        }
    }


    public void obtenirDesCodes() {

        // The codes screen takes this one's place in the same container, tagged with its canonical
        // class name; the back-stack entry lets popping return here.
        ObtenirCodesFragment f = ObtenirCodesFragment.newInstance(this.eventBus);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(this.fragmentContainer, f, f.getClass().getCanonicalName());

        //history
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // ---------------------------------------------------
    // Fragment
    // ---------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated under AnrLibTheme; the options text only gets a boxed background when isAbei is
        // true.
        View fragmentView = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrolement_obligatoire);

        TextView optsTextView = fragmentView.findViewById(R.id.anrlib_opts_text);

        if (ApplicationUtils.isAbei(getContext())) {
            optsTextView.setBackgroundResource(R.drawable.box_background);
        }

        // The title comes from the mandatory-enrollment step.
        setupTitle(EnrollmentStep.MANDATORY_ENROLLMENT);

        Button jeVaisAvoirMescodes = fragmentView.findViewById(R.id.jai_mes_codes);
        jeVaisAvoirMescodes.setOnClickListener(view -> jaiMesCodes());

        Button obtenirDesCodes = fragmentView.findViewById(R.id.obtenir_mes_codes);
        obtenirDesCodes.setOnClickListener(view -> obtenirDesCodes());

        Button seDeconnecter = fragmentView.findViewById(R.id.se_deconnecter);
        seDeconnecter.setOnClickListener(view -> seDeconnecter());

        // Back is disabled only when the hosting activity implements
        // AccessibleBackButtonBehaviour; the activity's menu and disconnect buttons are hidden
        // regardless, leaving this screen's own buttons.
        if (getActivity() instanceof AccessibleBackButtonBehaviour) {
            ((AccessibleBackButtonBehaviour) getActivity()).setBehaviour(AccessibleBackButtonBehaviour.BackButtonBehaviour.DISABLED);
        }

        ApplicationUtils.setMenuBtnVisibility(getActivity(),View.GONE);
        ApplicationUtils.setDisconnectBtnVisibility(getActivity(),View.GONE);

        return fragmentView;
    }

    public void seDeconnecter() {
        // Same disconnect used by the failure paths of the callbacks above.
        ApplicationUtils.disconnect(getActivity());
    }
}

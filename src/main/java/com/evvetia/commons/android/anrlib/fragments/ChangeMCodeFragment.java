/*
 * Screen where an already enrolled user types the current MCode, a new one and its confirmation,
 * each exactly five characters long. A text watcher on each field updates that field's validity
 * flag and background, then calls validateForm, which enables the validate button only when all
 * three flags are true. A validate click hides the keyboard and checks enrollment through the
 * AuthenticationManager singleton. If enrolled, it builds the EnrollmentManager once, at step
 * CHANGE_MCODE, and hands both codes to customiseMcode; if not, it shows an info dialog. Abort
 * goes to the YesNoCallback taken from the arguments, or finishes the activity when there is none.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.EnrollmentCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.mobile.component.security.model.SecuChannel;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Fragment permettant de changer le MCode d'un utilisateur déjà enrôlé
 */
public class ChangeMCodeFragment extends ANRFragment {

    /**
     * Argument key for a Parcelable YesNoCallback; onCreateView reads it, and when it is absent
     * the callback stays null and abort finishes the activity instead.
     */
    public static final String CALLBACK_BUNDLE_KEY = "CALLBACK_BUNDLE_KEY";
    /**
     * Exact length a field must have to count as filled; only String.length is checked, never the
     * characters, so any five characters pass.
     */
    private static final int MCODE_LENGTH = 5;

    EditText currentMcodeEditText;
    EditText newMcodeEditText;
    EditText confirmMcodeEditText;

    /**
     * Written only by the three text watchers and read by validateForm; the validate button is
     * enabled only while all three are true.
     */
    private boolean isCurrentMcodeValid;
    private boolean isNewMcodeValid;
    private boolean isConfirmMcodeValid;

    private TextView currentMcodeError;
    private TextView newMcodeError;
    private TextView confirmMcodeError;

    private Button validateButton;
    private Button abortButton;

    // La callback lors du clic sur annuler
    private YesNoCallback callback;
    /**
     * Created on the first validate click and kept afterwards; getEnrollmentManager returns null
     * until then.
     */
    private EnrollmentManager enrollmentManager;

    public ChangeMCodeFragment() {
        this.callback = null;
    }

    /**
     * Permet de lancer le changement de mcode
     */
    private void changeMcode() {
        // Both codes are read straight from the fields at click time, not from the validity flags.
        String currentMcode = currentMcodeEditText.getText().toString();
        String newMcode = newMcodeEditText.getText().toString();

        // When not enrolled, only an info dialog with a plain AnrLibErrorCallback is shown and no
        // manager is created.
        if (isEnrolled()) {
            createEnrollmentManager();
            // Argument order is new code first, then current code, with the MCODE channel and the
            // abort callback.
            customiseMcode(newMcode, currentMcode, SecuChannel.MCODE, callback);
        } else {
            DialogHelper.showInfo(getActivity().getSupportFragmentManager(), getString(R.string.anr_info), getString(R.string.change_mcode_need_enrolment), new AnrLibErrorCallback(getActivity().getApplicationContext(), getActivity().getSupportFragmentManager()));
        }
    }

    private void createEnrollmentManager() {
        new AnrLibErrorCallback(getActivity(), getFragmentManager()) {
            @Override
            public void onDismiss() {
                if (ChangeMCodeFragment.this.getActivity() != null) {
                    ChangeMCodeFragment.this.getActivity().onBackPressed();
                } else {
                    super.onDismiss();
                }
            }
        };
        // The error callback receives this fragment with its activity and fragment manager, and is
        // wrapped by the enrollment callback below.
        ChangeMCodeErrorCallback errorCallback = new ChangeMCodeErrorCallback(this, getActivity(), getFragmentManager());
        // Cancel, device revoked and quit each run the base behaviour, then disconnect the
        // activity through ApplicationUtils; finalisation only logs and does not call super.
        EnrollmentCallback enrollmentCallback = new EnrollmentCallback(errorCallback) {
            @Override
            public void onCancel() {
                super.onCancel();
                ApplicationUtils.disconnect(ChangeMCodeFragment.this.getActivity());
            }

            @Override
            public void onDeviceRevoked(String deviceId) {
                super.onDeviceRevoked(deviceId);
                ApplicationUtils.disconnect(ChangeMCodeFragment.this.getActivity());
            }

            @Override
            public void onQuit() {
                super.onQuit();
                ApplicationUtils.disconnect(ChangeMCodeFragment.this.getActivity());
            }

            @Override
            public void onFinalisationEnrollment() {
                Timber.Forest.d("ChangeMcode - onFinalisationEnrollment", new Object[0]);
            }
        };

        // Only the first call builds the manager and sets its step; later clicks reuse it, so the
        // callbacks built above on those calls are never passed to a manager.
        if (getEnrollmentManager() == null) {
            // The manager is tied to container R.id.fragment_change_mcode, the DEFAULT service,
            // the event bus from ApplicationUtils and the profile presentation configuration from
            // AuthenticationManager.
            setEnrollmentManager(new EnrollmentManager(getActivity(), AuthenticationManager.getInstance().getAnrLibContext(), getFragmentManager(),
                    R.id.fragment_change_mcode, EnrollmentManager.Service.DEFAULT, ApplicationUtils.getEventBusFromAuthenticationManager(), AuthenticationManager.getInstance().getProfilePresentationConfiguration(), enrollmentCallback));

            getEnrollmentManager().setCurrentStep(EnrollmentStep.CHANGE_MCODE);
        }
    }

    /**
     * Permet de gérer les boutons
     */
    private void handleButtons() {
        // Needs the buttons found by initVariablesUI first, otherwise these calls throw a
        // NullPointerException.
        validateButton.setOnClickListener(this::onValidateClick);
        abortButton.setOnClickListener(this::onAbortClick);
    }

    /**
     * Permet de gérer la saisie dans les différents champs
     */
    private void handleEditText() {
        currentMcodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reset first so every path that does not reach the success branch leaves the flag
                // false.
                isCurrentMcodeValid = false;

                // Example: "1234" gives a neutral background and flag false; "12345" hides the
                // error, shows the correct background, sets the flag and moves focus to the
                // new-code field.
                if (s.toString().length() == MCODE_LENGTH) {
                    setCurrentMcodeError("");
                    currentMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    isCurrentMcodeValid = true;
                    newMcodeEditText.requestFocus();
                } else {
                    currentMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    isCurrentMcodeValid = false;
                }

                validateForm();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // unused
            }
        });

        newMcodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                isNewMcodeValid = false;

                // Example: new "12345" with confirm empty marks new valid and focuses confirm;
                // confirm "12345" then marks both valid; confirm "12346" marks both backgrounds
                // incorrect and shows the mismatch message under confirm.
                if (s.toString().length() == MCODE_LENGTH) {
                    // Vérification des deux mcode
                    if (StringUtils.isNotBlank(confirmMcodeEditText.getText().toString())) {
                        // Exact, case-sensitive string equality between the two entries.
                        if (s.toString().equals(confirmMcodeEditText.getText().toString())) {
                            setNewMcodeError("");
                            newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                            setConfirmMcodeError("");
                            confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));

                            isNewMcodeValid = true;
                            isConfirmMcodeValid = true;
                        } else {
                            setNewMcodeError("");
                            newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
                            setConfirmMcodeError(getResources().getString(R.string.mcode_not_equals));
                            confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
                        }
                    } else {
                        // With no confirmation yet, the new code is accepted on length alone.
                        setNewMcodeError("");
                        newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                        isNewMcodeValid = true;
                        confirmMcodeEditText.requestFocus();
                    }
                } else {
                    // Any length other than five resets to the neutral background, but the error
                    // texts are left as they are.
                    newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    isNewMcodeValid = false;
                }

                validateForm();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // unused
            }
        });

        confirmMcodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                isConfirmMcodeValid = false;

                // Mirrors the new-code watcher, except that when the new field is blank nothing
                // changes: the flag stays false and the background and focus stay as they are.
                if (s.toString().length() == MCODE_LENGTH) {
                    // Vérification des deux mcode
                    if (StringUtils.isNotBlank(newMcodeEditText.getText().toString())) {
                        if (s.toString().equals(newMcodeEditText.getText().toString())) {
                            setConfirmMcodeError("");
                            confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                            setNewMcodeError("");
                            newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));

                            isConfirmMcodeValid = true;
                            isNewMcodeValid = true;
                        } else {
                            // On mismatch only the confirm error text is shown; the new field gets
                            // the incorrect background but its error text is not touched.
                            setConfirmMcodeError(getResources().getString(R.string.mcode_not_equals));
                            confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
                            newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
                        }
                    }
                } else {

                    confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    isConfirmMcodeValid = false;
                }

                validateForm();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // unused
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // unused
            }
        });
    }

    /**
     * Permet d'initialiser les variables UI
     */
    private void initVariablesUI(View view) {
        // Views come from the fragment_change_mcode layout; this must run before handleButtons and
        // handleEditText, which use these fields.
        currentMcodeEditText = (EditText) view.findViewById(R.id.change_mcode_current_mcode_input);
        newMcodeEditText = (EditText) view.findViewById(R.id.change_mcode_new_mcode_input);
        confirmMcodeEditText = (EditText) view.findViewById(R.id.change_mcode_confirm_mcode_input);

        currentMcodeError = (TextView) view.findViewById(R.id.change_mcode_current_mcode_error);
        newMcodeError = (TextView) view.findViewById(R.id.change_mcode_new_mcode_error);
        confirmMcodeError = (TextView) view.findViewById(R.id.change_mcode_confirm_mcode_error);

        validateButton = (Button) view.findViewById(R.id.change_mcode_validate_button);
        abortButton = (Button) view.findViewById(R.id.change_mcode_abort_button);
    }

    /**
     * Enrollment is checked for the access code held by the library context of the
     * AuthenticationManager singleton.
     */
    private boolean isEnrolled() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        return authenticationManager.isEnrolled(authenticationManager.getAnrLibContext().getCodeAcces());
    }

    /**
     * Permet de gérer le clic de validation
     *
     * @param view Le bouton
     */
    private void onValidateClick(View view) {
        // The keyboard is hidden before changeMcode, which may show a dialog or start enrollment.
        KeyboardUtils.hideKeyboard(getActivity());

        changeMcode();
    }

    /**
     * Permet de gérer le clic d'annulation
     *
     * @param view Le bouton
     */
    private void onAbortClick(View view) {
        // A supplied callback takes precedence and only onNo is called, with no keyboard hiding or
        // finishing; with no callback and no attached activity, the click does nothing.
        if (callback != null) {
            callback.onNo();
        } else if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
            getActivity().finish();
        }
    }

    /**
     * Permet d'obtenir une nouvelle instance de ChangeMCodeFragment comportant le bus passé en paramètre
     *
     * @param eventBus Le bus souhaité
     * @return Une nouvelle instance de ChangeMCodeFragment
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        // setRetainInstance(true) keeps this instance across activity recreation, so the flags,
        // callback and enrollment manager survive a rotation; the bus is stored through
        // ANRFragment.setEventBus.
        ChangeMCodeFragment fragment = new ChangeMCodeFragment();
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Positionne l'erreur sur la saisie de confirmation du mcode
     *
     * @param message Le message d'erreur
     */
    private void setConfirmMcodeError(String message) {
        // A blank message, whether empty or only whitespace, clears the text and hides the view
        // with GONE; the watchers pass "" to hide it.
        if (StringUtils.isNotBlank(message)) {
            confirmMcodeError.setText(message);
            confirmMcodeError.setVisibility(View.VISIBLE);
        } else {
            confirmMcodeError.setText("");
            confirmMcodeError.setVisibility(View.GONE);
        }
    }

    /**
     * Positionne l'erreur sur la saisie de l'ancien mcode
     *
     * @param message Le message d'erreur
     */
    private void setCurrentMcodeError(String message) {
        // Same rule as for the confirm error; the watchers only ever call this with "", so this
        // error is only ever hidden.
        if (StringUtils.isNotBlank(message)) {
            currentMcodeError.setText(message);
            currentMcodeError.setVisibility(View.VISIBLE);
        } else {
            currentMcodeError.setText("");
            currentMcodeError.setVisibility(View.GONE);
        }
    }

    /**
     * Positionne l'erreur sur la saisie du nouveau mcode
     *
     * @param message Le message d'erreur
     */
    private void setNewMcodeError(String message) {
        // Same rule; the watchers only pass "" here, and the mismatch message always goes to the
        // confirm field.
        if (StringUtils.isNotBlank(message)) {
            newMcodeError.setText(message);
            newMcodeError.setVisibility(View.VISIBLE);
        } else {
            newMcodeError.setText("");
            newMcodeError.setVisibility(View.GONE);
        }

    }

    /**
     * Permet de valider le formulaire
     */
    private void validateForm() {

        // Called at the end of every watcher, so the button state always follows the latest edit
        // in any field.
        if (isCurrentMcodeValid && isNewMcodeValid && isConfirmMcodeValid) {
            validateButton.setEnabled(true);
        } else {
            validateButton.setEnabled(false);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_change_mcode, container, false);

        // Le callback
        if (getArguments() != null) {
            // The callback is replaced only when the argument holds a non-null Parcelable under
            // CALLBACK_BUNDLE_KEY.
            if (getArguments().getParcelable(CALLBACK_BUNDLE_KEY) != null) {
                callback = getArguments().getParcelable(CALLBACK_BUNDLE_KEY);
            }
        }

        // Order matters: the views must be found before the listeners are attached to them.
        initVariablesUI(view);
        handleButtons();
        handleEditText();

        return view;
    }

    /**
     * Overrides the ANRFragment accessor; it returns null until the first validate click reaches
     * createEnrollmentManager.
     */
    @Override
    public EnrollmentManager getEnrollmentManager() {
        return enrollmentManager;
    }

    public void setEnrollmentManager(EnrollmentManager enrollmentManager) {
        this.enrollmentManager = enrollmentManager;
    }
}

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
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.security.model.SecuChannel;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Ecran de changement de m-code
 * 
 */
public class ChangeMCodeByBiometryFragment extends ANRFragment {

	/**
	 * Bundle key under which newInstance stores the secret key; changeMcode reads it back.
	 */
	private static final String SECRET_KEY = "SECRET_KEY";

	/**
	 * Only exactly 5 characters count as a complete code; any other length leaves the field
	 * neutral and the button disabled.
	 */
	private static final int MCODE_LENGTH = 5;

	/** Champs nouveau mcode utilisateur */
	EditText newMcodeEditText;

	/** Champs mcode de confirmation */
	EditText confirmMcodeEditText;

	/**
	 * TextView de gestion des erreurs saisie du nouveau code
	 */
	private TextView newMcodeError;

	/**
	 * TextView de gestion des erreurs de la saisie du mcode de confirmation
	 */
	private TextView confirmMcodeError;

	/** Bouton de validation */
	private Button validateButton;

	/** Bouton d'abandon */
	private Button abortButton;

	/**
	 * Indique la validité dee new m code
	 */
	private boolean isNewMcodeValid;

	/**
	 * Indique la validité de la confirmation du m-code
	 */
	private boolean isConfirmMcodeValid;

	private EnrollmentManager enrollmentManager;


	@SuppressWarnings("boxing")
	@Override
	public View onCreateView(@NotNull
	final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// L'appel à cette ligne est obligatoire pour définir le thème du
		// composant
		final View rootView = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
				R.style.AnrLibTheme, R.layout.fragment_change_mcode_by_biometry);
		// Must run before handleButtons and handleEditText, which use the views it looks up.
		initVariablesUI(rootView);
		handleButtons();
		handleEditText();
		return rootView;
	}

	/**
	 * Factory method permettant l'instanciation du fragment
	 */
	public static ANRFragment newInstance(final EventBus eventBus, final String secretKey) {

		final ChangeMCodeByBiometryFragment fragment = new ChangeMCodeByBiometryFragment();

		fragment.setEventBus(eventBus);
		// The instance is kept across configuration changes, so the enrollmentManager field
		// survives and createEnrollmentManager builds it only once.
		fragment.setRetainInstance(true);

		final Bundle args = new Bundle();
		args.putString(SECRET_KEY, secretKey);
		fragment.setArguments(args);


		return fragment;
	}

	/**
	 * Initialisation des variables UI
	 *
	 * @param rootView
	 */
	private void initVariablesUI(View rootView) {

		this.newMcodeEditText = (EditText) rootView.findViewById(R.id.change_mcode_new_mcode_input);
		this.confirmMcodeEditText = (EditText) rootView.findViewById(R.id.change_mcode_confirm_mcode_input);
		this.newMcodeError = (TextView) rootView.findViewById(R.id.change_mcode_new_mcode_error);
		this.confirmMcodeError = (TextView) rootView.findViewById(R.id.change_mcode_confirm_mcode_error);
		this.validateButton = (Button) rootView.findViewById(R.id.change_mcode_validate_button);
		this.abortButton = (Button) rootView.findViewById(R.id.change_mcode_abort_button);

	}

	/**
	 * Gestion des actions sur les boutons
	 */
	private void handleButtons() {
		// OnClick sur validation
		this.validateButton.setOnClickListener(view -> {
			KeyboardUtils.hideKeyboard(getActivity());
			changeMcode();
		});
		// OnClick sur abort
		this.abortButton.setOnClickListener(view -> {
			if (getActivity() != null) {
				KeyboardUtils.hideKeyboard(getActivity());
				getActivity().finish();
			}
		});
	}

	/**
	 * Gestion des saisie pour les edittexts de la fenêtre
	 */
	private void handleEditText() {
		// Gestion du textchangelistener
		this.newMcodeEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable authEditable) {
				// Cleared first so that any branch which does not set it to true leaves the new
				// code invalid.
				isNewMcodeValid = false;
				if (!(authEditable.toString().length()
						== MCODE_LENGTH)) { // si le nombre de caractères rentrés n'est pas celui attendu
					newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
					isNewMcodeValid = false;
				} else {
					// A complete new code is checked against the confirmation only once the
					// confirmation has content.
					if (StringUtils.isNotBlank(confirmMcodeEditText
							.getText()
							.toString())) { // verification que l'autre mcode n'est pas vide
						if (authEditable.toString()
								.equals(confirmMcodeEditText.getText().toString())) { // verification que les mcodes sont identiques
							setNewMcodeError("");
							newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
							setConfirmMcodeError("");
							confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
							isNewMcodeValid = true;
							isConfirmMcodeValid = true;
						} else {
							// The mismatch is shown under the confirmation field only, but both
							// fields get the error background.
							setNewMcodeError("");
							newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
							setConfirmMcodeError(getResources().getString(R.string.mcode_not_equals));
							confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
						}
					} else {
						// With no confirmation yet, the new code alone is marked valid; the button
						// stays disabled because the confirmation flag is still false.
						setNewMcodeError("");
						newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
						isNewMcodeValid = true;
					}
				}
				// Runs after every edit, so the button always reflects the current pair of flags.
				validateForm();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// no-op
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// no-op
			}
		});

		this.confirmMcodeEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable authEditable) {
				// Unlike the new-code listener, a complete confirmation with a blank new code
				// changes nothing here beyond clearing this flag.
				isConfirmMcodeValid = false;
				if (!(authEditable.toString().length() == MCODE_LENGTH)) { // si le nombre de caractères rentrés n'est pas celui attendu
					confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
					isConfirmMcodeValid = false;
				} else {
					if (StringUtils.isNotBlank(newMcodeEditText
							.getText()
							.toString())) { // verification que l'autre mcode n'est pas vide
						if (authEditable.toString()
								.equals(newMcodeEditText.getText().toString())) { // verification que les mcodes sont identiques
							setConfirmMcodeError("");
							confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
							setNewMcodeError("");
							newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
							isConfirmMcodeValid = true;
							isNewMcodeValid = true;
						} else {
							setConfirmMcodeError(getResources().getString(R.string.mcode_not_equals));
							confirmMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
							// isNewMcodeValid keeps its value, but the cleared confirmation flag
							// is enough to disable the button.
							newMcodeEditText.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
						}
					}
				}
				validateForm();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// no-op
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// no-op
			}
		});
	}

	/**
	 * Modification du code
	 */
	private void changeMcode() {

		// Falls back to an empty string when the fragment was created without arguments or without
		// the key.
		String secretKey = "";
		Bundle args = getArguments();
		if ( (args != null) && (args.containsKey(SECRET_KEY))) {
			secretKey = args.getString(SECRET_KEY);
		}

		// The button is only enabled when both fields are equal, so reading the new field is
		// enough.
		final String mcode = this.newMcodeEditText.getText().toString();

		if (isEnrolled()) {// si le device est enrolé
			// on créé un enrolmentManager un peu spécial
			createEnrollmentManager();
			// on renseigne le code d'accès avec l'ancien moyen de sécurité
			this.customiseMcode(mcode, secretKey, SecuChannel.BIOMETRY, null);

		} else {// si le device n'est pas enrolé, il n'a rien à faire là
			// Uses getActivity() without a null check; this path is only reached from the validate
			// button while the fragment is shown.
			DialogHelper.showInfo(getActivity().getSupportFragmentManager(), getString(R.string.anr_info),
					getString(R.string.change_mcode_need_enrolment),
					new AnrLibErrorCallback(getActivity().getApplicationContext(), getActivity().getSupportFragmentManager()));
		}
	}

	/**
	 * Cree l'enrolment manager si necessaire
	 */
	private void createEnrollmentManager() {

		// créé les différent callback
		final AnrLibErrorCallback parentErrorCallback = new AnrLibErrorCallback(getActivity(), getFragmentManager()) {
			@Override
			public void onDismiss() {
				// Navigates back while still attached; once detached, falls back to the default
				// dismissal.
				if (ChangeMCodeByBiometryFragment.this.getActivity() != null) {
					ChangeMCodeByBiometryFragment.this.getActivity().onBackPressed();
				} else {
					super.onDismiss();
				}
			}
		};
		final ChangeMCodeByBiometryErrorCallback errorCallback = new ChangeMCodeByBiometryErrorCallback(this, getActivity(), getFragmentManager(), parentErrorCallback);
		// Cancel, revocation and quit all run the default handling first, then disconnect.
		final EnrollmentCallback enrollmentCallback = new EnrollmentCallback(errorCallback){
			@Override
			public void onCancel() {
				super.onCancel();
				ApplicationUtils.disconnect(ChangeMCodeByBiometryFragment.this.getActivity());
			}

			@Override
			public void onDeviceRevoked(String accessKey) {
				super.onDeviceRevoked(accessKey);
				ApplicationUtils.disconnect(ChangeMCodeByBiometryFragment.this.getActivity());
			}

			@Override
			public void onQuit() {
				super.onQuit();
				ApplicationUtils.disconnect(ChangeMCodeByBiometryFragment.this.getActivity());
			}
			@Override
			public void onFinalisationEnrollment() {
				// Finalisation only logs; it neither navigates nor disconnects.
				Timber.d("ChangeMcode - onFinalisationEnrollment");
			}
		};

		// Callbacks are built on every call, but only the first call uses them; later clicks reuse
		// the existing manager and its step.
		if(getEnrollmentManager() == null) {
			setEnrollmentManager(new EnrollmentManager(
					getActivity(),
					AuthenticationManager.getInstance().getAnrLibContext(),
					getFragmentManager(),
					R.id.fragment_change_mcode,
					EnrollmentManager.Service.DEFAULT,
					ApplicationUtils.getEventBusFromAuthenticationManager(),
					AuthenticationManager.getInstance().getProfilePresentationConfiguration(),
					enrollmentCallback));
			// met à jour l'enrolment manager
			getEnrollmentManager().setCurrentStep(EnrollmentStep.CHANGE_MCODE);
		}
	}

	/**
	 * Gestion des messages d'erreur
	 *
	 * @param confirmMcodeError
	 *            message d'erreur
	 */
	private void setConfirmMcodeError(final String confirmMcodeError) {

		// A blank message hides the view with GONE so it takes no layout space.
		if (StringUtils.isNotBlank(confirmMcodeError)) {
			this.confirmMcodeError.setText(confirmMcodeError);
			this.confirmMcodeError.setVisibility(View.VISIBLE);
		} else {
			this.confirmMcodeError.setText("");
			this.confirmMcodeError.setVisibility(View.GONE);
		}

	}

	/**
	 * Gestion des messages d'erreur
	 *
	 * @param newMcodeError
	 *            message d'erreur
	 */
	private void setNewMcodeError(final String newMcodeError) {

		if (StringUtils.isNotBlank(newMcodeError)) {
			this.newMcodeError.setText(newMcodeError);
			this.newMcodeError.setVisibility(View.VISIBLE);
		} else {
			this.newMcodeError.setText("");
			this.newMcodeError.setVisibility(View.GONE);
		}

	}

	/**
	 * Verification si le device est enrolé
	 *
	 * @return true si le device est enrolé
	 */
	private boolean isEnrolled() {
		final AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
		// Enrollment is checked for the access code held in the library context.
		return authenticationManager.isEnrolled(authenticationManager.getAnrLibContext().getCodeAcces());
	}

	/**
	 * Validation du button du formulaire
	 */
	private void validateForm() {

		// Enabled only when both codes are complete and identical.
		this.validateButton.setEnabled((this.isNewMcodeValid) && (this.isConfirmMcodeValid));

	}

	@Override
	public EnrollmentManager getEnrollmentManager() {
		return enrollmentManager;
	}

	public void setEnrollmentManager(EnrollmentManager enrollmentManager) {
		this.enrollmentManager = enrollmentManager;
	}

}

package com.evvetia.commons.android.anrlib.fragments;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;

import org.apache.commons.lang.StringUtils;

/**
 * Routes enrollment errors. Locks show an error, then disconnect on confirmation. Bad secret and
 * SMI show a dialog whose dismissal goes to the parent callback. Wrong information marks both
 * fields and keeps the user on the screen.
 */
class ChangeMCodeByBiometryErrorCallback extends AnrLibErrorCallback {
	private final AnrLibErrorCallback onBadSecretCallback;
	/**
	 * Package-private so DisconnectYesCallback can reach the fragment's activity.
	 */
	final ChangeMCodeByBiometryFragment fragment;

	public ChangeMCodeByBiometryErrorCallback(ChangeMCodeByBiometryFragment f, Context context, FragmentManager fragmentManager, AnrLibErrorCallback parentErrorCallback) {
		super(context, fragmentManager);
		fragment = f;
		onBadSecretCallback = parentErrorCallback;
	}

	@Override
	public void onAccountLocked(final String title, final CharSequence message) {
		// Ignored once the fragment is detached; the dialog is posted to the UI thread because it
		// touches views.
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new MCodeMessageRunnable(this, title, message, 0));
		}
	}

	@Override
	public void onBadSecret(final String title, final CharSequence message) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(() -> showErrorDialog(title, message, onBadSecretCallback));
		}
	}

	@Override
	public void onBadSecretLastTry(final String title, final CharSequence message) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(() -> showErrorDialog(title, message, onBadSecretCallback));
		}
	}

	@Override
	public void onEnrollmentWrongInformation(final String title, final CharSequence message) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new MCodeErrorRunnable(this, title, message, 0));
		}
	}

	@Override
	public void onLockedAcces(final String title, final CharSequence message) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(() -> showErrorAndQuit(title, message));
		}
	}

	@Override
	public void onSMI(final String title, final CharSequence message) {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(() -> showErrorDialog(title, message, onBadSecretCallback));
		}
	}

	private void showErrorDialog(final String title, final CharSequence message, final AnrLibErrorCallback callback) {
		// A blank title is replaced with the generic error title; the message must not be null.
		final String theTitle = StringUtils.isBlank(title) ? fragment.getString(R.string.popup_error_title) : title;
		DialogHelper.showError(fragment.getFragmentManager(), theTitle, message.toString(), callback);
	}

	private void showWrongInformation(final String title, final CharSequence message) {
		// show an error, but continue
		fragment.newMcodeEditText.setBackground(fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
		fragment.confirmMcodeEditText.setBackground(fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
		// Passes itself, not the parent callback, so dismissing this dialog does not trigger the
		// parent's back navigation.
		showErrorDialog(title, message, this);
	}

	private void showErrorAndQuit(final String title, final CharSequence message) {
		// Uses the inherited dialog with a yes callback that disconnects the user.
		super.showError(title, message, new DisconnectYesCallback(this));
	}

	static void showEnrollmentWrongInformation(ChangeMCodeByBiometryErrorCallback callback, String title, CharSequence message) {
		callback.showWrongInformation(title, message);
	}

	static void quitOnAccountLocked(ChangeMCodeByBiometryErrorCallback callback, String title, CharSequence message) {
		callback.showErrorAndQuit(title, message);
	}
}

package com.evvetia.commons.android.anrlib.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.StringUtils;

import timber.log.Timber;

/**
 * Définir une action sur une erreur
 *
 */

public class AnrLibErrorCallback implements Parcelable {

    /**
     * The context supplies default title strings and the fragment manager hosts every dialog. Both
     * are also handed to the callback made in the three-argument showError.
     */
    private FragmentManager fragmentManager;
    private Context context;

    /**
     * Constructor
     *
     * @param context
     * @param fragmentManager
     */
    public AnrLibErrorCallback(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    private void showErrorBankcard(String title, CharSequence message) {

        // A null title falls back to a resource. login_error_title is used here and in the
        // two-argument showError, error_title for a locked account, and popup_error_title for the
        // enrollment, locked-access and callback paths.
        if (title == null) {
            title = context.getResources().getString(R.string.login_error_title);
        }
        // make html
        CharSequence htmlMessage = StringUtils.ensureHtml(message);

        // The message goes through StringUtils.ensureHtml before display.
        DialogHelper.showBankCardError(fragmentManager, title, htmlMessage,
                this);


    }

    public void onAccountLocked(String title, CharSequence message) {

        if (title == null) {
            title = context.getResources().getString(R.string.error_title);
        }

        // A failure to show the dialog is logged and swallowed, so the caller continues with no
        // dialog shown.
        DialogFragment dialog = PopupDialogFragment
                .newInstance(title, message, PopupDialogFragment.ButtonType.FINISH, this);
        try {
            dialog.show(fragmentManager, "ErrorDialog");
        } catch (Exception e) {

            Timber.Forest.e("while showing dialog");
            Timber.e(e);
        }
    }

    /**
     * Needs an enrollment mode in the shared context, since equals is called on it. Bank card
     * enrollment gets its own dialog; every other mode gets the generic one.
     */
    public void onBadSecret(String title, CharSequence message) {

        // si card
        if (AuthenticationManager.getInstance().getAnrLibContext().getEnrollmentMode()
                .equals(EnrollmentMode.BANKCARD)) {
            showErrorBankcard(title, message);
        } else {

            showError(title, message);

        }

    }

    /**
     * Shows exactly what onBadSecret shows; the last try is not told apart here.
     */
    public void onBadSecretLastTry(String title, CharSequence message) {

        // si card
        if (AuthenticationManager.getInstance().getAnrLibContext().getEnrollmentMode()
                .equals(EnrollmentMode.BANKCARD)) {
            showErrorBankcard(title, message);
        } else {

            showError(title, message);

        }
    }

    /**
     * Pré requis en attente, si nécessaire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onEnrollmentPending(String title, CharSequence message) {
        if (title == null) {
            title = context.getResources().getString(R.string.popup_error_title);
        }

        DialogHelper.showErrorFinish(fragmentManager, title, message, this);
    }

    /**
     * Soft token non trouvé
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onEnrollmentSeedNotFound(String title, CharSequence message) {
        if (title == null) {
            title = context.getResources().getString(R.string.popup_error_title);
        }

        DialogHelper.showErrorFinish(fragmentManager, title, message, this);
    }

    /**
     * L'accés a été verrouillé, rien à faire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onLockedAcces(String title, CharSequence message) {
        if (title == null) {
            title = context.getResources().getString(R.string.popup_error_title);
        }
        // bouton "secondary" pour l'ABEI, "primary" sinon
        DialogHelper.ButtonColor buttonColor = DialogHelper.ButtonColor.PRIMARY;
        // ABEI gets the secondary button colour, every other application the primary one.
        if (ApplicationUtils.isAbei(context)) {
            buttonColor = DialogHelper.ButtonColor.SECONDARY;
        }

        DialogHelper.showErrorFinish(fragmentManager, title, message, buttonColor, this);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * rien à faire si modale
     */
    public void onDismiss() {

    }

    /**
     * Erreur trop de soft token enrolés
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onEnrollmentTooManyDevicesEnrolled(String title, CharSequence message) {
        // These handlers pass the title through, so a null title takes the login_error_title
        // default in showError.
        showError(title, message);
    }

    /**
     * Erreur code d'accès et/ou topaze , rien à faire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onEnrollmentWrongInformation(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Erreur Login deja enrolé
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onLoginAlreadyEnrolled(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Rien à faire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onLoginError(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Rien à faire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onLoginErrorTopaze(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Erreur de code d'accès
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onPasswordWrongInformation(String title, CharSequence message) {

        // si abei
        if (ApplicationUtils.isAbei(context)) {
            // Only ABEI shows the given title and message. The password popup used otherwise
            // ignores both.
            showError(title, message);
        } else {
            DialogHelper.showPasswordErrorPopup(fragmentManager, this);
        }

    }

    /**
     * indique que l'opération s'est bien passée
     */
    public void onSuccess() {

    }

    /**
     * Basculer vers la saisie du code d'accès
     */
    public void onSwitchToPassword() {

    }

    /**
     * Erreur de TOTP
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onTotpBlocked(String title, CharSequence message) {
        showError(title, message);

    }

    /**
     * Erreur de TOTP
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onTotpLastTry(String title, CharSequence message) {
        showError(title, message);

    }

    /**
     * Erreur de TOTP
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onTotpWrongMCode(String title, CharSequence message) {
        showError(title, message);

    }

    /**
     * Rien à faire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onWrongInformation(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Rien à faire
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onWrongInformationLastChance(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Erreur par défaut
     *
     * @param title   le titre de la popup
     * @param message le message de la popup
     */
    public void onSMI(String title, CharSequence message) {
        showError(title, message);
    }

    /**
     * Afficher un message d'erreur
     *
     * @param title
     * @param message
     */
    public void showError(String title, CharSequence message) {

        if (title == null) {
            title = context.getResources().getString(R.string.login_error_title);
        }
        // make html
        CharSequence htmlMessage = StringUtils.ensureHtml(message);

        DialogHelper.showError(fragmentManager, title, htmlMessage, this);
    }

    /**
     * Afficher un message d'erreur avec callback
     *
     * @param title
     * @param message
     * @param yesNoCallback
     */
    public void showError(String title, CharSequence message, YesNoCallback yesNoCallback) {

        // Unlike the two-argument form, this one does not pass the message through ensureHtml.
        if (title == null) {
            title = context.getResources().getString(R.string.popup_error_title);
        }
        CharSequence htmlMessage = message;

        // Whenever the dialog calls onDismiss on this callback, yesNoCallback.onYes() runs, so
        // yesNoCallback must not be null.
        DialogHelper
                .showError(fragmentManager, title, htmlMessage, new AnrLibErrorCallback(context,
                        fragmentManager) {
                    @Override
                    public void onDismiss() {
                        yesNoCallback.onYes();
                    }
                });

    }

    /**
     * Nothing is written, so the context and fragment manager cannot travel through a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AnrLibErrorCallback createFromParcel(Parcel source) {
            // A callback can never be rebuilt from a parcel; only array creation is supported.
            throw new UnsupportedOperationException();
        }

        @Override
        public AnrLibErrorCallback[] newArray(int size) {
            return new AnrLibErrorCallback[size];
        }
    };
}

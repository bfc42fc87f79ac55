/*
 * Static helpers that build a popup fragment through its factory, often make it non-cancelable,
 * show it on the given fragment manager under a fixed tag, and return it. Exceptions from show are
 * logged through Timber and swallowed, so callers get the instance back even when it never reached
 * the screen. Most helpers wrap PopupDialogFragment with a ButtonType chosen per method. Others
 * wrap dedicated popup classes, a loading dialog, or an info layer drawn over a darkened
 * screenshot of the current view.
 */
package com.evvetia.commons.android.anrlib.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dialog.EditInfoCallback;
import com.evvetia.commons.android.anrlib.dialog.InfoLayerFragment;
import com.evvetia.commons.android.anrlib.dialog.LoadingDialog;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment.ButtonType;
import com.evvetia.commons.android.anrlib.dialog.popups.FingerprintAddedPopup;
import com.evvetia.commons.android.anrlib.dialog.popups.LeaveApplicationPopup;
import com.evvetia.commons.android.anrlib.dialog.popups.MCodeErrorPopup;
import com.evvetia.commons.android.anrlib.dialog.popups.PasswordErrorPopup;
import com.evvetia.commons.android.anrlib.dialog.popups.ValidationCrossCanalPopup;
import com.evvetia.commons.android.anrlib.dialog.popups.legacy.MCodeErrorPopupLegacy;
import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopup;
import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopupCompat;
import com.evvetia.servau.securityapi.shared.rest.Summary;

import timber.log.Timber;

public class DialogHelper {
	
	/**
	 * Passed to PopupDialogFragment.newInstance; PRIMARY is the default everywhere except
	 * showRedirection and showErrorFinish, which take the colour from the caller.
	 */
	public enum ButtonColor {
		PRIMARY,
		SECONDARY
	}

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private DialogHelper() {
        // Rien
    }

    /**
     * Same flow as showYesNoDialog, but with ButtonType.OPEN_APP and the packages string forwarded
     * to the factory; it also shares the "YesNoDialog" tag.
     */
    public static PopupDialogFragment showOpenAppDialog(FragmentManager frag, String subject, String extra, YesNoCallback callback, String packages) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, callback, ButtonType.OPEN_APP, packages);
        // With setCancelable(false), back press and outside touches do not dismiss the dialog, so
        // it closes only through its own buttons.
        mDialog.setCancelable(false);
        try {
            // show commits a fragment transaction and can throw, for example after the host's
            // state is saved; the error is logged and the unshown instance is still returned.
            mDialog.show(frag, "YesNoDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    public static PopupDialogFragment showYesNoDialog(FragmentManager frag, String subject, String extra, YesNoCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, callback, ButtonType.YESNO);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "YesNoDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * Non-cancelable CONFIRM_CANCEL dialog under its own "ConfirmCancelDialog" tag, logged in two
     * Timber calls on failure.
     */
    public static PopupDialogFragment showConfirmCancelDialog(FragmentManager frag, String subject, String extra, YesNoCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, callback, ButtonType.CONFIRM_CANCEL);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "ConfirmCancelDialog");
        } catch (Exception e) {
            Timber.e("while showing dialog");
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Uses the factory overload that takes an EditInfoCallback; the current value goes where other
     * helpers pass the extra text.
     */
    public static PopupDialogFragment showModifyValueDialog(FragmentManager frag, String subject, String value, EditInfoCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, value, ButtonType.MODIFY_VALUE, ButtonColor.PRIMARY, callback);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "ModifyValueDialog");
        } catch (Exception e) {
            Timber.e("while showing dialog");
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * The extra is a CharSequence, so styled text can be passed through; the button colour comes
     * from the caller.
     */
    public static PopupDialogFragment showRedirection(FragmentManager frag, String subject, CharSequence extra, ButtonColor btnColor, AnrLibErrorCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, ButtonType.REDIRECTION, btnColor, callback);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e("while showing dialog");
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Non-cancelable info dialog with a caller-chosen button type, tagged "InfoDialog".
     */
    public static PopupDialogFragment showInfo(FragmentManager frag, String subject, CharSequence extra, ButtonType buttonType, AnrLibErrorCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, buttonType, ButtonColor.PRIMARY, callback);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "InfoDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * Defaults the button to CLOSE.
     */
    public static PopupDialogFragment showInfo(FragmentManager frag, String subject, CharSequence extra, AnrLibErrorCallback callback) {
        return showInfo(frag, subject, extra, ButtonType.CLOSE, callback);
    }

    /**
     * Unlike showInfo, this never calls setCancelable, so the fragment keeps whatever
     * cancelability it already has.
     */
    public static PopupDialogFragment showError(FragmentManager frag, String subject, CharSequence extra, ButtonType buttonType, AnrLibErrorCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, buttonType, ButtonColor.PRIMARY, callback);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * Same result as calling the overload above with ButtonType.CLOSE, written out instead of
     * delegated.
     */
    public static PopupDialogFragment showError(FragmentManager frag, String subject, CharSequence extra, AnrLibErrorCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, ButtonType.CLOSE, ButtonColor.PRIMARY, callback);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * Only a shortcut for showRedirection with the PRIMARY colour.
     */
    public static PopupDialogFragment showRedirectionWeb(FragmentManager frag, String subject, CharSequence extra, AnrLibErrorCallback callback) {
        return showRedirection(frag, subject, extra, ButtonColor.PRIMARY, callback);
    }

    /**
     * Delegates to the coloured overload with PRIMARY.
     */
    public static PopupDialogFragment showErrorFinish(FragmentManager frag, String subject, CharSequence extra, AnrLibErrorCallback callback) {
        return showErrorFinish(frag, subject, extra, ButtonColor.PRIMARY, callback);
    }

    /**
     * FINISH button, non-cancelable, tagged "ErrorDialog" like the other error helpers.
     */
    public static PopupDialogFragment showErrorFinish(FragmentManager frag, String subject, CharSequence extra, ButtonColor color, AnrLibErrorCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, ButtonType.FINISH, color, callback);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e("while showing dialog");
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * RETRY button under the shared "ErrorDialog" tag; cancelability is left unchanged.
     */
    public static PopupDialogFragment showBankCardError(FragmentManager frag, String subject, CharSequence extra, AnrLibErrorCallback callback) {
        PopupDialogFragment mDialog = PopupDialogFragment.newInstance(subject, extra, ButtonType.RETRY, ButtonColor.PRIMARY, callback);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /** Shows the loading dialog and returns it.
     * @param context context used to get the dialog
     * @return the loading dialog */
    public static ProgressDialog showLoadingDialog(Context context) {
        // Obtains the dialog from LoadingDialog.getInstance. Any exception from show is dropped
        // without logging, so the returned dialog may not be visible.
        LoadingDialog progressDialog = LoadingDialog.getInstance(context);
        try {
        	progressDialog.show();
        } catch (Exception e) {
            // Failures while showing are ignored
        }
        return progressDialog;
    }

	/**
	 * Builds the layer, sets a dimmed screenshot of rootView as its background, runs the
	 * callback's onCreate, then shows it.
	 */
	public static InfoLayerFragment showInfoLayer(View rootView, FragmentManager frag, CharSequence extra, InfoLayerFragment.Callback callback) {
        InfoLayerFragment mDialog = InfoLayerFragment.newInstance(extra, callback);
        // This runs outside the try, so a view that is not laid out yet (zero width or height)
        // makes bitmap creation throw to the caller. A darken value of 64 scales each colour
        // channel by 64/255, so 200 becomes about 50.
        Bitmap bitmap = ImageUtils.darken(ImageUtils.takeScreenshot(rootView), 64);
        // Resources.getSystem() supplies the display metrics for the drawable; this avoids needing
        // an app Context here.
        mDialog.setCustomBackground(new BitmapDrawable(Resources.getSystem(), bitmap));
        try {
            // onCreate runs before show and inside the try, so if it throws, the error is logged
            // and the layer is never shown.
            if (null != callback) {
                callback.onCreate();
            }
            mDialog.show(frag, "InfoLayerFragment");
        } catch (Exception e) {
            Timber.e("while showing dialog");
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Kotlin companion factory; the popup is made non-cancelable before being shown.
     */
    public static FingerprintAddedPopup showFingerprintAddedPopup(FragmentManager frag, YesNoCallback callback) {
        FingerprintAddedPopup mDialog = FingerprintAddedPopup.Companion.newInstance(callback);
        mDialog.setCancelable(false);
        try {
            mDialog.show(frag, "FingerprintAddedPopup");
        } catch (Exception e) {
            Timber.e("while showing dialog");
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Tagged "ErrorDialog" like the PopupDialogFragment errors, with default cancelability.
     */
    public static MCodeErrorPopup showMCodeErrorPopup(FragmentManager frag, AnrLibErrorCallback callback) {
        MCodeErrorPopup mDialog = MCodeErrorPopup.Companion.newInstance(callback);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * Same pattern as showMCodeErrorPopup, for the password error popup.
     */
    public static PasswordErrorPopup showPasswordErrorPopup(FragmentManager frag, AnrLibErrorCallback callback) {
        PasswordErrorPopup mDialog = PasswordErrorPopup.Companion.newInstance(callback);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * Takes the framework android.app.FragmentManager rather than the androidx one used by the
     * other helpers.
     */
    public static MCodeErrorPopupLegacy showMCodeErrorPopupLegacy(android.app.FragmentManager frag, AnrLibErrorCallback callback) {
        MCodeErrorPopupLegacy mDialog = MCodeErrorPopupLegacy.Companion.newInstance(callback);
        try {
            mDialog.show(frag, "ErrorDialog");
        } catch (Exception e) {
            Timber.e(e, "while showing dialog");
        }
        return mDialog;
    }

    /**
     * The tag argument goes to the factory, not to show; the fragment tag is always
     * "ValidationCrossCanalPopup". This popup is cancelable.
     */
    public static ValidationCrossCanalPopup showValidationCrossCanalPopup(FragmentManager frag, String tag, Summary summary, YesNoCallback callback) {
        ValidationCrossCanalPopup mDialog = ValidationCrossCanalPopup.Companion.newInstance(tag, summary, callback);
        mDialog.setCancelable(true);
        try {
            mDialog.show(frag, "ValidationCrossCanalPopup");
        } catch (Exception e) {
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Cancelable; failures are logged without a message.
     */
    public static RatePopup showRatePopup(FragmentManager frag, int rating, String value, String message) {
        RatePopup mDialog = RatePopup.Companion.newInstance(rating, value, message);
        mDialog.setCancelable(true);
        try {
            mDialog.show(frag, "RatePopup");
        } catch (Exception e) {
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Framework FragmentManager variant; any lookup by tag must use the exact string
     * "RatePopupCommpat".
     */
    public static RatePopupCompat showRatePopupCompat(android.app.FragmentManager frag, int rating, String value, String message) {
        RatePopupCompat mDialog = RatePopupCompat.Companion.newInstance(rating, value, message);
        mDialog.setCancelable(true);
        try {
            mDialog.show(frag, "RatePopupCommpat");
        } catch (Exception e) {
            Timber.e(e);
        }
        return mDialog;
    }

    /**
     * Takes no callback and is cancelable, so dismissing it needs no caller handling.
     */
    public static LeaveApplicationPopup showLeaveApplicationPopup(FragmentManager frag) {
        LeaveApplicationPopup mDialog = LeaveApplicationPopup.Companion.newInstance();
        mDialog.setCancelable(true);
        try {
            mDialog.show(frag, "LeaveApplicationPopup");
        } catch (Exception e) {
            Timber.e(e);
        }
        return mDialog;
    }


}

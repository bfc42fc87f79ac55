/*
 * Shows a full-screen modal popup whose title, message, buttons and click behaviour all come from
 * its arguments bundle, which the newInstance factories fill. onCreateView reads the stored button
 * type name to label and show the validate and cancel buttons. It then wires listeners: one chosen
 * by type for the validate button, after which the yes/no, settings/close and edit-info installers
 * replace those listeners whenever their own callback is in the bundle. The static on...Click
 * handlers are what the listener classes call; each notifies its callback, if any, and then
 * dismisses through closeDialog. onStart finishes the window setup once the dialog exists.
 */
package com.evvetia.commons.android.anrlib.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.adapters.PopupClickListener;
import com.evvetia.commons.android.anrlib.adapters.PopupInfoClickListener;
import com.evvetia.commons.android.anrlib.adapters.RouterClickListener;
import com.evvetia.commons.android.anrlib.adapters.YesNoClickListener;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.fingerprint.views.InvitationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fragments.BiometryActivationFragment;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper.ButtonColor;
import com.evvetia.commons.android.anrlib.utils.StringUtils;

import java.util.List;

public class PopupDialogFragment extends DialogFragment {

    /**
     * Configuration of the button type
     */
    public enum ButtonType {
        /**
         * Each constant travels as its name() string under BUTTONTYPE and is turned back with
         * valueOf in onCreateView, so a stored name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        OK,
        CONTINUE,
        CLOSE,
        FINISH, // on click the user is disconnected
        YESNO,
        CONFIRM_CANCEL,
        MODIFY_VALUE,
        REDIRECTION,
        OPEN_APP,
        RETRY

    }

    /**
     * Keys of the private callback slots, used only by the factories and the listener installers;
     * the public keys below name the rest of the arguments.
     */
    private static final String YESNO_CALLBACK = "yesnocallback";
    private static final String EDITINFO_CALLBACK = "editinfocallback";
    private static final String SETTINGSCLOSE_CALLBACK = "settingsclosecallback";
    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String CALLBACK = "callback";
    public static final String BUTTONTYPE = "buttontype";
    public static final String BUTTONNAME = "buttonName";
    public static final String BUTTONCOLOR = "buttonColor";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Requesting no title has to happen before the window gets its content, which
        // DialogFragment adds later from the view built in onCreateView, so the freshly created
        // dialog is the point to do it.
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    /**
     * Linear scan of the given fragments comparing each tag with name; untagged fragments are
     * skipped. With tags [null, "a.B"] and name "a.B" the result is true, and an empty list gives
     * false.
     */
    private boolean isInBackStack(List<Fragment> fragments, String name) {
        for (int i = 0; i < fragments.size(); i++) {
            String tag = fragments.get(i).getTag();
            if (tag != null && tag.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false so the dialog window hosts the view; the cancel button
        // and the text field start hidden, and only the types below that need them show them
        // again.
        View dialog = inflater.inflate(R.layout.fragment_anrlib_error, container, false);
        Button buttonValidate = dialog.findViewById(R.id.error_validate);
        Button buttonCancel = dialog.findViewById(R.id.error_cancel);
        EditText modify = dialog.findViewById(R.id.edit_value);
        buttonCancel.setVisibility(View.GONE);
        modify.setVisibility(View.GONE);
        // Without arguments the popup falls back to a single Close button and a null message, and
        // the validate button still gets the router listener with a null callback.
        if (getArguments() != null) {
            // When arguments exist the type name must be present and valid, since valueOf throws
            // on a missing name; every factory stores it.
            switch (ButtonType.valueOf(getArguments().getString(BUTTONTYPE))) {
                case REDIRECTION:
                    buttonValidate.setText(getString(R.string.anr_redirection_site));
                    buttonCancel.setText(getString(R.string.se_deconnecter));
                    buttonCancel.setVisibility(View.VISIBLE);
                    break;
                case YESNO:
                    buttonValidate.setText(getString(R.string.oui));
                    buttonCancel.setText(getString(R.string.non));
                    buttonCancel.setVisibility(View.VISIBLE);
                    break;
                case CONFIRM_CANCEL:
                    buttonValidate.setText(getString(R.string.confirm));
                    buttonCancel.setText(getString(R.string.cancel));
                    buttonCancel.setVisibility(View.VISIBLE);
                    break;
                case MODIFY_VALUE:
                    buttonValidate.setText(getString(R.string.confirm));
                    buttonCancel.setText(getString(R.string.cancel));
                    buttonCancel.setVisibility(View.VISIBLE);
                    modify.setVisibility(View.VISIBLE);
                    // The filter checks each character the edit inserts, source positions start to
                    // end. One character that is neither a letter, a digit nor a space drops the
                    // whole insertion by returning an empty string, while null keeps it as typed.
                    // Pasting "ab-1" therefore adds nothing, and typing "ab 1" is kept.
                    modify.setFilters(new InputFilter[]{
                            (source, start, end, dstart, dend, dstartend) -> {
                                for (int i = start; i < end; i++) {
                                    char currentChar = source.charAt(i);
                                    if (!(currentChar == ' ' || Character.isLetterOrDigit(currentChar))) {
                                        return "";
                                    }
                                }
                                return null;
                            },
                    });
                    break;
                case CLOSE:
                    buttonValidate.setText(getString(R.string.close));
                    break;
                case CONTINUE:
                    buttonValidate.setText(getString(R.string.anr_continue_btn));
                    break;
                case FINISH:
                    buttonValidate.setText(getString(R.string.anr_finish_btn));
                    break;
                case RETRY:
                    buttonValidate.setText(getString(R.string.retry));
                    // Cancel was already hidden at the start, so RETRY shows the validate button
                    // alone.
                    buttonCancel.setVisibility(View.GONE);
                    break;
                case OPEN_APP:
                    // The label comes from BUTTONNAME, which only the five-argument yes/no factory
                    // stores; otherwise it is null and the button shows no text.
                    buttonValidate.setText(getArguments().getString(BUTTONNAME));
                    buttonCancel.setText(getString(R.string.close));
                    buttonCancel.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            buttonValidate.setText(getString(R.string.close));
        }
        // BUTTONCOLOR defaults to PRIMARY's name when absent, which is the case for both yes/no
        // factories; only SECONDARY changes the look, giving white text on the secondary
        // background.
        if (getArguments() != null && ButtonColor.valueOf(getArguments().getString(BUTTONCOLOR, ButtonColor.PRIMARY.name())).equals(
            ButtonColor.SECONDARY)) {
            buttonValidate.setTextColor(Color.WHITE);
            setSecondaryButton(buttonValidate);
        }
        CharSequence popupTitle = getArguments() != null ? getArguments().getCharSequence(TITLE) : null;
        TextView title = dialog.findViewById(R.id.error_title);
        // A null or empty title hides the title view, leaving a message-only popup.
        if (popupTitle != null && popupTitle.length() > 0) {
            title.setText(popupTitle);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        TextView popupMessage = dialog.findViewById(R.id.error_message);
        popupMessage.setText(getArguments() != null ? getArguments().getCharSequence(MESSAGE) : null);
        // The movement method lets links inside the message, including spans built by
        // Html.fromHtml in the factory, react to taps; the auto-link mask has the view also turn
        // matching plain text into links.
        popupMessage.setMovementMethod(LinkMovementMethod.getInstance());
        popupMessage.setAutoLinkMask(15);
        // Exactly one of these four installers sets the validate button's listener, chosen from
        // the same type name; the FINISH, REDIRECTION and RETRY installers read the arguments
        // without a null check, which the leading condition of their branch guarantees.
        if ((getArguments() != null) && (ButtonType.FINISH.equals(ButtonType.valueOf(getArguments().getString(BUTTONTYPE))))) {
            addFinishListeneners(dialog);
        } else if ((getArguments() != null) && (ButtonType.REDIRECTION.equals(ButtonType.valueOf(getArguments().getString(BUTTONTYPE))))) {
            addRedirectionListeneners(dialog);
        } else if ((getArguments() != null) && (ButtonType.RETRY.equals(ButtonType.valueOf(getArguments().getString(BUTTONTYPE))))) {
            addBankCardListeners(dialog);
        } else {
            addListeneners(dialog);
        }
        // These run after the type-based installer, so each one replaces the validate and cancel
        // listeners set above when its own callback is in the bundle; a popup built with a
        // YesNoCallback answers through that callback whatever its type. If several callbacks were
        // present, the later installer wins, edit-info last.
        addYesNoListeners(dialog);
        addSettingsCloseListeners(dialog);
        addEditInfoListeners(dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside the dialog don't close it.
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // The window fills the screen with a transparent background, so only the inflated
                // layout is drawn and the area around it stays see-through; the window check
                // guards against a dialog without a window.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
            }
        }
    }

    private void addListeneners(View dialog) {
        // Fallback for types without a dedicated installer; the callback is null with no
        // arguments, or when a yes/no or edit-info factory stored null under CALLBACK.
        AnrLibErrorCallback callback = getArguments() != null ? getArguments().getParcelable(CALLBACK) : null;
        Button continueButton = dialog.findViewById(R.id.error_validate);
        continueButton.setOnClickListener(new RouterClickListener(1, this, callback));
    }

    private void addFinishListeneners(View dialog) {
        AnrLibErrorCallback callback = getArguments().getParcelable(CALLBACK);
        Button ok = dialog.findViewById(R.id.error_validate);
        // Index 0 makes PopupActionClickListener call onFinishClick.
        ok.setOnClickListener(new PopupActionClickListener(this, callback, 0));
    }

    private void addRedirectionListeneners(View dialog) {
        final AnrLibErrorCallback callback = getArguments().getParcelable(CALLBACK);
        Button validate = dialog.findViewById(R.id.error_validate);
        validate.setOnClickListener(new PopupClickListener(1, this, callback));
        Button cancel = dialog.findViewById(R.id.error_cancel);
        // Index 1 makes PopupActionClickListener call onRedirectionCancelClick, which reports
        // onDismiss and closes.
        cancel.setOnClickListener(new PopupActionClickListener(this, callback, 1));
    }

    private void addBankCardListeners(View dialog) {
        final AnrLibErrorCallback callback = getArguments().getParcelable(CALLBACK);
        Button validate = dialog.findViewById(R.id.error_validate);
        // Used for RETRY popups; the cancel button stays hidden there, so only validate needs a
        // listener.
        validate.setOnClickListener(new PopupInfoClickListener(1, this, callback));
    }

    private void addYesNoListeners(View dialog) {
        final YesNoCallback callback = getArguments() != null ? getArguments().getParcelable(YESNO_CALLBACK) : null;
        // With no YesNoCallback stored, nothing is touched and the type-based listener stays in
        // place.
        if (callback != null) {
            Button validate = dialog.findViewById(R.id.error_validate);
            validate.setOnClickListener(new YesNoClickListener(1, this, callback));
            Button cancel = dialog.findViewById(R.id.error_cancel);
            // The dialog closes in finally, so it closes even if onNo throws; the exception is
            // passed to Timber.e.
            cancel.setOnClickListener(v -> {
                try {
                    callback.onNo();
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                } finally {
                    closeDialog();
                }
            });
        }
    }

    private void addEditInfoListeners(View dialog) {
        final EditInfoCallback callback = getArguments() != null ? getArguments().getParcelable(EDITINFO_CALLBACK) : null;
        if (callback != null) {
            final EditText modify = dialog.findViewById(R.id.edit_value);
            Button validate = dialog.findViewById(R.id.error_validate);
            validate.setOnClickListener(v -> {
                try {
                    // The field's current text is read at click time; for MODIFY_VALUE it has
                    // passed the input filter above, so it holds only letters, digits and spaces.
                    callback.onYes(modify != null ? modify.getText().toString() : "");
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                } finally {
                    closeDialog();
                }
            });
            Button cancel = dialog.findViewById(R.id.error_cancel);
            // Cancel goes through PopupInfoClickListener with index 2 here, where the yes/no and
            // settings cases use an inline lambda.
            cancel.setOnClickListener(new PopupInfoClickListener(2, this, callback));
        }
    }

    private void addSettingsCloseListeners(View dialog) {
        final SettingsCloseCallback callback = getArguments() != null ? getArguments().getParcelable(SETTINGSCLOSE_CALLBACK) : null;
        if (callback != null) {
            Button settings = dialog.findViewById(R.id.error_validate);
            // Settings goes through DialogClickListener with index 0, while close is handled
            // inline with the same log-and-close pattern as the other lambdas.
            settings.setOnClickListener(new DialogClickListener(0, this, callback));
            Button close = dialog.findViewById(R.id.error_cancel);
            close.setOnClickListener(v -> {
                try {
                    callback.onClose();
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                } finally {
                    closeDialog();
                }
            });
        }
    }

    /**
     * Single dismissal point shared by the lambdas and every static handler below.
     */
    private void closeDialog() {
        dismiss();
    }

    /**
     * The AnrLibErrorCallback handlers share one order: notify the callback if one exists, then
     * dismiss; a null callback still closes the popup.
     */
    public static void onRedirectionClick(PopupDialogFragment dialogFragment, AnrLibErrorCallback callback, View view) {
        if (callback != null) {
            callback.onSuccess();
        }
        dialogFragment.closeDialog();
    }

    public static void onRedirectionCancelClick(PopupDialogFragment dialogFragment, AnrLibErrorCallback callback, View view) {
        if (callback != null) {
            callback.onDismiss();
        }
        dialogFragment.closeDialog();
    }

    /**
     * Unlike onDismissClick, this also calls ApplicationUtils.disconnect with the hosting activity
     * after closing; it is what the FINISH button leads to.
     */
    public static void onFinishClick(PopupDialogFragment dialogFragment, AnrLibErrorCallback callback, View view) {
        if (callback != null) {
            callback.onDismiss();
        }
        dialogFragment.closeDialog();
        ApplicationUtils.disconnect(dialogFragment.getActivity());
    }

    public static void onDismissClick(PopupDialogFragment dialogFragment, AnrLibErrorCallback callback, View view) {
        if (callback != null) {
            callback.onDismiss();
        }
        dialogFragment.closeDialog();
    }

    /**
     * After closing, popBackStack() is called once for each of the two fragment tags found, so at most twice.
     * The fragment list is read again before the second check.
     */
    public static void onBankCardClick(PopupDialogFragment dialogFragment, AnrLibErrorCallback callback, View view) {
        if (callback != null) {
            callback.onDismiss();
        }
        dialogFragment.closeDialog();
        // getActivity() is null when the fragment isn't attached, and then no back-stack work is
        // done; the tags compared are canonical class names, so only fragments added with those
        // exact tags count.
        FragmentActivity activity = dialogFragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (dialogFragment.isInBackStack(fragmentManager.getFragments(), BiometryActivationFragment.class.getCanonicalName())) {
                fragmentManager.popBackStack();
            }
            if (dialogFragment.isInBackStack(fragmentManager.getFragments(), InvitationEmpreinteFragment.class.getCanonicalName())) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * These three wrap the callback in try/finally like the inline lambdas: any exception is
     * logged through Timber.e and the dialog is still closed.
     */
    public static void onSettingsClick(PopupDialogFragment dialogFragment, SettingsCloseCallback callback, View view) {
        try {
            callback.onSettings();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        } finally {
            dialogFragment.closeDialog();
        }
    }

    /**
     * Counterpart of the inline no handler in addYesNoListeners.
     */
    public static void onYesClick(PopupDialogFragment dialogFragment, YesNoCallback callback, View view) {
        try {
            callback.onYes();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        } finally {
            dialogFragment.closeDialog();
        }
    }

    /**
     * Counterpart of the inline validate handler in addEditInfoListeners, reporting onNo without
     * the entered text.
     */
    public static void onEditInfoNoClick(PopupDialogFragment dialogFragment, EditInfoCallback callback, View view) {
        try {
            callback.onNo();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        } finally {
            dialogFragment.closeDialog();
        }
    }

    /**
     * Same as the five-argument error factory, with the primary button color.
     */
    public static PopupDialogFragment newInstance(String title, CharSequence message, ButtonType type, AnrLibErrorCallback callbackError) {
        return newInstance(title, message, type, ButtonColor.PRIMARY, callbackError);
    }

    public static PopupDialogFragment newInstance(String title, CharSequence message, ButtonType type, ButtonColor buttonColor, AnrLibErrorCallback callbackError) {
        PopupDialogFragment popup = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(BUTTONTYPE, type.name());
        // Plain text that StringUtils.isHtml recognizes is parsed into spans once here, while a
        // message already Spanned is kept as is; the other factories store the message unchanged.
        // message must not be null, since toString is called on it.
        if (!(message instanceof Spanned) && StringUtils.isHtml(message.toString())) {
            message = Html.fromHtml(message.toString());
        }
        bundle.putCharSequence(MESSAGE, message);
        bundle.putParcelable(CALLBACK, callbackError);
        bundle.putString(BUTTONCOLOR, buttonColor.name());
        // Both other callback slots are null, so only the type-based listener is wired for this
        // popup.
        bundle.putParcelable(YESNO_CALLBACK, null);
        bundle.putParcelable(EDITINFO_CALLBACK, null);
        popup.setArguments(bundle);
        return popup;
    }

    public static PopupDialogFragment newInstance(String title, CharSequence message, YesNoCallback yesNoCallBack, ButtonType type) {
        PopupDialogFragment popup = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(BUTTONTYPE, type.name());
        bundle.putCharSequence(MESSAGE, message);
        // No error callback is stored, so type-based listeners get null; the YesNoCallback then
        // replaces them in onCreateView whenever it is non-null.
        bundle.putParcelable(CALLBACK, null);
        bundle.putParcelable(YESNO_CALLBACK, yesNoCallBack);
        bundle.putParcelable(EDITINFO_CALLBACK, null);
        popup.setArguments(bundle);
        return popup;
    }

    public static PopupDialogFragment newInstance(String title, CharSequence message, ButtonType type, ButtonColor buttonColor, EditInfoCallback editInfoCallback) {
        PopupDialogFragment popup = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(BUTTONTYPE, type.name());
        bundle.putCharSequence(MESSAGE, message);
        bundle.putParcelable(CALLBACK, null);
        bundle.putString(BUTTONCOLOR, buttonColor.name());
        bundle.putParcelable(YESNO_CALLBACK, null);
        // With an EditInfoCallback, validate passes the field text to onYes; only MODIFY_VALUE
        // shows and filters the field, and the cancel button appears only for types that make it
        // visible.
        bundle.putParcelable(EDITINFO_CALLBACK, editInfoCallback);
        popup.setArguments(bundle);
        return popup;
    }

    public static PopupDialogFragment newInstance(String title, CharSequence message, YesNoCallback yesNoCallback, ButtonType type, String buttonName) {
        PopupDialogFragment popup = new PopupDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(BUTTONTYPE, type.name());
        bundle.putCharSequence(MESSAGE, message);
        bundle.putParcelable(CALLBACK, null);
        bundle.putParcelable(YESNO_CALLBACK, yesNoCallback);
        bundle.putParcelable(EDITINFO_CALLBACK, null);
        // BUTTONNAME is the validate label read for OPEN_APP; no color is stored, so the button
        // stays primary.
        bundle.putString(BUTTONNAME, buttonName);
        popup.setArguments(bundle);
        return popup;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setSecondaryButton(Button button) {
        // Replaces the whole background with the secondary drawable; the text color is set by the
        // caller.
        button.setBackground(getResources().getDrawable(R.drawable.anr_button_secondary));
    }
}

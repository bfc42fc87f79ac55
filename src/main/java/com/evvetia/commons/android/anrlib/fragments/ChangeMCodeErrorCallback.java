package com.evvetia.commons.android.anrlib.fragments;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;

import org.apache.commons.lang.StringUtils;

/**
 * Gestion des erreurs lors du changement de mcode
 */
class ChangeMCodeErrorCallback extends AnrLibErrorCallback {
   /**
    * Kept to reach the fragment's activity, resources and package-private input fields.
    */
   public final ChangeMCodeFragment fragment;

   public ChangeMCodeErrorCallback(ChangeMCodeFragment fragment, Context context, FragmentManager fragmentManager) {
      super(context, fragmentManager);
      this.fragment = fragment;
   }

   /**
    * Used for a locked account and for locked access. Confirming the dialog disconnects the user.
    */
   private void showErrorAndQuit(String title, CharSequence msg) {
      super.showError(title, msg, new YesNoCallback() {
         @Override
         public void onYes() {
            ApplicationUtils.disconnect(fragment.getActivity());
         }
      });
   }

   private void showErrorDialog(String title, CharSequence msg, AnrLibErrorCallback callback) {
      // A blank title (null, empty or whitespace) falls back to the generic error title. msg must
      // not be null because toString is called on it.
      if (StringUtils.isBlank(title)) {
         title = this.fragment.getString(R.string.popup_error_title);
      }

      DialogHelper.showError(this.fragment.getFragmentManager(), title, msg.toString(), callback);
   }

   private void showSmiErrorDialog(String title, CharSequence msg) {
      // A bad current mcode marks only the current field as wrong.
      this.fragment.currentMcodeEditText.setBackground(this.fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
      // This callback is reused as the dialog's callback.
      this.showErrorDialog(title, msg, this);
   }

   private void showBadSecretLastTryErrorDialog(String title, CharSequence msg) {
      this.fragment.currentMcodeEditText.setBackground(this.fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
      this.showErrorDialog(title, msg, this);
   }

   @Override
   public void onAccountLocked(final String title, final CharSequence msg) {
      // The dialog work is posted with runOnUiThread. If the fragment has no activity, the error
      // is dropped without being shown.
      if (this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
               showErrorAndQuit(title, msg);
            }
         });
      }

   }

   @Override
   public void onBadSecret(final String title, final CharSequence msg) {
      if (this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
               fragment.currentMcodeEditText.setBackground(fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
               showErrorDialog(title, msg, ChangeMCodeErrorCallback.this);
            }
         });
      }

   }

   @Override
   public void onBadSecretLastTry(final String title, final CharSequence msg) {
      if (this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new MCodeErrorRunnable(this, title, msg, 1));
      }
   }

   @Override
   public void onEnrollmentWrongInformation(final String title, final CharSequence msg) {
      if (this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
               // Wrong information marks both the new and confirmation fields, but not the current
               // one.
               fragment.newMcodeEditText.setBackground(fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
               fragment.confirmMcodeEditText.setBackground(fragment.getResources().getDrawable(R.drawable.anr_bg_input_uncorrect));
               showErrorDialog(title, msg, ChangeMCodeErrorCallback.this);
            }
         });
      }

   }

   @Override
   public void onLockedAcces(final String title, final CharSequence msg) {
      if (this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new Runnable() {
            public void run() {
               showErrorAndQuit(title, msg);
            }
         });
      }

   }

   @Override
   public void onSMI(final String title, final CharSequence msg) {
      if (this.fragment.getActivity() != null) {
         this.fragment.getActivity().runOnUiThread(new MCodeMessageRunnable(this, title, msg, 1));
      }

   }

   static void showBadSecretLastTryError(ChangeMCodeErrorCallback callback, String title, CharSequence msg) {
      callback.showBadSecretLastTryErrorDialog(title, msg);
   }

   static void showSmiError(ChangeMCodeErrorCallback callback, String title, CharSequence msg) {
      callback.showSmiErrorDialog(title, msg);
   }
}

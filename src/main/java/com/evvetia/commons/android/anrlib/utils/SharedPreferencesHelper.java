package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;

import java.util.Calendar;
import java.util.Date;

public class SharedPreferencesHelper {

    private static final String SHARED_PREFERENCES_BIOMETRY = "biometry_preferences";
    private static final String SHARED_PREFERENCES_BIOMETRY_CHANGED = "biometry_changed";
    private static final String SHARED_PREFERENCES_BIOMETRY_SHOW_FINGERPRINT_POPUP = "biometry_popup_show_fingerprint_popup";
    private static String SHARED_PREF_SEED_REQUEST = "";
    private static String SEED_REQUEST_DATE_KEY = "date_";

    /**
     * Verifie si l'invitation du login biometrique a deja ete affichee a l'utilisateur.
     * @param codeAccesGene Le code d'acces utilise par l'utilisateur.
     * @param context contexte de l'application permettant d'utiliser les preferences partagees
     * @return true si l'invitation a deja ete affichee, false sinon.
     */
    public static boolean hasShownInvitation(final String codeAccesGene, Context context) {
        // One flag per access code, stored in the FingerprintManager preferences file under
        // "invitation_shown_" + code. It is false until setInvitationShown is called for that
        // code.
        return context.getSharedPreferences(FingerprintManager.SHAREDPREFS_KEY, Context.MODE_PRIVATE)
                .getBoolean("invitation_shown_" + codeAccesGene, false);
    }

    /**
     * Permet de savoir si le changement de biometrie a bien ete effectue
     * @return true si oui, false sinon
     */
    public static boolean isBiometryHasChanged(Context context) {
        // Defaults to false when the status was never written.
        return context.getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE)
                .getBoolean(SHARED_PREFERENCES_BIOMETRY_CHANGED, false);
    }

    /**
     * Permet de savoir si la derniere demande de seed date de moins de 96 heures
     * @return true si oui, false sinon
     */
    public static boolean isLastSeedRequestLessThan96HrsAgo(Context context, String codeAcces) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREF_SEED_REQUEST,
                Context.MODE_PRIVATE);

        // -1 means no request was ever recorded for this access code, so the answer is false.
        long rawDate = settings.getLong(SEED_REQUEST_DATE_KEY + codeAcces, -1);
        if (rawDate == -1) {
                return false;
        }

        Calendar cal = Calendar.getInstance();
        // The cutoff is now minus 96 hours. A request saved 95 hours ago returns true; one saved
        // 97 hours ago returns false. A date exactly at the cutoff is not after it, so it returns
        // false.
        cal.add(Calendar.HOUR, -96);
        Date cutoffDate = cal.getTime();

        Date saveDate = new Date(rawDate);

        return saveDate.after(cutoffDate);
    }

    /**
     * Permet d'indiquer que le changement de biometrie a bien ete effectue
     * @param hasChanged true si oui, false sinon
     */
    public static void setBiometryChangeStatus(Context context, boolean hasChanged) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(SHARED_PREFERENCES_BIOMETRY_CHANGED, hasChanged);
        // apply() writes to disk asynchronously, but the new value is visible at once to later
        // reads in this process.
        editor.apply();
    }

    /**
     * Indqiue que lutilisateur a vu l'ecran de login biometrique.
     * @param codeAccesGene L'identifiant de l'utilisateur.
     */
    public static void setInvitationShown(final String codeAccesGene, Context context) {
        context.getSharedPreferences(FingerprintManager.SHAREDPREFS_KEY, Context.MODE_PRIVATE).edit()
                .putBoolean("invitation_shown_" + codeAccesGene, true)
                .apply();
    }

    /**
     * Store date in which user has requested a new seed
     */
    public static void setLastSeedRequestDate(Context context, String codeAcces) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREF_SEED_REQUEST,
                Context.MODE_PRIVATE);

        Date now = new Date();

        SharedPreferences.Editor editor = settings.edit();
        // Stored as epoch milliseconds under "date_" + access code, the format
        // isLastSeedRequestLessThan96HrsAgo reads back.
        editor.putLong(SEED_REQUEST_DATE_KEY + codeAcces, now.getTime());
        // Commit the edits!
        editor.apply();
    }

    /**
     * Permet d'activer/desactiver le popup indiquant qu'un fingerprint a ete ajoute sur le peripherique.
     */
    public static void setShowFingerprintAddedPopup(Context context, boolean show) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(SHARED_PREFERENCES_BIOMETRY_SHOW_FINGERPRINT_POPUP, show);
        editor.apply();
    }

    /**
     * Permet d'afficher le popup indiquant qu'un fingerprint a ete ajoute sur le peripherique.
     * @return true si le popup doit etre affiche, false sinon.
     */
    public static boolean shouldShowFingerprintAddedPopup(Context context) {
        // Defaults to true, so the popup shows until setShowFingerprintAddedPopup(false) is
        // called.
        return context.getSharedPreferences(SHARED_PREFERENCES_BIOMETRY, Context.MODE_PRIVATE)
                .getBoolean(SHARED_PREFERENCES_BIOMETRY_SHOW_FINGERPRINT_POPUP, true);
    }
}

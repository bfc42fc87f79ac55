/*
 * Answers questions about a user profile, namely whether it is customized and whether it carries a
 * usable name, and stamps its last connection time.
 */
package com.evvetia.commons.android.anrlib.utils;

import android.content.Context;

import com.evvetia.commons.android.anrlib.database.UtilisateurDao;
import com.evvetia.mobile.component.security.model.User;

import java.util.Date;

/**
 * Helper sur les informations utilisateurs
 */
public final class UtilisateurHelper {

    /**
     * Loads the stored profile by access code. An unknown code yields null and therefore false.
     */
    public static boolean isPersonnalise(Context context, String codeAccesGene) {
        final User utilisateurModel = new UtilisateurDao(context).find(codeAccesGene);
        return isPersonnalise(utilisateurModel);
    }

    public static boolean isPersonnalise(final User utilisateurModel) {
        final boolean personnalise;
        if(utilisateurModel != null){
            // A profile counts as customized when its label or image is non-empty. A blank string
            // such as " " counts as set, because it is not trimmed.
            if((utilisateurModel.getProfileLabel() != null && !utilisateurModel.getProfileLabel().isEmpty()) || (utilisateurModel.getProfileImg() != null && !utilisateurModel.getProfileImg().isEmpty())) {
                personnalise = true;
            } else {
                personnalise = false;
            }
        } else {
            personnalise = false;
        }
        return personnalise;
    }

    public static boolean hasName(final User utilisateurModel) {
        // The model must not be null. Unlike isPersonnalise, this check trims, so a name of "  "
        // counts as missing.
        return utilisateurModel.getLastName() != null && utilisateurModel.getFirstName() != null &&
                !utilisateurModel.getLastName().trim().isEmpty() && !utilisateurModel.getFirstName().trim().isEmpty();
    }

    public static void setLastConnectionDate(final User utilisateurModel) {
        // Only the in-memory model is changed, and callers save it afterwards.
        utilisateurModel.setLastConnection(new Date());
    }
}

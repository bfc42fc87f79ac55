package com.evvetia.commons.android.anrlib.database;

/**
 * Values that the user tables store for the profile of a user.
 */
public final class UtilisateurDaoAdapter {

    private UtilisateurDaoAdapter() {
        // pas d'instance
    }

    /**
     * Avatars bundled with the application; a profile image holds one of these names or a Base64
     * image.
     */
    public enum PredefinedAvatar {
        BLUE,
        GREEN,
        GREY,
        RED,
        YELLOW
    }
}

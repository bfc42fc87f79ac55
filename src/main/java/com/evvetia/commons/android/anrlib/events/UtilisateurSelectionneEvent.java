package com.evvetia.commons.android.anrlib.events;

import com.evvetia.mobile.component.security.model.User;

/**
 * The user picked in the list of enrolled users.
 */
public class UtilisateurSelectionneEvent {
    private final User utilisateur;

    public UtilisateurSelectionneEvent(User utilisateur) {
        this.utilisateur = utilisateur;
    }

    public User getUtilisateur() {
        return utilisateur;
    }
}

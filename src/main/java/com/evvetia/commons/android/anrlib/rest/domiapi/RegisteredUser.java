/*
 * Mutable data holder for a registered user, used as the response type of the person info request.
 * Every field has a getter and a setter, and the constructor fills the names, label, login and
 * both timestamps.
 */
package com.evvetia.commons.android.anrlib.rest.domiapi;

/**
 * Représente un utilisateur enregistré.
 */

public class RegisteredUser {

    /**
     * Nom
     */
    private String lastName;

    /**
     * Prénom
     */
    private String firstName;

    /**
     * Courriel
     */
    private String email;

    /**
     * Littéral composé noms / prénoms.
     */
    private String label;

    /**
     * Identifiant
     */
    private String login;

    /**
     * Timestamp de création du profil.
     */
    private long timestamp;

    /**
     * Timestamp de dernière connexion.
     */
    private long lastConnectionTs;

    /**
     * Statut "sélectionné" ou non...
     */
    private boolean isSelected;

    /**
     * Email and the selected flag stay at their defaults, null and false, until set; lastName
     * comes before firstName in the parameters, so callers must pass the surname first.
     */
    public RegisteredUser(final String lastName, final String firstName, final String label, final String login, final long timestamp, final long lastConnectionTs) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.label = label;
        this.login = login;
        this.timestamp = timestamp;
        this.lastConnectionTs = lastConnectionTs;
    }

    /**
     * Null until setEmail is called, since the constructor does not set it.
     */
    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLabel() {
        return label;
    }

    public long getLastConnectionTs() {
        return lastConnectionTs;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    /**
     * Stored as given; no unit or conversion is applied to either timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Starts false; only setSelected changes it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setLastConnectionTs(final long lastConnectionTs) {
        this.lastConnectionTs = lastConnectionTs;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setLogin(final String login) {
        this.login = login;
    }

    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
}

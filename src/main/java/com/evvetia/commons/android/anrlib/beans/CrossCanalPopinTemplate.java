package com.evvetia.commons.android.anrlib.beans;

/**
 * Permet de définir un template de popup cross-canal
 *
 */

public class CrossCanalPopinTemplate {
    /**
     * Titre du template
     */
    private String title;
    /**
     * Sous-titre du template
     */
    private String subtitle;
    /**
     * Signature du template
     */
    private String confirmation;
    /**
     * Ligne de surcharge
     */
    private String os;
    /**
     * Ligne de surcharge
     */
    private String browser;

    /**
     * Retourne la ligne de surcharge
     *
     * @return la ligne de surcharge
     */
    public String getBrowser() {
        // No setter checks its input, and all five fields start null, so every getter may return
        // null.
        return browser;
    }

    /**
     * Retourne la signature du template
     *
     * @return la signature du template
     */
    public String getConfirmation() {
        return confirmation;
    }

    /**
     * @return la ligne de surcharge
     */
    public String getOs() {
        // os and browser are both override lines but are held and set separately; nothing here
        // combines them.
        return os;
    }

    /**
     * @return le sous-titre du template
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * @return le titre du template
     */
    public String getTitle() {
        return title;
    }

    /**
     * Mettre à jour la ligne de surcharge
     *
     * @param browser
     */
    public void setBrowser(String browser) {
        this.browser = browser;
    }

    /**
     * Mettre à jour la signature du template
     *
     * @param confirmation
     */
    public void setConfirmation(String confirmation) {
        this.confirmation = confirmation;
    }

    /**
     * Mettre à jour la ligne de surcharge
     *
     * @param os
     */
    public void setOs(String os) {
        this.os = os;
    }

    /**
     * Mettre à jour le sous-titre du template
     *
     * @param subtitle
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Mettre à jour le titre du template
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }
}

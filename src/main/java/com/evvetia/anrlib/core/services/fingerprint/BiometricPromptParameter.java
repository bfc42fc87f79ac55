/*
 * Mutable bag of the three prompt texts, all null until set. Each setter stores its string as
 * given, with no check for null or empty text.
 */
package com.evvetia.anrlib.core.services.fingerprint;

/**
 * Texts of the biometric prompt.
 */
public class BiometricPromptParameter {

    private String title;
    private String description;
    private String negativeButtonText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }
}

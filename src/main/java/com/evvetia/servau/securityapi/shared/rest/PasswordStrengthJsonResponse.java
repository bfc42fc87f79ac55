package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

import java.util.Map;

/**
 * Objet mappant les données de la réponse renvoyée après interrogation de la robustesse d'un mot de passe.
 */
public class PasswordStrengthJsonResponse extends ApiResponse {

    /**
     * La regle du password
     */
    public int passwordRule;
    /**
     * La force du password
     */
    public int passwordStrength;
    /**
     * Les paramètres du password
     */
    public Map<String, String> parameter;

    /**
     * Get parameter map.
     *
     * @return parameter map
     */
    public Map<String, String> getParameter() {
        // Returns the stored map itself, or null unless setParameter was called.
        return parameter;
    }

    /**
     * Get password rule.
     *
     * @return password rule
     */
    public int getPasswordRule() {
        // passwordRule and passwordStrength are primitives, so both read 0 when never set. The
        // fields are public, so they can also change without going through the setters.
        return passwordRule;
    }

    /**
     * Get password strength.
     *
     * @return password strength
     */
    public int getPasswordStrength() {
        return passwordStrength;
    }

    /**
     * Set password parameter
     *
     * @param parameter password parameter
     */
    public void setParameter(Map<String, String> parameter) {
        this.parameter = parameter;
    }

    /**
     * Set password rule
     *
     * @param passwordRule password rule
     */
    public void setPasswordRule(int passwordRule) {
        this.passwordRule = passwordRule;
    }

    /**
     * Set password strength
     *
     * @param passwordStrength password strength
     */
    public void setPasswordStrength(int passwordStrength) {
        this.passwordStrength = passwordStrength;
    }
}

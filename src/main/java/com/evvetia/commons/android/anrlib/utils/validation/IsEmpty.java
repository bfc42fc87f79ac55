package com.evvetia.commons.android.anrlib.utils.validation;

/**
 * Vérifie que la valeur saisie est vide (null ou sans caractère).
 */
public class IsEmpty implements ValidationConstraint<String> {

    @Override
    public boolean isSatisfied(String obj) {
        return obj == null || obj.isEmpty();
    }
}

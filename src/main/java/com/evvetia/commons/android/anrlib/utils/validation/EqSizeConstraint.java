package com.evvetia.commons.android.anrlib.utils.validation;

/**
 * Vérifie que la valeur saisie compte exactement le nombre de caractères donné.
 */
public class EqSizeConstraint implements ValidationConstraint<String> {

    private final int len;

    /**
     * @param len le nombre de caractères attendu
     */
    public EqSizeConstraint(int len) {
        this.len = len;
    }

    @Override
    public boolean isSatisfied(String obj) {
        return obj != null && obj.length() == len;
    }
}

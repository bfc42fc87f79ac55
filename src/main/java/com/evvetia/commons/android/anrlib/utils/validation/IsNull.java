package com.evvetia.commons.android.anrlib.utils.validation;

/**
 * Vérifie que la valeur est absente.
 */
public class IsNull implements ValidationConstraint<Object> {

    @Override
    public boolean isSatisfied(Object obj) {
        return obj == null;
    }
}

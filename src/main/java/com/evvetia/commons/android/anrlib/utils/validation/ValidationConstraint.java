package com.evvetia.commons.android.anrlib.utils.validation;

/**
 * Une contrainte qu'une valeur saisie doit respecter.
 *
 * @param <T> type de la valeur contrôlée
 */
public interface ValidationConstraint<T> {

    boolean isSatisfied(T obj);
}

package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain;

/**
 * Used as the optional type filter argument of DematerializationRepository.getDocuments.
 */
public enum DocumentType {

    /**
     * Relevés de compte.
     */
    STATEMENT,

    /**
     * Contrats.
     */
    CONTRACT
}

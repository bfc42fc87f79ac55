package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain;

import com.evvetia.phenix.android.modules.fed.CodeHelpers;

import com.evvetia.phenix.android.core.api.enums.DocumentOrderParameter;

import org.jetbrains.annotations.NotNull;

/**
 * Documents sort order parameters.
 */
public enum DocumentSort {

    /**
     * Les documents sont triés par date {@link DocumentOrderParameter#DESCENDING}, soit du plus récent au plus ancien.
     */
    DATE_DESCENDING(CodeHelpers.concat(DocumentOrderParameter.DATE.getOrder(), DocumentOrderParameter.DESCENDING.getOrder())),


    /**
     * Les documents sont triés par date {@link DocumentOrderParameter#ASCENDING}, soit du plus ancien au plus récent.
     */
    DATE_ASCENDING(CodeHelpers.concat(DocumentOrderParameter.DATE.getOrder(), DocumentOrderParameter.ASCENDING.getOrder()));


    /**
     * Order parameter built from the date field and the sort direction.
     */
    @NotNull
    public final String order;


    /**
     * Each constant's order is computed once, when the enum initializes. DATE_DESCENDING is the
     * sort used when the default mask bit is set.
     */
    DocumentSort(@NotNull String order) {
        this.order = order;
    }

}

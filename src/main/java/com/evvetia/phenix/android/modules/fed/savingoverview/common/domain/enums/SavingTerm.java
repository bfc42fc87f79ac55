/*
 * Three savings terms, each holding a fixed lowercase hyphenated code string in its public final
 * code field.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums;

import org.jetbrains.annotations.NotNull;

public enum SavingTerm {

    SHORT_TERM("short-term"),
    MEDIUM_TERM("medium-term"),
    LONG_TERM("long-term");

    @NotNull
    public final String code;

    SavingTerm(@NotNull String code) {
        this.code = code;
    }
}

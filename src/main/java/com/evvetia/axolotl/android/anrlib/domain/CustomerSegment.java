/*
 * Lists five customer segment constants, declared in the order PART to JEUNE.
 */
package com.evvetia.axolotl.android.anrlib.domain;

public enum CustomerSegment {
    PART,
    PRO,
    ASSO,
    AGRI,
    JEUNE
}

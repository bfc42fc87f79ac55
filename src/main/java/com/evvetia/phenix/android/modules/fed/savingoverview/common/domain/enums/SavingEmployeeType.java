/*
 * Enumerates two employee kinds, SAVER and EMPLOYER, with no extra data.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums;

public enum SavingEmployeeType {
    SAVER,
    EMPLOYER,
}

/*
 * Outcomes a ceiling update can emit: success, failure, cancellation and two other named cases.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain;

public enum CeilingUpdateResult {
    SUCCESS,
    FAILURE,
    CANCELLED,
    MC_DO_INSUFFICIENT,
    DELAYED_UPDATE
}

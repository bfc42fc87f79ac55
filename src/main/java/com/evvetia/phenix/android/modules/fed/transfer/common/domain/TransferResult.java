package com.evvetia.phenix.android.modules.fed.transfer.common.domain;

/**
 * Outcome of a transfer; CANCELLED is kept separate from FAILURE.
 */
public enum TransferResult {
    SUCCESS, FAILURE, CANCELLED
}

/*
 * A bean with one seed text field, null until setSeedOperation sets it; no encoding or length is
 * checked here.
 */
package com.evvetia.servau.securityapi.shared.rest;

/**
 * Seed generated for an operation.
 */
public class GenerateSeedOperationJsonResponse {

    private String seedOperation;

    public String getSeedOperation() {
        return seedOperation;
    }

    public void setSeedOperation(String seedOperation) {
        this.seedOperation = seedOperation;
    }
}

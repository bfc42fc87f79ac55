package com.evvetia.anrlib.core.model;

/**
 * Seed answered to an enrollment request.
 */
public class GetWebSeedResponse {

    private String seed;

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }
}

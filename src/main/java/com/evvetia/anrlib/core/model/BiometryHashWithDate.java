package com.evvetia.anrlib.core.model;

/**
 * A biometry hash with the time it was last updated.
 */
public class BiometryHashWithDate {

    private String hash;
    private long dateUpdateHash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public long getDateUpdateHash() {
        return dateUpdateHash;
    }

    public void setDateUpdateHash(long dateUpdateHash) {
        this.dateUpdateHash = dateUpdateHash;
    }
}

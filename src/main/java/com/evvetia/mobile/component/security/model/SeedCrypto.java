package com.evvetia.mobile.component.security.model;

/**
 * Key material protecting the seeds of the device: a keystore holding the RSA key pair and an AES key, with the origin of the record.
 */
public class SeedCrypto {

    private int id;
    private String origin;
    private byte[] rsaKeystore;
    private byte[] aesKey;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public byte[] getRsaKeystore() {
        return rsaKeystore;
    }

    public void setRsaKeystore(byte[] rsaKeystore) {
        this.rsaKeystore = rsaKeystore;
    }

    public byte[] getAesKey() {
        return aesKey;
    }

    public void setAesKey(byte[] aesKey) {
        this.aesKey = aesKey;
    }
}

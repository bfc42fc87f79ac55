/*
 * Mutable JSON body for the seed validation call, filled by validateSeedOTPAuth. It holds the
 * computed TOTP with device and access infos, the certificate as biometryHash, and the channel's
 * string value.
 */
package com.evvetia.anrlib.core.requests.apigee;

import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;

public class ValidateSeedRequest {
    private CheckTotpInfos checkTotpInfos;
    private String biometryHash;
    private String secuChannel;
    /**
     * Defaults to false, but validateSeedOTPAuth always sets it to true before posting.
     */
    private boolean keepPublicKey;

    public CheckTotpInfos getCheckTotpInfos() {
        return checkTotpInfos;
    }

    public void setCheckTotpInfos(CheckTotpInfos checkTotpInfos) {
        this.checkTotpInfos = checkTotpInfos;
    }

    public String getBiometryHash() {
        return biometryHash;
    }

    public void setBiometryHash(String biometryHash) {
        this.biometryHash = biometryHash;
    }

    public String getSecuChannel() {
        return secuChannel;
    }

    public void setSecuChannel(String secuChannel) {
        this.secuChannel = secuChannel;
    }

    public boolean isKeepPublicKey() {
        return keepPublicKey;
    }

    public void setKeepPublicKey(boolean keepPublicKey) {
        this.keepPublicKey = keepPublicKey;
    }
}

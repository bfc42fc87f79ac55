/*
 * Extends ApiRequest with the one-time password details, a channel name, a flag about keeping the
 * public key and a biometry hash, each stored as given with plain accessors.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;

/**
 * Request validating the seed of a device with a one-time password.
 */
public class ValidateSeedJsonRequest extends ApiRequest {

    private CheckTotpInfos checkTotpInfos;
    /**
     * Free text, not an enum: no channel value is checked here.
     */
    private String secuChannel;
    /**
     * Boolean rather than boolean: null means unset, and unboxing it unchecked throws
     * NullPointerException.
     */
    private Boolean keepPublicKey;
    private String biometryHash;

    public CheckTotpInfos getCheckTotpInfos() {
        return checkTotpInfos;
    }

    public void setCheckTotpInfos(CheckTotpInfos checkTotpInfos) {
        this.checkTotpInfos = checkTotpInfos;
    }

    public String getSecuChannel() {
        return secuChannel;
    }

    public void setSecuChannel(String secuChannel) {
        this.secuChannel = secuChannel;
    }

    public Boolean getKeepPublicKey() {
        return keepPublicKey;
    }

    public void setKeepPublicKey(Boolean keepPublicKey) {
        this.keepPublicKey = keepPublicKey;
    }

    public String getBiometryHash() {
        return biometryHash;
    }

    public void setBiometryHash(String biometryHash) {
        this.biometryHash = biometryHash;
    }
}

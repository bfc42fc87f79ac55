package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Request for the contact details where a one-time password can be sent.
 */
public class CoordonneesOTPJsonRequest extends ApiRequest {

    private AccessInfos accessInfos;

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }
}

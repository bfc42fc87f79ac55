package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;

/**
 * Request for the access code of a person, by person number and bank entity.
 */
public class AccessCodeJsonRequest extends ApiRequest {

    private String noPersonne;
    private String efs;
    private String si;

    public String getNoPersonne() {
        return noPersonne;
    }

    public void setNoPersonne(String noPersonne) {
        this.noPersonne = noPersonne;
    }

    public String getEfs() {
        return efs;
    }

    public void setEfs(String efs) {
        this.efs = efs;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }
}

/*
 * Returns the outcome of an allowed-authentications query as a list of AllowedAuthentications
 * entries, on top of the ApiResponse base.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

import java.util.List;

public class AllowedAuthenticationsResponse extends ApiResponse {

    /**
     * Null until set; the setter stores the list by reference and the getter returns that same
     * list, never a copy.
     */
    private List<AllowedAuthentications> allowedAuthentications;

    public List<AllowedAuthentications> getAllowedAuthentications() {
        return allowedAuthentications;
    }

    public void setAllowedAuthentications(List<AllowedAuthentications> allowedAuthentications) {
        this.allowedAuthentications = allowedAuthentications;
    }
}

/*
 * Mutable pair of access infos and an output type with plain getters and setters. Nothing sets
 * defaults, so both start null until assigned.
 */
package com.evvetia.anrlib.core.requests.apigee;

import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

public class RequestSeedRequest {
    private AccessInfos accessInfos;
    private String outputType;

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public String getOutputType() {
        return outputType;
    }

    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }
}

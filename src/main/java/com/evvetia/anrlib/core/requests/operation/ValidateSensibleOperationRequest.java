/*
 * Mutable holder describing an operation call: HTTP method, URL, optional proxy URL, headers, an
 * untyped request body and the operation id, access code and authentication value strings. There
 * are no defaults or checks: each field stays null until its setter is called.
 */
package com.evvetia.anrlib.core.requests.operation;

import com.evvetia.mobile.component.http.http.QueryBuilder;

import org.json.JSONObject;

public class ValidateSensibleOperationRequest {

    private QueryBuilder.HttpMethod httpMethod;
    private String authenticationValue;
    private String operationId;
    private String accessCode;
    private String url;
    /**
     * Typed as Object so any body can be stored. The getter returns it unchanged, and callers must
     * cast it themselves.
     */
    private Object request;
    /**
     * Stored by reference, so later changes to the passed JSONObject are visible through
     * getHeaders.
     */
    private JSONObject headers;
    private String proxyUrl;

    public String getAccessCode() {
        return accessCode;
    }

    public String getAuthenticationValue() {
        return authenticationValue;
    }

    public JSONObject getHeaders() {
        return headers;
    }

    public QueryBuilder.HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public Object getRequest() {
        return request;
    }

    public String getUrl() {
        return url;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAuthenticationValue(String authenticationValue) {
        this.authenticationValue = authenticationValue;
    }

    public void setHeaders(JSONObject headers) {
        this.headers = headers;
    }

    public void setHttpMethod(QueryBuilder.HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.evvetia.mobile.component.http.rest;

/**
 * State for one call. A null request means no body is sent. doInBackground requests the task's own
 * url, not the url stored here.
 */
@Deprecated
public class RestRequest<T> {

    /**
     * request.
     */
    private Object request;

    /**
     * callBack.
     */
    private RestCallBack<T> restCallBack;

    /**
     * url.
     */
    private String url;

    /**
     * Getter for the field <code>request</code>.
     * 
     * @return a {@link Object} object.
     */
    public Object getRequest() {
        return request;
    }

    /**
     * Getter for the field <code>restCallBack</code>.
     * 
     * @return a {@link RestCallBack} object.
     */
    public RestCallBack<T> getRestCallBack() {
        return restCallBack;
    }

    /**
     * Getter for the field <code>url</code>.
     * 
     * @return a {@link String} object.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Setter for the field <code>request</code>.
     * 
     * @param anRequest
     *            a {@link Object} object.
     */
    public void setRequest(final Object anRequest) {
        request = anRequest;
    }

    /**
     * Setter for the field <code>restCallBack</code>.
     * 
     * @param anRestCallBack
     *            a {@link RestCallBack} object.
     */
    public void setRestCallBack(final RestCallBack<T> anRestCallBack) {
        restCallBack = anRestCallBack;
    }

    /**
     * Setter for the field <code>url</code>.
     * 
     * @param anUrl
     *            a {@link String} object.
     */
    public void setUrl(final String anUrl) {
        url = anUrl;
    }
}

package com.evvetia.mobile.component.security.services.query;

import com.evvetia.mobile.component.http.http.QueryBuilder.HttpMethod;

/**
 * Validate query request.
 */
public class ValidateSecuredQueryRequest {

  /**
   * access request code
   */
  private String accessCode;

  /**
   * authentication value
   */
  private String authenticationValue;

  /**
   * HTTP method to execute
   */
  private HttpMethod httpMethod;

  /**
   * operation id
   */
  private String operationId;

  /**
   * Query request.
   */
  private Object request;

  /**
   * URL to request
   */
  private String url;

  /**
   * @return the access code
   */
  public String getAccessCode() {
    // QueryService sets every field before the secured query is built.
    return accessCode;
  }

  /**
   * @return the authentication value
   */
  public String getAuthenticationValue() {
    return authenticationValue;
  }

  /**
   * @return the httpMethod
   */
  public HttpMethod getHttpMethod() {
    return httpMethod;
  }

  /**
   * @return the operationId
   */
  public String getOperationId() {
    return operationId;
  }

  /**
   * @return the request
   */
  public Object getRequest() {
    return request;
  }

  /**
   * @return the url
   */
  public String getUrl() {
    return url;
  }

  /**
   * @param accessCode the access code to set
   */
  public void setAccessCode(String accessCode) {
    this.accessCode = accessCode;
  }

  /**
   * @param authenticationValue the authentication value to set
   */
  public void setAuthenticationValue(String authenticationValue) {
    this.authenticationValue = authenticationValue;
  }

  /**
   * @param httpMethod the httpMethod to set
   */
  public void setHttpMethod(HttpMethod httpMethod) {
    // Also decides, in QueryService, whether and how the request body is attached.
    this.httpMethod = httpMethod;
  }

  /**
   * @param operationId the operationId to set
   */
  public void setOperationId(String operationId) {
    // Filled from the init response, after the sensitive operation has been opened.
    this.operationId = operationId;
  }

  /**
   * @param request the request to set
   */
  public void setRequest(Object request) {
    // Sent as the JSON body for POST, PUT and PATCH.
    this.request = request;
  }

  /**
   * @param url the url to set
   */
  public void setUrl(String url) {
    this.url = url;
  }
}

package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Objet mappant les données de la réponse renvoyée pour la validation d'un TOTP.
 */
public class ValidateMobileStrongAuthJsonResponse extends ApiResponse {

    /**
     * Plain holder. No getter derives a value, so every field stays null until its setter is
     * called.
     */
    private AccessInfos accessInfos;

    private DeviceInfos deviceInfos;

    private String operation;

    private String personNumber;

    /**
     * refreshToken and token are independent fields. Setting one never changes the other, and
     * neither is checked here.
     */
    private String refreshToken;

    /**
     * Boxed Double, so an absent score stays null rather than 0.0. Unboxing it without a null
     * check throws NullPointerException.
     */
    private Double score;

    private String token;

    /**
     * @return the accessInfos
     */
    public AccessInfos getAccessInfos() {
        // Returns the stored AccessInfos reference itself, so a caller's changes to it affect this
        // response.
        return accessInfos;
    }

    /**
     * @return the deviceInfos
     */
    public DeviceInfos getDeviceInfos() {
        return deviceInfos;
    }

    /**
     * @return the operation
     */
    public String getOperation() {
        return operation;
    }

    /**
     * @return the personNumber
     */
    public String getPersonNumber() {
        return personNumber;
    }

    /**
     * @return the refreshToken
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * @return the score
     */
    public Double getScore() {
        return score;
    }

    /**
     * @return the token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    /**
     * @param deviceInfos the deviceInfos to set
     */
    public void setDeviceInfos(DeviceInfos deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    /**
     * @param operation the operation to set
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * @param personNumber the personNumber to set
     */
    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    /**
     * @param refreshToken the refreshToken to set
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * @param score the score to set
     */
    public void setScore(Double score) {
        this.score = score;
    }

    /**
     * @param token the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

}

package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.commons.operations.OperationSecurityType;

import java.util.List;

/**
 * Représente la réponse contenant les détails de l'opération sensible à
 * authentifier.
 * 
 *
 */
public class GetSensitiveOperationDataJsonResponse extends ApiResponse {

    /** accessInfo. */
    private AccessInfos accessInfo;

    /** allowedAuthentication. */
    private List<OperationSecurityType> allowedAuthentication;

    /** cypheredAesKey. */
    private String cypheredAesKey;

    /** operationData. */
    private String operationData;

    /** operationId. */
    private String operationId;

    /** operationTypeCode. */
    private String operationTypeCode;

    /** summary. */
    private Summary summary;

    /**
     * Recupere le accessInfo.
     * 
     * @return accessInfo.
     */
    public AccessInfos getAccessInfo() {
        // The field and accessors use the singular accessInfo while the type is AccessInfos, so
        // the bean property is accessInfo.
        return accessInfo;
    }

    /**
     * Recupere le allowedAuthentication.
     * 
     * @return allowedAuthentication.
     */
    public List<OperationSecurityType> getAllowedAuthentication() {
        // The list reference is returned as held, not copied. It is null until set, and an empty
        // list is stored as given.
        return allowedAuthentication;
    }

    /**
     * Recupere le cypheredAesKey.
     * 
     * @return cypheredAesKey.
     */
    public String getCypheredAesKey() {
        // cypheredAesKey and operationData are plain strings. This class neither encodes, decodes
        // nor deciphers them; it only carries what the caller set.
        return cypheredAesKey;
    }

    /**
     * Recupere le operationData.
     * 
     * @return operationData.
     */
    public String getOperationData() {
        return operationData;
    }

    /**
     * Recupere le operationId.
     * 
     * @return operationId.
     */
    public String getOperationId() {
        // operationId and operationTypeCode are free strings with no format check here.
        return operationId;
    }

    /**
     * Recupere le operationTypeCode.
     * 
     * @return operationTypeCode.
     */
    public String getOperationTypeCode() {
        return operationTypeCode;
    }

    /**
     * Recupere le summary.
     * 
     * @return summary.
     */
    public Summary getSummary() {
        // Returned as held, null until setSummary runs.
        return summary;
    }

    /**
     * Initialise le accessInfo.
     * 
     * @param accessInfo
     *            le accessInfo.
     */
    public void setAccessInfo(AccessInfos accessInfo) {
        this.accessInfo = accessInfo;
    }

    /**
     * Initialise le allowedAuthentication.
     * 
     * @param allowedAuthentication
     *            le allowedAuthentication.
     */
    public void setAllowedAuthentication(List<OperationSecurityType> allowedAuthentication) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getAllowedAuthentication.
        this.allowedAuthentication = allowedAuthentication;
    }

    /**
     * Initialise le cypheredAesKey.
     * 
     * @param cypheredAesKey
     *            le cypheredAesKey.
     */
    public void setCypheredAesKey(String cypheredAesKey) {
        this.cypheredAesKey = cypheredAesKey;
    }

    /**
     * Initialise le operationData.
     * 
     * @param operationData
     *            le operationData.
     */
    public void setOperationData(String operationData) {
        this.operationData = operationData;
    }

    /**
     * Initialise le operationId.
     * 
     * @param operationId
     *            le operationId.
     */
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Initialise le operationTypeCode.
     * 
     * @param operationTypeCode
     *            le operationTypeCode.
     */
    public void setOperationTypeCode(String operationTypeCode) {
        this.operationTypeCode = operationTypeCode;
    }

    /**
     * Initialise le summary.
     * 
     * @param summary
     *            le summary.
     */
    public void setSummary(Summary summary) {
        this.summary = summary;
    }

}

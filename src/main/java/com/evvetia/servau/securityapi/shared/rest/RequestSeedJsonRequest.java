package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;

/**
 * Objet mappant les données de la requête demandant la génération d'un nouveau seed.
 */
public class RequestSeedJsonRequest extends ApiRequest implements TrackableRequest {

    /**
     * Source of the tracking values. The getters below catch any exception while reading it and
     * return null instead.
     */
    private AccessInfos accessInfos;

    private String appId;

    private String email;

    private String emailToken;

    private String noTel;

    private String outputType;

    /**
     * No import names PublicKey, so this is the PublicKey class of this package, not
     * java.security.PublicKey.
     */
    private PublicKey publicKey;

    private String secuChannel;

    private String typeEnrollment;

    /**
     * @return the accessInfos
     */
    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    /**
     * @return the appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCodeAcces() {
        // A null accessInfos raises NullPointerException here, and the catch turns it into null.
        // Any other exception thrown while reading the code acces also gives null.
        try {
            return this.getAccessInfos().getAccessCode();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEfs() {
        // Same catch-all rule as getCodeAcces: any exception, including a null accessInfos, yields
        // null.
        try {
            return this.getAccessInfos().getEfs();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return the emailToken
     */
    public String getEmailToken() {
        return emailToken;
    }

    /**
     * @return the noTel
     */
    public String getNoTel() {
        return noTel;
    }

    /**
     * @return the outputType
     */
    public String getOutputType() {
        return outputType;
    }

    /**
     * @return the publicKey
     */
    public PublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * @return the secuChannel
     */
    public String getSecuChannel() {
        return secuChannel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSi() {
        // Same catch-all rule as getCodeAcces. Callers cannot tell a missing si from a failed
        // read.
        try {
            return this.getAccessInfos().getSi();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return the typeEnrollment
     */
    public String getTypeEnrollment() {
        return typeEnrollment;
    }

    /**
     * @param accessInfos the accessInfos to set
     */
    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    /**
     * @param appId the appId to set
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param emailToken the emailToken to set
     */
    public void setEmailToken(String emailToken) {
        this.emailToken = emailToken;
    }

    /**
     * @param noTel the noTel to set
     */
    public void setNoTel(String noTel) {
        this.noTel = noTel;
    }

    /**
     * @param outputType the outputType to set
     */
    public void setOutputType(String outputType) {
        this.outputType = outputType;
    }

    /**
     * @param publicKey the publicKey to set
     */
    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    /**
     * @param secuChannel the secuChannel to set
     */
    public void setSecuChannel(String secuChannel) {
        this.secuChannel = secuChannel;
    }

    /**
     * @param typeEnrollment the typeEnrollment to set
     */
    public void setTypeEnrollment(String typeEnrollment) {
        this.typeEnrollment = typeEnrollment;
    }

}

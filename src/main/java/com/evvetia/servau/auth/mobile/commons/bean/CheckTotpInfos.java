/*
 * A mutable holder with no checks or defaults: every field starts null and is returned exactly as
 * set. The two nested beans are held by reference, so changes made to them through a getter show
 * up here too.
 */
package com.evvetia.servau.auth.mobile.commons.bean;

/**
 * Beans qui donne les informations du client et des paramètres nécessaires au vérifications TOTP.
 */
public class CheckTotpInfos {

    private String totp;

    /**
     * Held as a plain string; no address format is checked.
     */
    private String clientIp;

    private String libelleAppli;

    private String versionAppli;

    private String osClient;

    private String media;

    private String typeOperation;

    private String userAgent;

    /**
     * Printed by toString through DeviceInfos.toString, as model|vendor|serialNumber|.
     */
    private DeviceInfos device;

    /**
     * Printed through AccessInfos.toString, which pipe-joins all four of its values.
     */
    private AccessInfos accessInfos;

    /**
     * Has a getter and setter but is not part of toString.
     */
    private String operationId;

    @Override
    public String toString() {
        // String concatenation prints null fields and null nested beans as the text null.
        return "CheckTotpInfos [totp=" + totp + ", clientIp=" + clientIp + ", libelleAppli=" + libelleAppli
                + ", versionAppli=" + versionAppli + ", osClient=" + osClient + ", media=" + media + ", typeOperation="
                + typeOperation + ", userAgent=" + userAgent + ", device=" + device+ ", accessInfos="+accessInfos+"]";
    }

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public String getClientIp() {
        return clientIp;
    }

    public DeviceInfos getDevice() {
        return device;
    }

    public String getLibelleAppli() {
        return libelleAppli;
    }

    public String getMedia() {
        return media;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOsClient() {
        return osClient;
    }

    public String getTotp() {
        return totp;
    }

    public String getTypeOperation() {
        return typeOperation;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVersionAppli() {
        return versionAppli;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setDevice(DeviceInfos device) {
        this.device = device;
    }

    public void setLibelleAppli(String libelleAppli) {
        this.libelleAppli = libelleAppli;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOsClient(String osClient) {
        this.osClient = osClient;
    }

    public void setTotp(String totp) {
        this.totp = totp;
    }

    public void setTypeOperation(String typeOperation) {
        this.typeOperation = typeOperation;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVersionAppli(String versionAppli) {
        this.versionAppli = versionAppli;
    }

}

/*
 * Carries one operation as a mutable bean: each field has a plain getter and setter, no setter
 * checks or converts its value, and every field stays null until it is set.
 */
package com.evvetia.servau.auth.mobile.commons.bean;

/**
 * Operation to sign: its encoded data, digest and signature, with the device, the access and the security channel.
 */
public class OperationInfos {

    /**
     * The fields are independent of one another, and nothing in this class checks that digest or
     * signature match encodeOperation.
     */
    private String encodeOperation;
    private String digest;
    private String operationId;
    /**
     * The device and accessInfos objects are held by reference, so later changes to the objects
     * passed in show through this bean's getters.
     */
    private DeviceInfos device;
    private AccessInfos accessInfos;
    private String secuChannel;
    private String signature;

    public String getEncodeOperation() {
        return encodeOperation;
    }

    public void setEncodeOperation(String encodeOperation) {
        this.encodeOperation = encodeOperation;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public DeviceInfos getDevice() {
        return device;
    }

    public void setDevice(DeviceInfos device) {
        this.device = device;
    }

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public String getSecuChannel() {
        return secuChannel;
    }

    public void setSecuChannel(String secuChannel) {
        this.secuChannel = secuChannel;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

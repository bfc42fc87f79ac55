/*
 * Carries what a token creation call sends: the device and access beans, a password, a session id,
 * client application details (OS, version, label, client id) and an authentication method name.
 * codeAcces, efs and si are derived from AccessInfos for TrackableRequest, and each derived getter
 * turns any exception into null.
 */
package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiRequest;
import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * DTO portant sur les paramètres d'une demande de token
 */
public class CreateTokensJsonRequest extends ApiRequest implements TrackableRequest {

	private DeviceInfos deviceInfos;
	private AccessInfos accessInfos;

    /**
     * Every string field is stored exactly as set and starts null.
     */
    private String password;
    private String sessionId;
    private String osClient;
    private String versionAppli;
    private String libelleAppli;
    private String clientId;
    /**
     * Held as a plain String, not the AuthenticationMethod enum. Nothing in this class converts or
     * checks it, so a value such as OATH_S and an unknown label are both kept as given.
     */
    private String authenticationMethod;

    public AccessInfos getAccessInfos() {
        return accessInfos;
    }
    public String getAuthenticationMethod() {
        return authenticationMethod;
    }
    public String getClientId() {
        return clientId;
    }
    /**
     * A null accessInfos raises a NullPointerException inside the try, which comes back as null,
     * and so does any other exception from AccessInfos.
     */
    public String getCodeAcces() {
        try {
            AccessInfos infos = getAccessInfos();
            return infos.getAccessCode();
        }

        catch (Exception e) {
            return null;
        }
    }
    /**
     * Returned by reference; this class neither copies nor validates the bean.
     */
    public DeviceInfos getDeviceInfos() {
        return deviceInfos;
    }
    public String getEfs() {
        try {
            AccessInfos infos = getAccessInfos();
            return infos.getEfs();
        }

        catch (Exception e) {
            return null;
        }
    }
    public String getLibelleAppli() {
        return libelleAppli;
    }
    public String getOsClient() {
        return osClient;
    }
    public String getPassword() {
        return password;
    }
    public String getSessionId() {
        return sessionId;
    }
    public String getSi() {
        try {
            AccessInfos infos = getAccessInfos();
            return infos.getSi();
        }

        catch (Exception e) {
            return null;
        }
    }
    public String getVersionAppli() {
        return versionAppli;
    }

    public void setAccessInfos(AccessInfos accessInfos) {
        this.accessInfos = accessInfos;
    }

    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeviceInfos(DeviceInfos deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    public void setLibelleAppli(String libelleAppli) {
        this.libelleAppli = libelleAppli;
    }

    public void setOsClient(String osClient) {
        this.osClient = osClient;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersionAppli(String versionAppli) {
        this.versionAppli = versionAppli;
    }
	
}

/*
 * Holds the data of a token-creation request: client id, authentication method, password, session
 * id, device infos and access infos, read and written through getters and setters. The efs, si and
 * access code values are not fields here. They are read from and written to the held AccessInfos
 * object, so they follow whichever AccessInfos is current.
 */
package com.evvetia.commons.android.anrlib.xcanal;

import com.evvetia.servau.auth.mobile.commons.bean.AccessInfos;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

public class CreateTokensJsonRequest
{
    private String clientId;
    private String authenticationMethod;
    private String password;
    private String sessionId;
    private DeviceInfos deviceInfos;
    /**
     * Created up front so that setEfs, setSi and setAccessCode work before any setAccessInfos
     * call, because those methods dereference it.
     */
    private AccessInfos accessInfos = new AccessInfos();
    
    public AccessInfos getAccessInfos() {
		return accessInfos;
	}
	public String getAuthenticationMethod() {
		return authenticationMethod;
	}
	
	public String getClientId() {
		return clientId;
	}
	
	public DeviceInfos getDeviceInfos() {
		return deviceInfos;
	}
	
	public String getEfs() {
		return accessInfos.getEfs();
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getSessionId() {
		return sessionId;
	}
	
	public String getSi() {
		return accessInfos.getSi();
	}
	
	public void setAccessCode(String accessCode) {
		this.accessInfos.setAccessCode(accessCode);
	}
	
	/**
	 * Replaces the whole holder, so any efs, si or access code set earlier is lost unless the new
	 * object carries it. Passing null makes the delegating accessors throw NullPointerException.
	 */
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
	
	public void setEfs(String efs) {
		this.accessInfos.setEfs(efs);
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public void setSi(String si) {
		this.accessInfos.setSi(si);
	}
	
	public String sgetAccessCode() {
		return this.accessInfos.getAccessCode();
	}

	
}

/*
 * Holds the three values of a single sign-on result as a mutable bean: efs, access_token and
 * accesscode. It has value equality and a hash over all three, and a toString that prints each
 * one.
 */
package com.evvetia.mobile.component.security.model;

import java.util.Objects;

public class SSOData {

	private String efs;

	private String access_token;

	private String accesscode;

	/**
	 * Two instances count as equal when access token, access code and efs all match by
	 * Objects.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		// The instanceof test also rejects null, so equals(null) returns false. Unlike a getClass
		// check, it lets subclass instances pass.
		boolean isEqual = obj instanceof SSOData;
		if(isEqual){
			SSOData ssoData = (SSOData) obj;
			if(!Objects.equals(ssoData.getAccess_token(), getAccess_token()) ||
					!Objects.equals(ssoData.getAccesscode(), getAccesscode()) ||
					!Objects.equals(ssoData.getEfs(), getEfs())){

				isEqual = false;
			}
		}

		return isEqual;
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal instances always produce
		// equal hashes.
		return Objects.hash(access_token, accesscode, efs);
	}

	@Override
	public String toString() {
		// Null fields print as the text null inside the quotes, for example efs='null'.
		return "SSOData{" +
				"efs='" + efs + '\'' +
				", access_token='" + access_token + '\'' +
				", accesscode='" + accesscode + '\'' +
				'}';
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getAccesscode() {
		return accesscode;
	}

	public String getEfs() {
		return efs;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setAccesscode(String accesscode) {
		this.accesscode = accesscode;
	}

	public void setEfs(String efs) {
		this.efs = efs;
	}
}

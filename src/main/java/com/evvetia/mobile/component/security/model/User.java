/*
 * Mutable model of one user: identity codes, enrolment and biometry state, OAuth token, connection
 * statistics and profile display fields. It has no logic beyond accessors. The connection count is
 * reachable through two getter/setter pairs that read and write the same nConnections field.
 */
package com.evvetia.mobile.component.security.model;

import com.evvetia.mobile.component.http.model.OauthToken;

import java.util.Date;

/**
 * Model describing a user.
 */
public class User {

	private String numPersonne;

	private String codeEfs;

	private String codeSi;

	private String accessCode;

	/**
	 * Starts at -1 until setEnrolledDeviceIndex is called. The setter accepts any int, including
	 * other negative values.
	 */
	private int enrolledDeviceIndex = -1; // every user has its own device index!

	private boolean biometryAuthActive;

	private String enrolmentSeedDevice;

	private OauthToken oauthToken;

	/**
	 * Dates are stored and returned by reference. Calling setTime on a Date obtained from the
	 * getter changes this user's value too.
	 */
	private Date lastConnection;

	private Date createdOn;

	/**
	 * Starts at 0. getConnections and getnConnections read this one field, and setConnections and
	 * setnConnections both write it, so a write through either pair is seen by both getters.
	 */
	private int nConnections = 0;

	private String firstName;

	private String profileLabel;

	private String profileImg;

	private String lastName;

	private boolean selected;

	/**
	 * The biometry hash.
	 */
	private String biometryHash;
	/**
	 * Ciphered version of {@link #biometryHash}.
	 */
	private byte[] biometryHashCiphered;
	/**
	 * Initializing vector used to cipher the biometry hash.
	 */
	private byte[] biometryIV;


	public String getAccessCode() {
		return accessCode;
	}

	public String getBiometryHash() {
		return biometryHash;
	}

	/**
	 * Returns the stored array itself, not a copy. Changing its bytes changes this user's ciphered
	 * hash.
	 */
	public byte[] getBiometryHashCiphered() {
		return biometryHashCiphered;
	}

	/**
	 * Returned by reference like the ciphered hash. Altering these bytes changes the IV that is
	 * kept with the user.
	 */
	public byte[] getBiometryIV() {
		return biometryIV;
	}

	public String getCodeEfs() {
		return codeEfs;
	}

	public String getCodeSi() {
		return codeSi;
	}

	/**
	 * Reads the same field as getnConnections.
	 */
	public int getConnections() { return nConnections; }

	public Date getCreatedOn() {
		return createdOn;
	}

	public int getEnrolledDeviceIndex() {
		return enrolledDeviceIndex;
	}

	public String getEnrolmentSeedDevice() {
		return enrolmentSeedDevice;
	}

	public String getFirstName() {
		return firstName;
	}

	public Date getLastConnection() {
		return lastConnection;
	}

	public String getLastName() {
		return lastName;
	}

	public String getNumPersonne() {
		return numPersonne;
	}

	/**
	 * Null until setOauthToken is called, since the field has no initializer.
	 */
	public OauthToken getOauthToken() {
		return oauthToken;
	}

	public String getProfileImg() {
		return profileImg;
	}

	public String getProfileLabel() {
		return profileLabel;
	}

	public int getnConnections() { return nConnections; }

	public boolean isBiometryAuthActive() {
		return biometryAuthActive;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public void setBiometryAuthActive(boolean biometryAuthActive) {
		this.biometryAuthActive = biometryAuthActive;
	}

	public void setBiometryHash(String biometryHash) {
		this.biometryHash = biometryHash;
	}

	/**
	 * Stores the caller's array without copying. Later changes the caller makes to that array show
	 * through this user.
	 */
	public void setBiometryHashCiphered(byte[] biometryHashCiphered) {
		this.biometryHashCiphered = biometryHashCiphered;
	}

	/**
	 * Same by-reference storage as the ciphered hash.
	 */
	public void setBiometryIV(byte[] biometryIV) {
		this.biometryIV = biometryIV;
	}

	public void setCodeEfs(String codeEfs) {
		this.codeEfs = codeEfs;
	}

	public void setCodeSi(String codeSi) {
		this.codeSi = codeSi;
	}

	/**
	 * Writes the same field as setnConnections.
	 */
	public void setConnections(int nConnections) { this.nConnections = nConnections; }

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setEnrolledDeviceIndex(int enrolledDeviceIndex) {
		this.enrolledDeviceIndex = enrolledDeviceIndex;
	}

	public void setEnrolmentSeedDevice(String enrolmentSeedDevice) {
		this.enrolmentSeedDevice = enrolmentSeedDevice;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastConnection(Date lastConnection) {
		this.lastConnection = lastConnection;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setNumPersonne(String numPersonne) {
		this.numPersonne = numPersonne;
	}

	public void setOauthToken(OauthToken oauthToken) {
		this.oauthToken = oauthToken;
	}

	public void setProfileImg(String profileImg) {
		this.profileImg = profileImg;
	}

	public void setProfileLabel(String profileLabel) {
		this.profileLabel = profileLabel;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Duplicate of setConnections. Both setters overwrite the one nConnections field.
	 */
	public void setnConnections(int nConnections) { this.nConnections = nConnections; }
}

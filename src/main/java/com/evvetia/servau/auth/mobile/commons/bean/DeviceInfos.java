/*
 * Describes a device by name, serial number, model, vendor and a biometry flag stored as the
 * string O or N. Equality and toString use only model, serial number and vendor, and the boolean
 * accessors wrap the deprecated string ones.
 */
package com.evvetia.servau.auth.mobile.commons.bean;

import java.io.Serializable;

/**
 * Beans des informations d'un appareil.
 */
public class DeviceInfos implements Serializable {

	/**
	 * Biométrie Active valeur de retour de l'accesscode.
	 */
	public static final String BIOMETRY_ACTIVE = "O";

	/**
	 * Biométrie inActive valeur de retour de l'accesscode.
	 */
	public static final String BIOMETRY_INACTIVE = "N";

	private static final long serialVersionUID = -6134116905341369540L;
	private String name;
	private String serialNumber;
	private String model;
	/**
	 * Starts as N, so a new device reads as biometry inactive.
	 */
	private String biometryActivation = BIOMETRY_INACTIVE;
	private String vendor;

	/**
	 * name and biometryActivation are ignored: two devices with the same model, serial number and
	 * vendor are equal even if only one has biometry on; null equals only null.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		DeviceInfos other = (DeviceInfos) o;
		if (model == null) {
			if (other.model != null) {
				return false;
			}
		} else if (!model.equals(other.model)) {
			return false;
		}
		if (serialNumber == null) {
			if (other.serialNumber != null) {
				return false;
			}
		} else if (!serialNumber.equals(other.serialNumber)) {
			return false;
		}
		if (vendor == null) {
			if (other.vendor != null) {
				return false;
			}
		} else if (!vendor.equals(other.vendor)) {
			return false;
		}
		return true;
	}

	@Deprecated
	public String getBiometryActivation() {
		return biometryActivation;
	}

	public String getModel() {
		return model;
	}

	public String getName() {
		return name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getVendor() {
		return vendor;
	}

	public boolean isBiometryActive() {
		// True only for exactly O; null, N, lowercase o or any other value reads as inactive.
		return (biometryActivation != null && biometryActivation.equals(BIOMETRY_ACTIVE));
	}

	@Deprecated
	public void setBiometryActivation(String biometryActivation) {
		this.biometryActivation = biometryActivation;
	}

	public void setBiometryActive(boolean active) {
		// Goes through the deprecated setter, so this path stores only O or N.
		setBiometryActivation(active ? BIOMETRY_ACTIVE : BIOMETRY_INACTIVE);
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// Nulls print as empty: model m, null vendor and serial s give m||s|.
		builder.append((model != null ? model : ""))
				.append("|")
				.append((vendor != null ? vendor : ""))
				.append("|")
				.append((serialNumber != null ? serialNumber : ""))
				.append("|");

		return builder.toString();
	}

}

/*
 * Serializable, mutable record of a device's identity, hardware details, contact identifiers and
 * biometry flag. It has value equality over every field. equals and hashCode cover the same twelve
 * fields, so two devices match only when all of them agree, with a null string equal only to null.
 */
package com.evvetia.mobile.component.security.model;

import java.io.Serializable;

/**
 * Store device characteristics.
 */
public class Device implements Serializable {

	private long id;

	private String name;

	private String serialNumber;

	private String vendor;

	private String model;

	private boolean biometryActivation;

	/**
	 * Held as a plain long with no unit enforced here. Because it takes part in equals and
	 * hashCode, changing it changes the device's hash.
	 */
	private long modificationDate;


	private String imei;

	private String macAddress;

	private String phoneNumber;

	private String uuid;

	private String media;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain Device, even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;

		Device device = (Device) o;

		if (id != device.id) return false;
		if (biometryActivation != device.biometryActivation) return false;
		if (modificationDate != device.modificationDate) return false;
		// Null-aware comparison: two null names are equal, while a null and a non-null name are
		// not. The same pattern repeats for every string field below.
		if (name != null ? !name.equals(device.name) : device.name != null) return false;
		if (serialNumber != null ? !serialNumber.equals(device.serialNumber) : device.serialNumber != null)
			return false;
		if (vendor != null ? !vendor.equals(device.vendor) : device.vendor != null) return false;
		if (model != null ? !model.equals(device.model) : device.model != null) return false;
		if (imei != null ? !imei.equals(device.imei) : device.imei != null) return false;
		if (macAddress != null ? !macAddress.equals(device.macAddress) : device.macAddress != null) return false;
		if (phoneNumber != null ? !phoneNumber.equals(device.phoneNumber) : device.phoneNumber != null) return false;
		if (uuid != null ? !uuid.equals(device.uuid) : device.uuid != null) return false;
		// The last field's comparison is returned directly, ending the chain of early false
		// returns.
		return media != null ? media.equals(device.media) : device.media == null;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. For
		// example, id (1L<<32)|1 gives 0x1_00000001 ^ 0x1 = 0x1_00000000, which casts to 0.
		int result = (int) (id ^ (id >>> 32));
		// Each step multiplies by 31 and adds the next field's hash, with nulls contributing 0.
		// Field order therefore affects the result, and any field added to equals must be added
		// here too.
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (serialNumber != null ? serialNumber.hashCode() : 0);
		result = 31 * result + (vendor != null ? vendor.hashCode() : 0);
		result = 31 * result + (model != null ? model.hashCode() : 0);
		// A boolean contributes 1 when true and 0 when false.
		result = 31 * result + (biometryActivation ? 1 : 0);
		// Same high-half XOR fold as the id.
		result = 31 * result + (int) (modificationDate ^ (modificationDate >>> 32));
		result = 31 * result + (imei != null ? imei.hashCode() : 0);
		result = 31 * result + (macAddress != null ? macAddress.hashCode() : 0);
		result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
		result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
		result = 31 * result + (media != null ? media.hashCode() : 0);
		return result;
	}

	public long getId() {
		return id;
	}

	/**
	 * Every setter changes a field used by hashCode. A Device mutated while stored in a hash-based
	 * collection will no longer be found under its old hash.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getMedia() {
		return media;
	}

	public void setMedia(String media) {
		this.media = media;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public long getModificationDate() {
		return modificationDate;
	}

	public void setModificationDate(long modificationDate) {
		this.modificationDate = modificationDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getVendor() {
		return vendor;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public boolean isBiometryActivation() {
		return biometryActivation;
	}

	public void setBiometryActivation(boolean biometryActivation) {
		this.biometryActivation = biometryActivation;
	}
}

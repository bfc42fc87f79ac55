/*
 * Plain mutable record of one enrolled device. DeviceUtils copies every field both to and from the
 * security API bean, so a field added here has to be added to both conversions.
 */
package com.evvetia.anrlib.core.model;

/**
 * A device enrolled for the customer.
 */
public class Device {

    /**
     * Boxed Integer, so it is null until set, and a null id copied from the bean stays null.
     */
    private Integer id;
    private String name;
    private String serialNumber;
    private String vendor;
    private String model;
    /**
     * Primitive, so it defaults to false. DeviceUtils also turns a null flag on the bean into
     * false.
     */
    private boolean biometryActivation;
    private Long modificationDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isBiometryActivation() {
        return biometryActivation;
    }

    public void setBiometryActivation(boolean biometryActivation) {
        this.biometryActivation = biometryActivation;
    }

    public Long getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Long modificationDate) {
        this.modificationDate = modificationDate;
    }
}

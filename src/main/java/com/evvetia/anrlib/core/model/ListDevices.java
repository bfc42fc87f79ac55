/*
 * Mutable holder for the enrolled-device list, the pending-seed flag and its timestamp. The
 * repository's getDevices reads only the list and replaces null with an empty list.
 */
package com.evvetia.anrlib.core.model;

import java.util.List;

/**
 * The devices enrolled for the customer, and the device whose seed is pending.
 */
public class ListDevices {

    /**
     * Null until set. The list is stored and returned as given, without a copy, so changes through
     * either reference are shared.
     */
    private List<Device> listDevices;
    private boolean pendingSeedDevice;
    private Long modificationDatePendingSeedDevice;

    public List<Device> getListDevices() {
        return listDevices;
    }

    public void setListDevices(List<Device> listDevices) {
        this.listDevices = listDevices;
    }

    public boolean isPendingSeedDevice() {
        return pendingSeedDevice;
    }

    public void setPendingSeedDevice(boolean pendingSeedDevice) {
        this.pendingSeedDevice = pendingSeedDevice;
    }

    public Long getModificationDatePendingSeedDevice() {
        return modificationDatePendingSeedDevice;
    }

    public void setModificationDatePendingSeedDevice(Long modificationDatePendingSeedDevice) {
        this.modificationDatePendingSeedDevice = modificationDatePendingSeedDevice;
    }
}

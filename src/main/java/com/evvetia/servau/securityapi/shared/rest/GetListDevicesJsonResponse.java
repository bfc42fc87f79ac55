package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

import java.util.List;

/**
 * La réponse de la recherche de la liste des terminaux.
 * 
 *
 */
public class GetListDevicesJsonResponse extends ApiResponse {

    /** listDevice. */
    private List<DeviceBean> listDevice;

    /** modificationDatePendingSeedDevice. */
    private long modificationDatePendingSeedDevice;

    /** isPendingSeedDevice. */
    private boolean isPendingSeedDevice;

    /**
     * Recupere le listDevice.
     * 
     * @return listDevice.
     */
    public List<DeviceBean> getListDevice() {
        // The list reference is returned as held, not copied. It is null until setListDevice runs.
        return listDevice;
    }

    /**
     * Recupere le modificationDatePendingSeedDevice.
     * 
     * @return modificationDatePendingSeedDevice.
     */
    public long getModificationDatePendingSeedDevice() {
        // A long that reads 0 when never set. It is stored apart from the pending flag, with
        // nothing keeping the two consistent.
        return modificationDatePendingSeedDevice;
    }

    /**
     * Recupere le isPendingSeedDevice.
     * 
     * @return le isPendingSeedDevice.
     */
    public boolean isPendingSeedDevice() {
        // The field is named isPendingSeedDevice, but the accessor isPendingSeedDevice and setter
        // setPendingSeedDevice both map, under JavaBeans naming, to the property
        // pendingSeedDevice.
        return isPendingSeedDevice;
    }

    /**
     * Initialise le listDevice.
     * 
     * @param listDevice
     *            le listDevice.
     */
    public void setListDevice(List<DeviceBean> listDevice) {
        this.listDevice = listDevice;
    }

    /**
     * Initialise le modificationDatePendingSeedDevice.
     * 
     * @param modificationDatePendingSeedDevice
     *            le modificationDatePendingSeedDevice.
     */
    public void setModificationDatePendingSeedDevice(long modificationDatePendingSeedDevice) {
        this.modificationDatePendingSeedDevice = modificationDatePendingSeedDevice;
    }

    /**
     * Initialise le isPendingSeedDevice.
     * 
     * @param isPendingSeedDevice
     *            le ispendingSeedDevice.
     */
    public void setPendingSeedDevice(boolean isPendingSeedDevice) {
        this.isPendingSeedDevice = isPendingSeedDevice;
    }

}

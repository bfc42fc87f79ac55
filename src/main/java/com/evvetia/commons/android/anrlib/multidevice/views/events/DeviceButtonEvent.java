package com.evvetia.commons.android.anrlib.multidevice.views.events;

import com.evvetia.anrlib.core.model.Device;

/**
 * Event carrying a {@link Device} and the {@link Action} to perform on it.
 */
public class DeviceButtonEvent {

    public enum Action {
        RENAME,
        DELETE,
        CANCEL,
        GENERATE,
        BIOMETRY,
        MCODE,
        CLOSE
    }

    /**
     * Both fields can change through setters, so one event can be reused for another device or
     * action.
     */
    private Device device;

    private Action action;

    /**
     * public constructor with argument
     *
     * @param aDevice device for action
     * @param anAction action to do on device
     */
    public DeviceButtonEvent(Device aDevice, Action anAction) {
        // Neither argument is checked, so either field may be null.
        this.device = aDevice;
        this.action = anAction;
    }

    /**
     * Get action.
     *
     * @return Action to do on current {@link Device}.
     */
    public Action getAction() {
        return action;
    }

    /**
     * Get current device.
     *
     * @return A {@link Device}.
     */
    public Device getDevice() {
        return device;
    }

    /**
     * Change action to do.
     *
     * @param action A {@link Action}
     */
    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Set the current device.
     *
     * @param device A {@link Device}
     */
    public void setDevice(Device device) {
        this.device = device;
    }
}

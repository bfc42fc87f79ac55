package com.evvetia.anrlib.core.services.device;

import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.services.ANRLibCoreError;

import org.jdeferred.Deferred;

/**
 * Each operation returns a Deferred that is settled asynchronously once the underlying query
 * completes.
 */
public interface IDeviceService {

    /**
     * @return Deferred sur requête pour récupérer la liste des appareils enregistrés
     */
    Deferred<ListDevices, DeviceError, Void> getDevices();

    /**
     * @param device      Représentation de l'appareil à modifier
     * @param deviceLabel a modifier
     * @return Deferred :
     * <ul>
     * <li>Promise Resolve =  L'instance de l'appareil modifié</li>
     * <li>Promise Reject = {@link IDeviceService.DeviceError} {@link IDeviceService.DeviceError.Reason#UNKNOWN}</li>
     * </ul>
     */
    Deferred<Device, DeviceError, Void> modifyDevice(Device device, String deviceLabel);

    /**
     * @param devices_seed Appareil dont la révocation est demandée
     * @return Deferred :
     * <ul>
     * <li>Promise Resolve = l'instance de l'appareil ayant fait l'objet d'une demande de révocation</li>
     * <li>Promise Reject = {@link IDeviceService.DeviceError} {@link IDeviceService.DeviceError.Reason#UNKNOWN}</li>
     * </ul>
     */
    Deferred<Device, DeviceError, Void> revokeSeed(Device devices_seed);

    /**
     * Classe représentant une erreur de gestion des devices.
     */
    class DeviceError extends ANRLibCoreError {
        /**
         * Value returned by getName for every DeviceError.
         */
        public static final String DEVICE = "Device";

        private Reason reason;

        /**
         * Leaves the inherited response unset. Use the two-argument constructor when a server
         * response is available.
         */
        public DeviceError(Reason reason) {
            this.reason = reason;
        }

        public DeviceError(Reason reason, Response response) {
            this.reason = reason;
            this.response = response;
        }

        /**
         * @return {@link DeviceError} name - Constante définie dans {@link #DEVICE}
         */
        @Override
        public String getName() {
            return DEVICE;
        }

        /**
         * @return Raison de l'erreur
         */
        public Reason getReason() {
            return reason;
        }

        /**
         * @return {@link ANRLibCoreError.Type#DEVICE}
         */
        @Override
        public ANRLibCoreError.Type getType() {
            return Type.DEVICE;
        }

        /**
         * UNKNOWN is the only reason, so callers cannot tell failure causes apart through
         * getReason.
         */
        public enum Reason {
            UNKNOWN
        }
    }
}

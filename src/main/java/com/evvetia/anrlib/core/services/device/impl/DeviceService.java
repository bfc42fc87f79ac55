/*
 * Runs device-management requests against the security API and exposes each one as a deferred that
 * callers attach handlers to. Each public method creates a DeferredObject, registers success and
 * failure callbacks that carry that deferred and an index, builds and executes the query, then
 * returns the deferred. The static handlers below either unwrap a typed JSON response into a
 * Device or ListDevices and resolve, or reject with a DeviceError of reason UNKNOWN.
 */
package com.evvetia.anrlib.core.services.device.impl;

import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.anrlib.core.requests.securityapi.SecurityApiQueries;
import com.evvetia.anrlib.core.services.authentication.impl.DeferredEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.EnrollmentEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.FingerprintEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.NoInternetEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.QueryEventDispatcher;
import com.evvetia.anrlib.core.services.authentication.impl.ServiceRouteCallback;
import com.evvetia.anrlib.core.services.device.IDeviceService;
import com.evvetia.anrlib.core.utils.device.DeviceUtils;
import com.evvetia.anrlib.core.utils.device.ListDevicesUtils;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.servau.securityapi.shared.rest.GetListDevicesJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.ModifyDeviceJsonResponse;
import com.evvetia.servau.securityapi.shared.rest.RevokeSeedDeviceJsonResponse;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public class DeviceService implements IDeviceService {

    /**
     * Created lazily on the first getInstance call; every later call returns that same object.
     */
    private static DeviceService instance;

    private DeviceService() {
    }

    public static DeviceService getInstance() {
        if (instance == null)
            instance = new DeviceService();
        return instance;
    }

    @Override
    public Deferred<ListDevices, DeviceError, Void> getDevices() {
        DeferredObject<ListDevices, DeviceError, Void> deferredObject = new DeferredObject<>();
        // Callbacks must be attached before build and execute so the query has its listeners when
        // it runs. The returned deferred is settled only by those callbacks.
        SecurityApiQueries.getListDevices()
                .onSuccess(new NoInternetEventDispatcher(deferredObject, 2))
                .onFailure(new QueryEventDispatcher(deferredObject, 1))
                .build()
                .execute();
        return deferredObject;
    }

    @Override
    public Deferred<Device, DeviceError, Void> modifyDevice(Device device, String inputDeviceLabel) {
        DeferredObject<Device, DeviceError, Void> deferredObject = new DeferredObject<>();
        SecurityApiQueries.modifyDeviceName(device, inputDeviceLabel)
                .onSuccess(new FingerprintEventDispatcher(deferredObject, 2))
                .onFailure(new EnrollmentEventDispatcher(deferredObject, 1))
                .build()
                .execute();
        return deferredObject;
    }

    @Override
    public Deferred<Device, DeviceError, Void> revokeSeed(Device device) {
        DeferredObject<Device, DeviceError, Void> deferredObject = new DeferredObject<>();

        // The success path goes through ServiceRouteCallback with index 3, which calls
        // onRevokeSeedSuccess below.
        SecurityApiQueries.revokeSeed(device)
                .onSuccess(new ServiceRouteCallback(deferredObject, 3))
                .onFailure(new DeferredEventDispatcher(deferredObject, 3))
                .build()
                .execute();

        return deferredObject;
    }


    public static void onRevokeSeedSuccess(Deferred deferred, SuccessEvent successEvent) {
        // The cast assumes the query's typed response is a RevokeSeedDeviceJsonResponse. The
        // device inside it is converted to the library's Device before the deferred is resolved.
        RevokeSeedDeviceJsonResponse response = (RevokeSeedDeviceJsonResponse) successEvent.getTypedResponse();
        deferred.resolve(DeviceUtils.convert(response.getDevice()));
    }

    public static void onRevokeSeedFailure(Deferred deferred, FailureEvent failureEvent) {
        // The failure event is not inspected: every failure rejects with UNKNOWN and no response
        // attached.
        deferred.reject(new DeviceError(DeviceError.Reason.UNKNOWN));
    }

    public static void onGetDevicesFailure(Deferred deferred, FailureEvent failureEvent) {
        // Rejects only while the deferred is still pending, because jdeferred throws
        // IllegalStateException when an already settled deferred is rejected again.
        if (deferred.isPending()) {
            deferred.reject(new DeviceError(DeviceError.Reason.UNKNOWN));
        }
    }

    public static void onGetDevicesSuccess(Deferred deferred, SuccessEvent successEvent) {
        GetListDevicesJsonResponse getListDevicesJsonResponse = (GetListDevicesJsonResponse) successEvent.getTypedResponse();
        deferred.resolve(ListDevicesUtils.convert(getListDevicesJsonResponse));
    }

    public static void onModifyDeviceFailure(Deferred deferred, final FailureEvent event) {
        deferred.reject(new DeviceError(DeviceError.Reason.UNKNOWN));
    }

    public static void onModifyDeviceSuccess(Deferred deferred, SuccessEvent event) {
        // Follows the same pattern as onRevokeSeedSuccess: the device in the
        // ModifyDeviceJsonResponse is converted and resolved, so the caller receives the updated
        // Device.
        ModifyDeviceJsonResponse response = (ModifyDeviceJsonResponse) event.getTypedResponse();
        deferred.resolve(DeviceUtils.convert(response.getDevice()));
    }

}

/*
 * Turns a JDeferred done notification into one of four follow-up actions chosen by kind. Target
 * holds whatever object that action needs: an enrollment deferred, a security deferred, a DSP2
 * action or a device-list fragment. The resolved value o is cast to the type each branch expects.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.anrlib.core.services.security.impl.SecurityService;
import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlDsp2Action;
import com.evvetia.commons.android.anrlib.dsp2.PaymentStorage;
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.PaymentValidationsResponse;
import com.evvetia.commons.android.anrlib.multidevice.views.ListDevicesFragment;
import com.evvetia.mobile.component.http.http.HttpResponse;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.impl.DeferredObject;

public final class DeferredDoneCallback implements DoneCallback {

    public final Object target;
    public final int kind;

    @Override
    public final void onDone(Object o) {
        // Kinds other than 0, 1 and 2, negative ones included, go to the device-list branch.
        switch (kind) {
            case 0: {
                EnrollmentService.onEnrollmentDone((DeferredObject) this.target, (Void) o);
                return;
            }
            case 1: {
                SecurityService.onValueReady((Deferred) this.target, (String) o);
                return;
            }
            case 2: {
                AnrLibAxolotlDsp2Action action = (AnrLibAxolotlDsp2Action) this.target;
                HttpResponse response = (HttpResponse) o;
                // The typed response must be a PaymentValidationsResponse, or the cast throws. Its
                // access code is stored in the shared PaymentStorage instance before the action is
                // told it finished with true, so the stored id is already in place when completion
                // is signalled.
                PaymentStorage.Companion.getInstance()
                        .setPSUid(((PaymentValidationsResponse) response.getTypedResponse()).getAccessCode());
                action.signalCompletion(true);
                return;
            }
            default: {
                ListDevicesFragment.onDevicesLoaded((ListDevicesFragment) this.target, (ListDevices) o);
                return;
            }
        }
    }

    public DeferredDoneCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

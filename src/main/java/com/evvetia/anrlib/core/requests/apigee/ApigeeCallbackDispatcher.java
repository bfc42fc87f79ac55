/*
 * Enum constants act as stateless callbacks for the HTTP layer. Each one casts the incoming event
 * to a concrete type, so each must be registered only for that kind of event.
 */
package com.evvetia.anrlib.core.requests.apigee;

import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

/**
 * Callbacks used by apigee queries and the enrollment service.
 */
public enum ApigeeCallbackDispatcher implements Callback {
    CHANGE_SPACE {
      @Override
      public void onEvent(QueryEvent queryEvent) {
        // Registered through onSuccess in ApigeeQueries.contractChangeSpace. A non-success event
        // here would throw ClassCastException.
        ApigeeQueries.handleChangeSpaceSuccess((SuccessEvent) queryEvent);
      }
    },
  VALIDATE_SEED_OTP_AUTH {
    @Override
    public void onEvent(QueryEvent queryEvent) {
      // Casts to FailureEvent, so this constant fits only a failure hook.
      EnrollmentService.handleFailureEvent((FailureEvent) queryEvent);
    }
  }
}

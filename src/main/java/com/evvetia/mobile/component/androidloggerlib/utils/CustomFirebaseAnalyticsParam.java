/*
 * Constant keys for Firebase Analytics event parameters, extending FirebaseAnalytics.Param so
 * callers can use the library's standard keys and these custom ones through one type.
 */
package com.evvetia.mobile.component.androidloggerlib.utils;

import com.google.firebase.analytics.FirebaseAnalytics;

public class CustomFirebaseAnalyticsParam extends FirebaseAnalytics.Param{
    public static final java.lang.String ACTIVATION_FAILURE_REASON = "activation_failure_reason";
    public static final java.lang.String COMPROMISE_REASON = "compromise_reason";
    public static final java.lang.String EXTERNAL_ID = "external_id";
    public static final java.lang.String EX_ID_COMP_REASON = "ex_id_comp_reason";
}

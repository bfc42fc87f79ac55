package com.evvetia.mobile.component.http.http.events;

/**
 * The moments of a query that callbacks can listen to.
 */
public enum QueryEventType {
    BeforeAsyncTask,
    BeginTransaction,
    NoInternet,
    Success,
    Failure,
    EndTransaction
}

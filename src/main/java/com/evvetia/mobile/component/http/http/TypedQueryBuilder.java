/*
 * Narrows QueryBuilder's success callbacks to a SuccessEvent of ResponseType. Each method passes
 * the callback on to onSuccess through a raw Callback cast and returns this for chaining.
 */
package com.evvetia.mobile.component.http.http;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

public class TypedQueryBuilder<ResponseType> extends QueryBuilder {

    public TypedQueryBuilder<ResponseType> onSuccessTyped(Callback<SuccessEvent<ResponseType>> callback) {
        super.onSuccess((Callback) callback);
        return this;
    }

    public TypedQueryBuilder<ResponseType> onSuccessTyped(Callback<SuccessEvent<ResponseType>> callback, boolean executeOnUiThread) {
        super.onSuccess((Callback) callback, executeOnUiThread);
        return this;
    }

}

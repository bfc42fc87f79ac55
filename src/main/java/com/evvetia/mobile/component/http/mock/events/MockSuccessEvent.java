/*
 * Wraps a canned string body as an always-successful event with code 200. The body is turned into
 * bytes on first read and cached in the inherited payload field. A "Date" header is generated from
 * the current time, and other headers come from the parent.
 */
package com.evvetia.mobile.component.http.mock.events;

import com.evvetia.mobile.component.http.http.Query;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Response;

public class MockSuccessEvent extends SuccessEvent {

    private String response;

    private static final String DATE_HEADER = "Date";

    private static final String DATE_HEADER_FORMAT = "EEE, dd MMM yyyy HH:mm:ss zzz";

    public MockSuccessEvent(
            final Query query,
            final String response,
            final Class clazz,
            final Response okHttpResponse) {
        super(query, okHttpResponse, clazz);
        this.response = response;
    }

    @Override
    public String getHeader(final String name) {
        String header;
        // The name match is exact and case-sensitive, so "date" goes to the parent. Locale.US
        // keeps day and month names in English.
        if (name.equals(DATE_HEADER)) {
            final SimpleDateFormat dateFormat =
                    new SimpleDateFormat(DATE_HEADER_FORMAT, Locale.US);
            header = dateFormat.format(new Date());
        } else {
            header = super.getHeader(name);
        }
        return header;
    }

    @Override
    public byte[] getResponse() {
        if (payload == null) {
            payload = response.getBytes();
        }
        return payload;
    }

    public int code() {
        return 200;
    }

    public boolean isSuccessful() {
        return true;
    }
}

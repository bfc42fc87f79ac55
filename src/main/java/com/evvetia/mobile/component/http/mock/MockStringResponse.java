package com.evvetia.mobile.component.http.mock;

/**
 * Mocked response bodies.
 */
public final class MockStringResponse {

    /**
     * An empty JSON object: a success with no data.
     */
    public static final String EMPTY_MOCK_RESPONSE = "{}";

    private MockStringResponse() {
    }
}

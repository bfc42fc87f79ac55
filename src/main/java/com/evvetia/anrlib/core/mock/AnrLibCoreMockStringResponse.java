package com.evvetia.anrlib.core.mock;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keys of anrlib_core_mock_responses.json that AnrLibCoreMockQuery answers in turn.
 */
public class AnrLibCoreMockStringResponse {

    /**
     * Each enrollment status request consumes one entry: the first two answer No, every later one Yes.
     */
    public static final ArrayList<String> ANR_CORE_MOCK_RESPONSE_STRING_REQUEST_ENROLLMENT =
            new ArrayList<>(Arrays.asList("getEnrollmentStatusRequestNo", "getEnrollmentStatusRequestNo"));
}

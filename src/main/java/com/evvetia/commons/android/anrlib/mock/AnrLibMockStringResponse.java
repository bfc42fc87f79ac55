/*
 * Key names of the top-level objects in the mock response JSON asset; AnrLibMockQuery passes the
 * key chosen for a request to optJSONObject, so each value must match a key in that file exactly,
 * character for character.
 */
package com.evvetia.commons.android.anrlib.mock;

public class AnrLibMockStringResponse {

    public static final String ANR_LIB_MOCK_RESPONSE_STRING_CHECK_OATH_JSON_REQUEST = "checkOath";
    public static final String ANR_LIB_MOCK_RESPONSE_STRING_CHECK_SUBSCRIPTION = "checkSubscription";
    public static final String ANR_LIB_MOCK_RESPONSE_STRING_ACCESS_INFO_REQUEST_NOT_FIRST_ACCESS = "accessInfoNotFirstAccess";
    public static final String ANR_LIB_MOCK_RESPONSE_STRING_ACCESS_INFO_REQUEST_FIRST_ACCESS = "accessInfoFirstAccess";
    public static final String ANR_LIB_MOCK_RESPONSE_STRING_CANARI_INFOS_REQUEST = "canariInfos";
    public static final String ANR_LIB_MOCK_RESPONSE_STRING_CHECK_ACCESS_PART = "checkAccessPart";
    public static final String ANR_LIB_MOCK_RESPONSE_MODIFY_PASSWORD = "modifyPassword";

    /**
     * Keys for the person-info and contact-detail mocks served on the domain API paths.
     */
    public static final String ANR_LIB_MOCK_RESPONSE_INFO_PERSON = "infoPerson";
    public static final String ANR_LIB_MOCK_RESPONSE_INFOS_PERSON_COORD = "infoPersonCoord";
    public static final String ANR_LIB_MOCK_RESPONSE_MODIFY_COORD = "modifyCoord";
}

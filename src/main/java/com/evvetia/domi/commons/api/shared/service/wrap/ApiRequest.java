package com.evvetia.domi.commons.api.shared.service.wrap;

/**
 * Base of the request beans sent to the APIs; the counterpart of {@link ApiResponse}.
 */
public class ApiRequest {
}

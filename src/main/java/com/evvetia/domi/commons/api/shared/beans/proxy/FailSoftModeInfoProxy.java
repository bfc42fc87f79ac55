package com.evvetia.domi.commons.api.shared.beans.proxy;

/**
 * Fail-soft information carried by an API response.
 */
public interface FailSoftModeInfoProxy {
}

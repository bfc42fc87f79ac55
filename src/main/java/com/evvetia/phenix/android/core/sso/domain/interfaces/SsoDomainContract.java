/*
 * Declares no members, so implementing it adds no methods.
 */
package com.evvetia.phenix.android.core.sso.domain.interfaces;

public interface SsoDomainContract {
}

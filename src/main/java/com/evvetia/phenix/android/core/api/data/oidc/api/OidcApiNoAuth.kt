package com.evvetia.phenix.android.core.api.data.oidc.api

/**
 * [OidcApi] with no authentication.
 */
interface OidcApiNoAuth : OidcApi

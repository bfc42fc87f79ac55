package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

/**
 * A body of this service that the application does not read: it has no fields here.
 */
class Status

package com.evvetia.phenix.android.core.api.data.virement.model

/**
 * A body of this service that the application does not read: it has no fields here.
 */
class Address

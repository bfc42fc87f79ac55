package com.evvetia.phenix.android.core.api.data.monrythme.model

/**
 * A body of this service that the application does not read: it has no fields here.
 */
class RecordedSpreading

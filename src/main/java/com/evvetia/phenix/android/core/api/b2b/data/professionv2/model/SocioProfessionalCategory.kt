package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

/**
 * A body of this service that the application does not read: it has no fields here.
 */
class SocioProfessionalCategory

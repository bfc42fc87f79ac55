package com.evvetia.phenix.android.core.api.data.profil.model

/**
 * A body of this service that the application does not read: it has no fields here.
 */
class PersonInfos

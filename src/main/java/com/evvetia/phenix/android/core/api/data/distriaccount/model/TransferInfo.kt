package com.evvetia.phenix.android.core.api.data.distriaccount.model

/**
 * The transfer information of an account. The application reads none of its fields.
 */
class TransferInfo

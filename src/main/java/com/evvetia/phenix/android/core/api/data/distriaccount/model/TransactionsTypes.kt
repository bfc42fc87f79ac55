package com.evvetia.phenix.android.core.api.data.distriaccount.model

/**
 * A type of transaction. The application reads none of its fields.
 */
class TransactionsTypes

/*
 * Holds an account's label, owner and amount as read-only values.
 */
package com.evvetia.commons.android.anrlib.dsp2.model

class ConsentAccount(
    val libelle: String,
    val owner: String,
    val amount: Double
)

/*
 * Balance type that getBalance selects to fill an account's balance.
 */
@file:JvmName("AccountServiceKt")

package com.evvetia.commons.android.anrlib.dsp2.service.impl

const val BALANCE_TYPE_XPCD = "XPCD"

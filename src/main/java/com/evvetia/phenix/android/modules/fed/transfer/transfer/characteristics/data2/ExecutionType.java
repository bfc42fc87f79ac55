/*
 * Scheduling kinds; ExecutionTypeMapper resolves them by ordinal, so reordering these constants
 * changes that mapping.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2;

public enum ExecutionType {

	PUNCTUAL,

	DEFERRED,

	PERIODIC
}

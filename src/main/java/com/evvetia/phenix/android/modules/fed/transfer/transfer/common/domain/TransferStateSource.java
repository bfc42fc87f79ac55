/*
 * Exposes a single Kotlin flow of boolean transfer-state values for collectors.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface TransferStateSource {

	@NotNull
	Flow<Boolean> observeState();
}

/*
 * Maps the API model's transfer type onto the domain TransferSchedule.TransferType with the same
 * constant names. Adding a constant to the API enum needs a matching case here, or that value
 * throws.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data;

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class TransferTypeMapper {
	@NotNull
	public static final com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.TransferType toCommonType(@NotNull Transfer.TransferType it) {
		switch(it) {
		case IP:
			return com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.TransferType.IP;
		case SEPA:
			return com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.TransferType.SEPA;
		case SWIFT:
			return com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule.TransferType.SWIFT;
		default:
			// Reached only by an API constant that has no case. A null argument fails earlier,
			// when the switch throws NullPointerException.
			throw new NoWhenBranchMatchedException();
		}
	}
}

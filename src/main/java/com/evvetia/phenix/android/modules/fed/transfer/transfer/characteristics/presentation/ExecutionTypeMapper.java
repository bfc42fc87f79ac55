/*
 * Converts a stored integer back into an ExecutionType by scanning values() in order and comparing
 * each constant's ordinal. It returns the first match, and PUNCTUAL otherwise.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.ExecutionType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExecutionTypeMapper {
	// Falls back to PUNCTUAL when the ordinal is null or matches no value
	@NotNull
	public static final ExecutionType toExecutionType(@Nullable Integer ordinal) {
		ExecutionType executionType;
		if (ordinal != null) {
			int i = ordinal;
			ExecutionType[] values = ExecutionType.values();
			int length = values.length;
			int index = 0;
			while (true) {
				if (index >= length) {
					// Null marks that no constant matched. For example, 3 or -1 leaves the loop
					// here and falls through to PUNCTUAL.
					executionType = null;
					break;
				}
				ExecutionType it = values[index];
				// For example, 1 matches DEFERRED at index 1 and is returned at once.
				if (it.ordinal() == i) {
					executionType = it;
					break;
				}
				++index;
			}
			if (executionType != null) {
				return executionType;
			}
		}
		executionType = ExecutionType.PUNCTUAL;
		return executionType;
	}
}

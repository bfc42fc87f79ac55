/*
 * Fixes SuspendingMapper to map a ResetBiometryInput into a Result carrying a String, declaring no
 * members of its own.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.usecases;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.ResetBiometryInput;

public interface SeedUseCase extends SuspendingMapper<ResetBiometryInput, Result<? extends String>> {
}

/*
 * Fixes SuspendingMapper to map an UpdateBiometryInput into a Result of Unit, so only success or
 * failure is reported, not a value.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.usecases;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.UpdateBiometryInput;

import kotlin.Unit;

public interface ResetUseCase extends SuspendingMapper<UpdateBiometryInput, Result<? extends Unit>> {
}

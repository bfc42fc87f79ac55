/*
 * Fixes the SuspendingSupplier type argument to a Result of ImageResourcesDomainModel, adding no
 * members of its own.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.usecases;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.authent.domain.models.ImageResourcesDomainModel;

public interface AuthenticationUseCase extends SuspendingSupplier<Result<? extends ImageResourcesDomainModel>> {
}

/*
 * Supplies a Result holding a ClientModel through a suspending call that takes no input.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;

public interface HomeBannerUseCase extends SuspendingSupplier<Result<? extends ClientModel>> {
}

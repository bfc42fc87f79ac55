/*
 * Supplies a Result holding a String through a suspending call that takes no input.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;

public interface AccountLabelUseCase extends SuspendingSupplier<Result<? extends String>> {
}

/*
 * Supplies, through a suspending call that takes no input, a Result holding a list of AccountModel
 * or any of its subtypes.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel;

import java.util.List;

public interface AccountsUseCase extends SuspendingSupplier<Result<? extends List<? extends AccountModel>>> {
}

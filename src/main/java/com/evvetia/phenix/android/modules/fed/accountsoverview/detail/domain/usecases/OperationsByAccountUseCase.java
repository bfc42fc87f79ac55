/*
 * Declares a suspending mapper from a String to a Result holding a list of UpcomingTransactionItem
 * or its subtypes.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem;

import java.util.List;

public interface OperationsByAccountUseCase extends SuspendingMapper<String, Result<? extends List<? extends UpcomingTransactionItem>>> {
}

/*
 * Declares a suspending mapper from OperationsInput to a Result of TransactionModel lists; the
 * wildcard bounds let implementations return any List subtype holding any TransactionModel
 * subtype.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.inputs.OperationsInput;

import java.util.List;

public interface AccountOperationsUseCase extends SuspendingMapper<OperationsInput, Result<? extends List<? extends TransactionModel>>> {
}

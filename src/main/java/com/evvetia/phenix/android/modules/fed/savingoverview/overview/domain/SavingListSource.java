/*
 * Supplies the saving account list through a suspending call that takes no argument, wrapping the
 * list in a Result rather than returning it bare.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel;

import java.util.List;

public interface SavingListSource extends SuspendingSupplier<Result<? extends List<? extends AccountModel>>> {
}

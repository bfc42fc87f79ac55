/*
 * Names a suspending supplier whose supplied value is a Result wrapping a list of credit domain
 * models.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;

import java.util.List;

public interface CreditsStream extends SuspendingSupplier<Result<? extends List<? extends CreditDomainModel>>> {
}

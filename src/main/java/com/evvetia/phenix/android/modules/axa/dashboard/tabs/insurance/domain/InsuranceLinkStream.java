/*
 * Names a suspending supplier for the insurance tab whose value is a Result wrapping a String.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;

public interface InsuranceLinkStream extends SuspendingSupplier<Result<? extends String>> {
}

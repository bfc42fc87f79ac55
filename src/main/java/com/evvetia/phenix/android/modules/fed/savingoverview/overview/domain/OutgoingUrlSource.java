/*
 * Supplies one outgoing URL item through a suspending call, wrapped in a Result rather than
 * returned bare.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl;

public interface OutgoingUrlSource extends SuspendingSupplier<Result<? extends OutgoingUrl.OutgoingUrlItem>> {
}

/*
 * Names a suspending supplier of a Result holding a BadgeModel or subtype, adding no members of
 * its own.
 */
package com.evvetia.core.data.common.badge.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.core.data.common.badge.domain.models.BadgeModel;

public interface BadgeListSource extends SuspendingSupplier<Result<? extends BadgeModel>> {}

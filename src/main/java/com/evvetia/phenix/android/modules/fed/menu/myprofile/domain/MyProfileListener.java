/*
 * Names a suspending supplier whose value is a Result holding a user profile model. It adds no
 * members of its own.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.model.UserProfileModel;

public interface MyProfileListener extends SuspendingSupplier<Result<? extends UserProfileModel>> {
}

/*
 * Maps a Boolean, through a suspending call, to a Result holding an AirshipMessage.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;

public interface HomeToggleUseCase extends SuspendingMapper<Boolean, Result<? extends AirshipMessage>> {
}

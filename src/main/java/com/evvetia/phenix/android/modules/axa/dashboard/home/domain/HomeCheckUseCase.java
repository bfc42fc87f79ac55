/*
 * Maps a String, through a suspending call, to a Result holding a Boolean.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;

public interface HomeCheckUseCase extends SuspendingMapper<String, Result<? extends Boolean>> {
}

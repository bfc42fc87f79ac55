/*
 * Maps a string, via a suspending call, to a Result holding a list of external account domain
 * models.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;

import java.util.List;

public interface SavingListLoader extends SuspendingMapper<String, Result<? extends List<? extends ExternalAccountDomainModel>>> {
}

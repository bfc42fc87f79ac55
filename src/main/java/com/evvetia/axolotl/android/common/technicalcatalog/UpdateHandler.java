package com.evvetia.axolotl.android.common.technicalcatalog;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;

import java.util.Map;

/**
 * Gestionnaire asynchrone recevant une map et renvoyant un Result contenant le statut de mise à jour.
 */
public interface UpdateHandler extends SuspendingMapper<Map<String, ?>, Result<? extends UpdateStatus>> { }

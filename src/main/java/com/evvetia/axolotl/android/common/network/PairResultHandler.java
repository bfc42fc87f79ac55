package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;

/**
 * Handler mapping a Pair of objects to a Result.
 */
public interface PairResultHandler extends SuspendingMapper<kotlin.Pair<Object, Object>, Result<Object>> { }

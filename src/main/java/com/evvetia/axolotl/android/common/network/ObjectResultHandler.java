package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.SuspendingMapper;
import com.evvetia.axolotl.android.common.utils.Result;

/**
 * Handler mapping any object to a Result.
 */
public interface ObjectResultHandler extends SuspendingMapper<Object, Result<Object>> { }

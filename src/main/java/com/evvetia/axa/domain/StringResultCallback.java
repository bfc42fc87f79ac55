package com.evvetia.axa.domain;

import com.evvetia.axolotl.android.common.interfaces.SuspendingSupplier;
import com.evvetia.axolotl.android.common.utils.Result;

/**
 * Supplier of a string {@link Result}.
 *
 */
public interface StringResultCallback extends SuspendingSupplier<Result<? extends String>> {}

/*
 * Keeps one process-wide, mutable and nullable update status in a static field. The singleton
 * instance holds no state of its own.
 */
package com.evvetia.phenix.android.modules.fed.navigation.domain;

import com.evvetia.axolotl.android.common.technicalcatalog.UpdateStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TechnicalCatalogHolder {
	@NotNull
	public static final TechnicalCatalogHolder INSTANCE = new TechnicalCatalogHolder();
	@Nullable public static UpdateStatus technicalCatalog;
}

/*
 * Supplies a non-null list of push listeners to whoever uses this interface.
 */
package com.evvetia.phenix.android.modules.fed.navigation.services;

import com.evvetia.axolotl.android.common.technicalcatalog.PushListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ServicesProvider {
	@NotNull
	public List<PushListener> getServices();
}

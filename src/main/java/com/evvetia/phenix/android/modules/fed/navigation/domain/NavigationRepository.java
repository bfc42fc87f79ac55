package com.evvetia.phenix.android.modules.fed.navigation.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationRepository {
	/**
	 * The route is required and tab may be null. The return is declared non-null.
	 */
	@NotNull
	x observeRoute(@NotNull String route, @Nullable String tab);
}

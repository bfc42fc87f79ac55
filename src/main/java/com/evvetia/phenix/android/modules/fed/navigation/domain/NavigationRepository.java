package com.evvetia.phenix.android.modules.fed.navigation.domain;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NavigationRepository {
	/**
	 * The client id is required and the token may be null. The return is declared non-null.
	 */
	@NotNull
	Flow<SsoDataModel> validateToken(@NotNull String clientId, @Nullable String token);
}

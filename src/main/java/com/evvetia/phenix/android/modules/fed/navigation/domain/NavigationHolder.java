/*
 * Holds one mutable, nullable no-argument callback that callers can set, invoke or clear.
 */
package com.evvetia.phenix.android.modules.fed.navigation.domain;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class  NavigationHolder {
	@Nullable
	public Function0<Unit> action;
}

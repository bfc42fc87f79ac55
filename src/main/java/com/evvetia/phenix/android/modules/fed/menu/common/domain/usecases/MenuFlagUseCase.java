package com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases;

import com.evvetia.axolotl.android.common.interfaces.Action;
import com.evvetia.axolotl.android.common.utils.Result;

/**
 * Action returning a boolean result for the menu
 */
public abstract interface MenuFlagUseCase extends Action.ResultAction<Result<? extends Boolean>> { }

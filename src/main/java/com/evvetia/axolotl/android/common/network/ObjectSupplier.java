package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.Action.ResultAction;

/**
 * Action to deliver any object.
 */
public interface ObjectSupplier extends ResultAction<Object> { }

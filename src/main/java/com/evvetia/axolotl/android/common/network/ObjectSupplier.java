package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.Action.InputResultAction;

/**
 * Action to receive any object and convert any object to another one.
 */
public interface ObjectSupplier extends InputResultAction<Object, Object> { }

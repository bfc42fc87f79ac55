package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.Action.InputResultAction;

/**
 * Action to receive any object and to convert it to a string.
 */
public interface StringMapper extends InputResultAction<Object, String> { }

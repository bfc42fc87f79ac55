package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.Action.InputAction;

/**
 * Action to receive any object.
 */
public interface ObjectSink extends InputAction<Object> { }

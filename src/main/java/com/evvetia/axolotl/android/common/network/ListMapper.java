package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.Action.InputResultAction;

import java.util.List;

/**
 * Action to receive any object list and convert any list to an object.
 */
public interface ListMapper extends InputResultAction<List<Object>, Object> { }

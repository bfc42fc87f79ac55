package com.evvetia.axolotl.android.common.network;

import com.evvetia.axolotl.android.common.interfaces.Action.InputResultAction;
import com.evvetia.axolotl.android.common.utils.Either;

import java.util.List;
import java.util.Map;

/**
 * Action receiving a map whose values are either a string or a list of strings.
 */
public interface HeadersHandler extends InputResultAction<Map<String, ? extends Either<? extends String, ? extends List<? extends String>>>, Object> { }

package com.evvetia.axolotl.android.common.technicalcatalog;

import com.evvetia.axolotl.android.common.interfaces.Action.ResultAction;

/**
 * Fonction renvoyant une valeur booléenne.
 */
public interface BooleanAction extends ResultAction<Boolean> { }

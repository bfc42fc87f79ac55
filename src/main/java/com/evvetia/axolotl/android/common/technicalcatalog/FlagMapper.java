package com.evvetia.axolotl.android.common.technicalcatalog;

import com.evvetia.axolotl.android.common.interfaces.Action.InputResultAction;

/**
 * Fonction prenant en entrée et en sortie une valeur booléenne.
 */
public interface FlagMapper extends InputResultAction<Boolean, Boolean> { }

package com.evvetia.axolotl.android.common.technicalcatalog;

import com.evvetia.axolotl.android.common.interfaces.Action.InputAction;

/**
 * Fonction récupérant les valeurs passées aux paramètres.
 */
public interface MessageConsumer extends InputAction<String> {}

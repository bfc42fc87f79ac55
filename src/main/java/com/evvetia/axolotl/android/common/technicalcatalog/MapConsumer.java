package com.evvetia.axolotl.android.common.technicalcatalog;

import com.evvetia.axolotl.android.common.interfaces.Action.InputAction;

import java.util.Map;

/**
 * Fonction récupérant les valeurs passées aux paramètres.
 */
public interface MapConsumer extends InputAction<Map<String, ?>> { }

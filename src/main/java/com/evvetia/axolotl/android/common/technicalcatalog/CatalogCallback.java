package com.evvetia.axolotl.android.common.technicalcatalog;

import com.evvetia.axolotl.android.common.interfaces.Action;

/**
 * Action du catalogue technique.
 */
public interface CatalogCallback extends Action { }

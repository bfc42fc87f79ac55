/*
 * Declares an empty final class with no fields or methods.
 */
package com.evvetia.phenix.android.modules.fed.menu.help.presentation.items;

public final class HelpItemsPlaceholder {
}

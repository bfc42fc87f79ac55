/*
 * Declares a final class with no fields or methods.
 */
package com.evvetia.phenix.core.designsystem.bubble;

public final class BubbleUtils {
}

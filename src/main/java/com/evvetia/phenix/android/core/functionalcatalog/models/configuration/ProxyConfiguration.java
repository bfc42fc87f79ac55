/*
 * Declares an empty final class that ProxyOverviewProvider returns as its configuration.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration;

public final class ProxyConfiguration {
}

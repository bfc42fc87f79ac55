/*
 * Stand-in for the Didomi consent SDK's Vendor (io.didomi.sdk:android, not served).
 */
package io.didomi.sdk

class Vendor(val id: String, val name: String)

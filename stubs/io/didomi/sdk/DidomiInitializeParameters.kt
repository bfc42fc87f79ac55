/*
 * Stand-in for the Didomi consent SDK's DidomiInitializeParameters (io.didomi.sdk:android, not served).
 */
package io.didomi.sdk

class DidomiInitializeParameters(val apiKey: String)

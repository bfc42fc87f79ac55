/*
 * Stand-in for the Didomi consent SDK's DidomiNotReadyException (io.didomi.sdk:android, not served):
 * thrown by the stand-in Didomi when it is used before its initialisation is done.
 */
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi SDK is not ready. Call this method after the ready event.")

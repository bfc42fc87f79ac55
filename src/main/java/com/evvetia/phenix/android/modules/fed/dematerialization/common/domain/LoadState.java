/*
 * Enumerates four load states: unavailable, loading, loaded and error.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain;

public enum LoadState {

    UNAVAILABLE,

    LOADING,

    LOADED,

    ERROR


}

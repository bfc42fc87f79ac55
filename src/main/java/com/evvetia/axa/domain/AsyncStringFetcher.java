package com.evvetia.axa.domain;

import com.evvetia.axolotl.android.common.utils.Result;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Fetcher for string values asynchronously.
 *
 */
public interface AsyncStringFetcher {


    /**
     * Given a supplied key, will try to fetch the corresponding value.
     *
     * @param key the key of the value to fetch
     * @return the value if found.
     */
    Object fetchValue(@NotNull String key , @NotNull Continuation<? super Result<String>> continuation);

}

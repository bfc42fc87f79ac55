/*
 * Merges two MutableLiveData sources into one output. Each source's latest value is cached in a
 * field, and any change to either source recomputes combine over both cached values. The sources
 * are wired once in init, and the public addSource and removeSource throw, so the inputs stay
 * fixed at these two.
 */
package com.evvetia.axolotl.android.common.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class CombinedLiveData<In1, In2, Out>(
    sourceIn1: MutableLiveData<In1>,
    sourceIn2: MutableLiveData<In2>,
    combine: (In1?, In2?) -> Out?
) : MediatorLiveData<Out>() {

    internal var firstValue: In1? = null
    internal var secondValue: In2? = null

    init {
        super.addSource(sourceIn1) { value ->
            firstValue = value
            this.value = combine(firstValue, secondValue)
        }
        super.addSource(sourceIn2) { value ->
            secondValue = value
            this.value = combine(firstValue, secondValue)
        }

        // Seeds the cache and output from the sources' current values, because the mediator only
        // receives source updates while it has active observers.
        firstValue = sourceIn1.value
        secondValue = sourceIn2.value
        value = combine(firstValue, secondValue)
    }

    @MainThread
    override fun <S : Any?> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException()
    }

    @MainThread
    override fun <S : Any?> removeSource(toRemote: LiveData<S>) {
        throw UnsupportedOperationException()
    }
}

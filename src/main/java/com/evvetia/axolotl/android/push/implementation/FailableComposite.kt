/*
 * Pairs two arbitrary objects and lets the pair stand in for many functional interfaces at once:
 * Commons Lang failable predicates, functions, operators and consumers, a Firebase deferred
 * handler, a data-transport critical section, a Didomi callable and a Commons Lang supplier. Most
 * single-call methods cast first and second to the type their interface needs and pass them, with
 * the call's arguments, to a helper, so the interface a caller uses decides how the pair is read.
 * The combinator methods (and, or, negate, compose, andThen) pass this object itself onward
 * instead. Because both fields are typed Any, a pair built for one interface throws
 * ClassCastException when used through another.
 */
package com.evvetia.axolotl.android.push.implementation

import androidx.fragment.app.t
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.lifecycle.`DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.FailableBiFunction
import org.apache.commons.lang3.function.FailableBiPredicate
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailableIntConsumer
import org.apache.commons.lang3.function.FailableIntUnaryOperator
import org.apache.commons.lang3.function.FailableLongPredicate
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.c0
import org.apache.commons.lang3.function.j0
import org.apache.commons.lang3.function.k
import org.apache.commons.lang3.function.l
import org.apache.commons.lang3.function.s
import org.apache.commons.lang3.function.u
import org.apache.commons.lang3.function.z

/**
 * first and second are fixed at construction and never reassigned; their real types are checked
 * only when a method casts them.
 */
class FailableComposite(
    val first: Any,
    val second: Any,
) : SynchronizationGuard.CriticalSection<Any?>,
    Functions.FailableSupplier<Any?, Throwable>,
    FailableBiPredicate<Any?, Any?, Throwable>,
    FailableLongPredicate<Throwable>,
    Deferred.DeferredHandler<Any?>,
    FailableBiFunction<Any?, Any?, Any?, Throwable>,
    FailableIntConsumer<Throwable>,
    DidomiCallable,
    FailableDoubleUnaryOperator<Throwable>,
    FailableIntUnaryOperator<Throwable>,
    FailablePredicate<Any?, Throwable> {
    /**
     * Forwards first and second, both read as int consumers, plus the value to u.b; the catch only
     * rethrows, so any Throwable, checked or not, reaches the caller unchanged, and the same holds
     * for the other try blocks here.
     */
    override fun accept(value: Int) {
        try {
            u.b(
                first as FailableIntConsumer<Throwable>,
                second as FailableIntConsumer<Throwable>,
                value
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }

    /**
     * Here the two fields are read as different shapes: first as a two-argument function and
     * second as a one-argument function, both handed to k.b with left and right.
     */
    override fun apply(left: Any?, right: Any?): Any? {
        try {
            return k.b(
                this.first as FailableBiFunction<Any?, Any?, Any?, Throwable>,
                this.second as FailableFunction<Any?, Any?, Throwable>,
                left,
                right
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }

    override fun applyAsDouble(value: Double): Double {
        try {
            return s.d(
                this.first as FailableDoubleUnaryOperator<Throwable>,
                this.second as FailableDoubleUnaryOperator<Throwable>,
                value
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }

    override fun applyAsInt(value: Int): Int {
        try {
            return z.c(
                this.first as FailableIntUnaryOperator<Throwable>,
                this.second as FailableIntUnaryOperator<Throwable>,
                value
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }

    /**
     * Runs first's handler before second's with the same provider; if the first throws, the second
     * is never called.
     */
    override fun handle(provider: Provider<Any?>) {
        val firstHandler = this.first as Deferred.DeferredHandler<Any?>
        val secondHandler = this.second as Deferred.DeferredHandler<Any?>
        firstHandler.handle(provider)
        secondHandler.handle(provider)
    }

    override fun test(left: Any?, right: Any?): Boolean {
        try {
            return l.f(
                this.first as FailableBiPredicate<Any?, Any?, Throwable>,
                this.second as FailableBiPredicate<Any?, Any?, Throwable>,
                left,
                right
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }

    /**
     * The compose and andThen overloads pass this composite, not its fields, so the result wraps
     * the whole pair; the argument may be null, as its type allows.
     */
    override fun compose(
        failableIntUnaryOperator: FailableIntUnaryOperator<Throwable>?
    ): FailableIntUnaryOperator<Throwable> {
        return z.b(this, failableIntUnaryOperator)
    }

    override fun andThen(
        failableIntUnaryOperator: FailableIntUnaryOperator<Throwable>?
    ): FailableIntUnaryOperator<Throwable> {
        return z.a(this, failableIntUnaryOperator)
    }

    override fun <V> andThen(
        failableFunction: FailableFunction<in Any?, out V, Throwable>?
    ): FailableBiFunction<Any?, Any?, V, Throwable> {
        return k.a(this, failableFunction)
    }

    override fun test(value: Any?): Boolean {
        try {
            return j0.f(
                this.first as FailablePredicate<Any?, Throwable>,
                this.second as FailablePredicate<Any?, Throwable>,
                value
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }

    override fun compose(
        failableDoubleUnaryOperator: FailableDoubleUnaryOperator<Throwable>?
    ): FailableDoubleUnaryOperator<Throwable> {
        return s.b(this, failableDoubleUnaryOperator)
    }

    override fun andThen(
        failableDoubleUnaryOperator: FailableDoubleUnaryOperator<Throwable>?
    ): FailableDoubleUnaryOperator<Throwable> {
        return s.a(this, failableDoubleUnaryOperator)
    }

    /**
     * first is read as an n, and B0 on its c field is called with second, so the result is
     * whatever B0 returns.
     */
    override fun execute(): Any? {
        val scheduler = this.first as com.google.android.datatransport.runtime.scheduling.jobscheduling.n
        return scheduler.c.B0(
            this.second as com.google.android.datatransport.runtime.s
        )
    }

    override fun andThen(
        failableIntConsumer: FailableIntConsumer<Throwable>?
    ): FailableIntConsumer<Throwable> {
        return u.a(this, failableIntConsumer)
    }

    /**
     * Declared to throw DidomiNotReadyException so Java callers see it in the signature; first
     * must be a Didomi and second a t.
     */
    @Throws(DidomiNotReadyException::class)
    override fun call() {
        `DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`.c(
            this.first as Didomi,
            this.second as t
        )
    }

    /**
     * Unlike the other methods, only first is cast; second goes to Functions.l as a plain argument
     * of any type.
     */
    override fun get(): Any? {
        return Functions.l(
            this.first as Functions.FailableFunction<Any?, Any?, Throwable>,
            this.second
        )
    }

    override fun negate(): FailablePredicate<Any?, Throwable> {
        return j0.b(this)
    }

    // Negation as a FailableBiPredicate; the name negate() is taken by FailablePredicate
    fun negateBiPredicate(): FailableBiPredicate<Any?, Any?, Throwable> {
        return l.b(this)
    }

    // Negation as a FailableLongPredicate; the name negate() is taken by FailablePredicate
    fun negateLongPredicate(): FailableLongPredicate<Throwable> {
        return c0.b(this)
    }

    /**
     * The and and or overloads are told apart only by parameter type; each passes this composite
     * with the other predicate to the helper for that predicate kind.
     */
    override fun and(
        failableBiPredicate: FailableBiPredicate<in Any?, in Any?, Throwable>?
    ): FailableBiPredicate<Any?, Any?, Throwable> {
        return l.a(this, failableBiPredicate)
    }

    override fun and(
        failablePredicate: FailablePredicate<in Any?, Throwable>?
    ): FailablePredicate<Any?, Throwable> {
        return j0.a(this, failablePredicate)
    }

    override fun and(
        failableLongPredicate: FailableLongPredicate<Throwable>?
    ): FailableLongPredicate<Throwable> {
        return c0.a(this, failableLongPredicate)
    }

    override fun or(
        failableBiPredicate: FailableBiPredicate<in Any?, in Any?, Throwable>?
    ): FailableBiPredicate<Any?, Any?, Throwable> {
        return l.c(this, failableBiPredicate)
    }

    override fun or(
        failablePredicate: FailablePredicate<in Any?, Throwable>?
    ): FailablePredicate<Any?, Throwable> {
        return j0.c(this, failablePredicate)
    }

    override fun or(
        failableLongPredicate: FailableLongPredicate<Throwable>?
    ): FailableLongPredicate<Throwable> {
        return c0.c(this, failableLongPredicate)
    }

    /**
     * Reads both fields as long predicates; Kotlin picks this overload for a Long argument and
     * test(Any?) for other values.
     */
    override fun test(value: Long): Boolean {
        try {
            return c0.d(
                this.first as FailableLongPredicate<Throwable>,
                this.second as FailableLongPredicate<Throwable>,
                value
            )
        } catch (exception: Throwable) {
            throw exception
        }
    }
}

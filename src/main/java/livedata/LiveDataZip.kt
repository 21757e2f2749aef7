/*
 * Combines LiveData sources into a single MediatorLiveData of tuples; the JvmName lets Java call
 * these as LiveDataZip.zip and so on. zip and zip3 wait until every source is non-null, and zip3
 * also skips values its own observer pushes back. combineLatest emits partial triples from the
 * first value on. zip and zip3 ignore the delivered value and re-read every source's current
 * value. MediatorLiveData observes the sources only while the result has an active observer.
 */
@file:JvmName("LiveDataZip")

package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.camera.CallbackDispatcher
import app.camera.ViewCallback

/**
 * The latest values of both sources as a pair, emitted whenever either changes once both hold a
 * non-null value.
 */
fun <A, B> zip(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    // One observer serves both sources. Example: first becomes 1, then second becomes null, then
    // second becomes 2; only the last change emits, giving (1, 2).
    val update = Observer<Any?> {
        val a = first.value
        val b = second.value
        if (a != null && b != null) {
            result.value = Pair(a, b)
        }
    }
    result.addSource(first, update)
    result.addSource(second, update)
    return result
}

/**
 * The latest values of all three sources as a triple, emitted whenever one changes once all three
 * hold a non-null value.
 */
fun <A, B, C> zip3(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A, B, C>> {
    val result = MediatorLiveData<Triple<A, B, C>>()
    // Values the result's own observer sets on the sources while it runs are not new states:
    // LiveData hands them back afterwards, and the observer would set them again without end (the
    // editor's layout observer recomputes the overlay, which republishes the selection and the
    // measure state). Those very objects are left out.
    var emitting = false
    var echo: Triple<A?, B?, C?>? = null
    val update = Observer<Any?> {
        val a = first.value
        val b = second.value
        val c = third.value
        // The echo test compares object identity. A new object that equals an earlier one still
        // emits, while the exact objects recorded in echo are skipped until some slot holds a
        // different object.
        if (a != null && b != null && c != null && !emitting && (a !== echo?.first || b !== echo?.second || c !== echo?.third)) {
            emitting = true
            result.value = Triple(a, b, c)
            emitting = false
            // echo is taken after the emit, so it records whatever the result's observers left in
            // the sources, not the triple that was just emitted.
            echo = Triple(first.value, second.value, third.value)
        }
    }
    result.addSource(first, update)
    result.addSource(second, update)
    result.addSource(third, update)
    return result
}

/**
 * The latest value of each source in its slot of a triple, emitted on every change; a slot stays
 * null until its source has a value. The first two slots are set by the dispatchers' live data
 * branches (ViewCallback, CallbackDispatcher), the third here.
 */
fun <A, B, C> combineLatest(first: LiveData<A>, second: LiveData<B>, third: LiveData<C>): LiveData<Triple<A?, B?, C?>> {
    val result = MediatorLiveData<Triple<A?, B?, C?>>()
    // The casts let the two dispatcher objects act as typed observers; each carries the index of
    // the slot it fills, 0 or 1.
    result.addSource(first, ViewCallback(result, 0) as Observer<A>)
    result.addSource(second, CallbackDispatcher(result, 1) as Observer<B>)
    // Until the first value arrives, result.value is null, so a third-slot update starts a new
    // triple (null, null, it). After that, copy keeps the first two slots, e.g. (a, b, null) with
    // c gives (a, b, c).
    result.addSource(third) { result.value = result.value?.copy(third = it) ?: Triple(null, null, it) }
    return result
}

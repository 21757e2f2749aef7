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
    val update = Observer<Any?> {
        val a = first.value
        val b = second.value
        val c = third.value
        if (a != null && b != null && c != null) {
            result.value = Triple(a, b, c)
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
    result.addSource(first, ViewCallback(result, 0) as Observer<A>)
    result.addSource(second, CallbackDispatcher(result, 1) as Observer<B>)
    result.addSource(third) { result.value = result.value?.copy(third = it) ?: Triple(null, null, it) }
    return result
}

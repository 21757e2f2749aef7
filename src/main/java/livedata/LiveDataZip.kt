@file:JvmName("LiveDataZip")

package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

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

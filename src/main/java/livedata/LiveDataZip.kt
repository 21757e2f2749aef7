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

/*
 * Adapts one delegate to many callback and factory interfaces, and each method casts delegate to
 * the type it needs, so a method works only if the constructor received that type; otherwise a
 * ClassCastException is thrown. The three task listeners share one latch, create resolves view
 * models from a class-to-Provider map, a turns a query cursor into a key-value map, and encode
 * copies a stream into a file.
 */
package app.delegate

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import c9.h6_2
import c9.l5_2
import c9.n6_2
import h8.e0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import javax.inject.Provider
import app.config.c2_2
import app.config.e2_2
import zd.j_2

class DelegatingHandler : ViewModelProvider.Factory, Encoder<Any>, x5.b_2.a_2, e2_2, n6_2, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ta.a_2 {

    val delegate: Any

    constructor(delegate: Any) {
        this.delegate = delegate
    }

    constructor() {
        delegate = HashSet<Any>()
    }

    /**
     * The argument is not kept; a fresh latch of count 1 is stored instead, and the task listeners
     * below count it down.
     */
    constructor(delegate: e0_2) {
        this.delegate = CountDownLatch(1)
    }

    constructor(delegate: Map<*, *>) {
        this.delegate = delegate
    }

    constructor(delegate: j_2) {
        this.delegate = delegate
    }

    override fun a(): Map<String, String?> {
        val spec = delegate as c2_2
        val cursor = spec.a.query(spec.b, c2_2.h, null, null, null)
        if (cursor == null) {
            return Collections.emptyMap()
        }
        try {
            val size = cursor.count
            if (size == 0) {
                return Collections.emptyMap()
            }
            // Up to 256 rows go into an ArrayMap, and larger results use a HashMap sized to the
            // row count with load factor 1.0, so 300 rows give HashMap(300, 1.0f), which holds
            // them without resizing.
            val result: MutableMap<String, String?> =
                if (size <= 256) ArrayMap(size) else HashMap(size, 1.0f)
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value, and a repeated key keeps the last
                // row's value.
                result[cursor.getString(0)] = cursor.getString(1)
            }
            return result
        } finally {
            // Runs on every exit from the try, including the empty-result return, so the cursor is
            // closed either way.
            cursor.close()
        }
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val input = data as InputStream
        val pool = delegate as ArrayPool
        // Borrows a 64 KiB buffer from the pool, and the finally block hands it back on both
        // success and failure.
        val buffer: ByteArray = pool.get(65536, ByteArray::class.java)
        var success = false
        var fos: OutputStream? = null
        try {
            val os: OutputStream = FileOutputStream(file)
            fos = os
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)
            }
            os.close()
            // Set only after the whole stream is written and the file closed, so any IOException
            // leaves the result false.
            success = true
            os.close()
        } catch (e: IOException) {
            // On failure false is returned, not an exception.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                fos?.close()
            } catch (_: IOException) {
            }
            pool.put(buffer)
        }
        return success
    }

    override fun n(appId: String?, name: String?, params: Bundle?) {
        val host = delegate as h6_2
        // A null or empty appId is not forwarded; it is only reported as an error, and only when
        // host.s is present.
        if (TextUtils.isEmpty(appId)) {
            val leaf = host.s
            if (leaf != null) {
                leaf.e().n.b("AppId not known when logging event", "_err")
            }
        } else {
            host.g().x(l5_2(this, appId!!, params))
        }
    }

    /**
     * Success, failure and cancellation all count the latch down, so a waiter is released however
     * the task ends.
     */
    override fun onSuccess(value: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first; otherwise the first entry in map order whose key is
        // a subtype of modelClass is used.
        var creator = (delegate as Map<*, *>)[modelClass] as Provider<*>?
        if (creator == null) {
            for ((factoryClass, factory) in delegate as Map<*, *>) {
                factoryClass as Class<*>
                factory as Provider<*>
                if (modelClass.isAssignableFrom(factoryClass)) {
                    creator = factory
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException("Unknown model class $modelClass")
        }
        @Suppress("UNCHECKED_CAST")
        return (creator.get() as T)
    }

    override fun d(name: String?, bundle: Bundle?) {
        (delegate as oa.a_2).b("clx", name, bundle)
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun m(): Any? {
        return (delegate as w5.c_2).l()
    }

    fun getItems(): Set<*> {
        synchronized(delegate as Set<*>) {
            // Returns a read-only view taken under the set's lock, which still reflects later
            // changes to the set and is not a copy.
            return Collections.unmodifiableSet(delegate as Set<*>)
        }
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    companion object {
        @Volatile
        var instance: DelegatingHandler? = null
    }
}

/*
 * Reads memory-region records from JSON, supplies a config value, a completed task, a resource
 * stream and a dependency provider, and answers type-rendering and resolution callbacks with fixed
 * results such as null, true, a no-op or an error. The companion holds several instances, Android
 * attribute id arrays, a binary search over the segments of an okio SegmentedByteString, and a
 * helper that resumes a coroutine continuation with a dispatched task's outcome. Instances keep no
 * fields, so the companion's instances behave alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.module

import android.util.Base64
import android.util.JsonReader
import flags.FlagConfig as AppConfig
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import co.gallara.smileplus.R
import components.DependencyResolver
import components.TypeRenderer
import dependencies.Dependency
import descriptors.Descriptor
import flags.TypedKey
import flags.TypedKeys
import flags.ValueSource
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import location.Locator
import okio.SegmentedByteString
import overlay.OverlayDrawable
import providers.DependencyProvider
import records.BinaryImageRecord
import resolution.ModuleResolver
import settings.OverlayFlags
import sources.ModuleDescriptorSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import tasks.ValueReader

class ModuleRecordAdapter() : ValueSource, TypeRenderer, ModuleDescriptorSource, ModuleResolver, ValueReader, OverlayDrawable.Listener {

    /**
     * Both secondary constructors drop their argument and delegate to the empty primary
     * constructor.
     */
    constructor(ignored: Int) : this()

    constructor(locator: Locator) : this()

    /**
     * Reads the current value from the app flag config's holder on each call, so nothing is cached
     * here.
     */
    override fun currentValue(): Any {
        val key: TypedKey<Long> = TypedKeys.longKey
        return AppConfig.holder.get().value()
    }

    @Throws(IOException::class)
    override fun readMemoryRegion(reader: JsonReader): Any {
        val overlayFlags: OverlayFlags = OverlayDrawable.overlayFlags
        var baseAddress: Long? = null
        var size: Long? = null
        var name: String? = null
        var uuid: String? = null
        // Walks one JSON object: uuid arrives as Base64 text and is decoded to a UTF-8 string,
        // size, baseAddress and name are read directly, and any other key is skipped so extra
        // fields don't break parsing.
        reader.apply {
            beginObject()
            while (hasNext()) {
                when (nextName()) {
                    "uuid" -> uuid = Base64.decode(nextString(), Base64.NO_WRAP).toString(Charsets.UTF_8)
                    "size" -> size = nextLong()
                    "baseAddress" -> baseAddress = nextLong()
                    "name" -> name = nextString() ?: throw NullPointerException("Null name")
                    else -> skipValue()
                }
            }
            endObject()
        }
        // After the object is consumed, each missing required field appends its name; with size
        // and name absent the message reads "Missing required properties: size name". The uuid
        // field stays optional and may be null.
        var str = StringBuilder()
        if (baseAddress == null) {
            str.append(" baseAddress")
        }
        if (size == null) {
            str.append(" size")
        }
        if (name == null) {
            str.append(" name")
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + str)
        }
        // Only reached when baseAddress, size and name are all set.
        return BinaryImageRecord(baseAddress, size, name, uuid, null)
    }

    /**
     * Returns a Task already completed with true.
     */
    override fun immediateTrue(ignored: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun isAllowed(): Boolean = true

    /**
     * The type callbacks here return null without looking at their arguments.
     */
    override fun approximate(type: KotlinType?): KotlinType? = null

    override fun describeType(descriptor: Descriptor?): String? = null

    override fun getDefault(descriptor: Descriptor?): Any? = null

    override fun renderName(descriptor: Descriptor?): String? = null

    /**
     * Wall-clock milliseconds since the epoch, so it can jump if the device clock changes.
     */
    fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * Always throws, listing each given type in the message separated by commas.
     */
    override fun createIntersection(types: Collection<KotlinType>): KotlinType {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

    /**
     * Tries this class's class loader first; the system loader is used when that loader is null or
     * finds nothing at path, and null comes back if neither has it.
     */
    fun openResource(path: String): InputStream? {
        return ModuleRecordAdapter::class.java.classLoader?.getResourceAsStream(path) ?: ClassLoader.getSystemResourceAsStream(path)
    }

    /**
     * Looks up the Dependency from the resolver and wraps it in a new provider on each call.
     */
    override fun provideDependency(dependencyResolver: DependencyResolver): Any {
        return DependencyProvider(dependencyResolver.get(Dependency::class.java))
    }

    /**
     * Ignores both arguments.
     */
    override fun report(type: KotlinType?, descriptor: Descriptor?) = Unit

    companion object {
        /**
         * Typed as ValueSource, so callers using this field see only that interface.
         */
        val instance: ValueSource = ModuleRecordAdapter()

        /**
         * The position of each id in its array is the index at which a styled-attribute lookup
         * built from that array reports it, so reordering an array changes those indices.
         */
        val ratingBarAttrs = intArrayOf(
            R.attr.mrb_fillBackgroundStars,
            R.attr.mrb_indeterminateTint,
            R.attr.mrb_indeterminateTintMode,
            R.attr.mrb_progressBackgroundTint,
            R.attr.mrb_progressBackgroundTintMode,
            R.attr.mrb_progressTint,
            R.attr.mrb_progressTintMode,
            R.attr.mrb_secondaryProgressTint,
            R.attr.mrb_secondaryProgressTintMode
        )

        val drawableAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        val itemAttrs = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable
        )

        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        val defaultInstance = ModuleRecordAdapter()

        val sharedInstance = ModuleRecordAdapter()

        val commonInstance = ModuleRecordAdapter()

        val standardInstance = ModuleRecordAdapter()

        // Index of the segment holding byte position i: the match, or else the insertion point.
        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun binarySearchIndex(segmentedByteString: SegmentedByteString, i: Int): Int {
            // The search compares directory entries against i + 1 rather than i.
            val directory = segmentedByteString.directory
            val value = i + 1
            val segments = segmentedByteString.segments
            var lower = 0
            var higher = segments.size - 1
            // Each step halves the range from lower to higher; ushr keeps the midpoint
            // non-negative even if lower + higher overflows.
            while (lower <= higher) {
                val middle = (lower + higher) ushr 1
                when {
                    directory[middle] < value -> lower = middle + 1
                    directory[middle] > value -> higher = middle - 1
                    else -> return middle
                }
            }
            // (-lower - 1).inv() equals lower, the first segment whose directory entry exceeds i +
            // 1. Example: with entries 3 and 7 and i = 3, value is 4; 3 < 4 moves lower to 1, 7 >
            // 4 moves higher to 0, and segment 1 is returned. For i = 2 the entry 3 matches and
            // segment 0 is returned.
            return (-lower - 1).inv()
        }

        /**
         * True only for 1 and 2.
         */
        fun isOneOrTwo(page: Int): Boolean {
            return page == 1 || page == 2
        }

        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun resumeWith(task: DispatchedTask<*>, continuation: Continuation<Any?>, undispatched: Boolean) {
            // The state is taken once and then split, so an exceptional result is passed on as
            // Result.failure and anything else as Result.success.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result = if (exception != null) Result.failure<Any?>(exception)
            else Result.success(task.getSuccessfulResult<Any?>(state))
            // Undispatched resumption requires a DispatchedContinuation, else the cast throws; its
            // thread context is installed for the resume and restored in finally even if the
            // resume throws.
            if (undispatched) {
                val dispatched = continuation as DispatchedContinuation<Any?>
                val context: CoroutineContext = dispatched.context
                val oldState = updateThreadContext(context, dispatched.countOrElement)
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    restoreThreadContext(context, oldState)
                }
                return
            }
            continuation.resumeWith(result)
        }
    }

}

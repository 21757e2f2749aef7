/*
 * Gathers small top-level helpers that Java callers reach as static methods of RuntimeUtils. They
 * cover rebuilding Kotlin reflection parameter descriptors, finding a Java static scope up a
 * class's supertypes, and building event configs through one lazily created shared cache. There
 * are also argument and state checks, tagged logging, and ASCII-only case handling. The rest are
 * null-safe comparison, hashing and equality helpers.
 */
@file:JvmName("RuntimeUtils")

package app.transport.util

import android.util.Log
import app.transport.EventConfigCache
import java.util.Locale
import java.util.Objects
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/**
 * Created on the first createEventConfig call and reused by every later call.
 */
var backend: EventConfigCache? = null

fun updateTransformations(
    newValueParametersTypes: Collection<je.ValueParameterData>,
    oldValueParameters: Collection<ValueParameterDescriptor>,
    cd: CallableDescriptor
): List<ValueParameterDescriptorImpl> {
    // Parameters are paired by position, and zip stops at the shorter list; for example, three new
    // types and two old parameters give two descriptors.
    val cs = newValueParametersTypes.zip(oldValueParameters)
    return cs.map {
        val newParameter = it.first
        val oldParameter = it.second
        // Each rebuilt parameter keeps the old index, annotations, name, crossinline and noinline
        // flags, and source. It takes only its type and its default-value flag from the new data.
        ValueParameterDescriptorImpl(
            cd,
            null,
            oldParameter.index,
            oldParameter.annotations,
            oldParameter.getName(),
            newParameter.type,
            newParameter.declaresDefaultValue,
            oldParameter.isCrossinline,
            oldParameter.isNoinline,
            (oldParameter.varargElementType?.let {
                // The vararg element type is set only when the old parameter was vararg, and it is
                // read from the new array type through the module's builtIns.
                DescriptorUtilsKt.getModule(cd).builtIns.getArrayElementType(newParameter.type)
            }),
            oldParameter.source
        )
    }
}

/**
 * Takes the first supertype that is not Any or Any? and is a class or an enum class. If there is
 * none, it returns null.
 */
fun findClassDescriptor(cls: ClassDescriptor): LazyJavaStaticClassScope? {
    val superKt = cls.defaultType.constructor.supertypes.asSequence().filterNot { KotlinBuiltIns.isAnyOrNullableAny(it) }
        .map { it.constructor.declarationDescriptor }.firstOrNull { DescriptorUtils.isClassOrEnumClass(it) } as ClassDescriptor? ?: return null
    val clas = superKt.staticScope as? LazyJavaStaticClassScope
    // Walks up superclasses until one yields a LazyJavaStaticClassScope; returns null when no superclass matches.
    return clas ?: findClassDescriptor(superKt)
}

/**
 * Synchronized so that concurrent callers create only one backend and look it up under the same
 * lock.
 */
@Synchronized fun createEventConfig(libraryName: String?): EventConfig {
    Objects.requireNonNull(libraryName, "Null libraryName")
    val enableFirelog: Boolean? = true
    val firelogEventType: Int? = 1
    if (libraryName == null || enableFirelog == null || firelogEventType == null) {
        val missing = StringBuilder()
        if (libraryName == null) {
            missing.append(" libraryName")
        }
        if (enableFirelog == null) {
            missing.append(" enableFirelog")
        }
        if (firelogEventType == null) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:$missing")
    }
    if (backend == null) {
        backend = EventConfigCache(1)
    }
    // The result is whatever the cache holds for this key, cast to EventConfig.
    return backend!!.get(AutoEventConfig(libraryName, enableFirelog, firelogEventType)) as EventConfig
}

fun capitalize(name: String): String {
    if (name.isEmpty()) {
        return name
    }
    // Only an ASCII lowercase first letter is capitalized.
    val firstChar = name[0]
    if (firstChar.code in 97..122) {
        // Subtracting 0x20 maps a lowercase ASCII letter to its uppercase form, so "foo" becomes
        // "Foo", while "éa" and "Foo" come back unchanged.
        val newFirstChar = (firstChar.code - 0x20).toChar()
        return newFirstChar + name.substring(1)
    }
    return name
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}
    
fun checkArgumentWithMessage(expression: Boolean, errorMessage: Any?) {
    require(expression) { errorMessage.toString() }
}

fun checkArgumentSimple(argument: Boolean) {
    if (!argument) {
        throw IllegalArgumentException()
    }
}

/**
 * Both bounds are inclusive; checkInRange(5, 0, 3, "n") fails with "n is out of range of [0, 3]
 * (too high)".
 */
fun checkInRange(value: Int, low: Int, high: Int, valueName: String): Int {
    require(value >= low) {
        String.format(
            Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, low, high
        )
    }
    require(value <= high) {
        String.format(
            Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, low, high
        )
    }

    return value
}

fun checkNonNegative(value: Int): Int {
    if (value < 0) {
        throw IllegalArgumentException()
    }
    return value
}
    
fun checkNotNull(obj: Any?, message: Any?): Any {
    if (obj == null) {
        throw NullPointerException(message.toString())
    }
    return obj
}

fun checkState(expression: Boolean, msg: String?) {
    if (!expression) {
        throw IllegalStateException(msg)
    }
}

/**
 * Nulls sort before any value, and the same reference, including two nulls, compares as 0.
 */
fun <T: Comparable<T>> compareNullable(obj1: T?, obj2: T?): Int {
    if (obj1 === obj2) {
        return 0
    }
    if (obj1 == null) {
        return -1
    }
    if (obj2 == null) {
        return 1
    }
    return obj1.compareTo(obj2)
}

/**
 * For example, tag("Upload") gives "TransportRuntime.Upload", which each log helper below uses as
 * its tag.
 */
fun tag(s: String) = "TransportRuntime.$s"

fun logDebug(tag: String, msg: String, arg: Any?) {
    // The message is a format pattern, so a single %s in msg is replaced by arg.
    Log.d(tag(tag), msg.format(arg))
}

fun logDebugFormat(tag: String, msg: String, vararg args: Any?) {
    Log.d(tag(tag), msg.format(*args))
}

fun logError(tag: String,msg: String, e: Throwable) {
    Log.e(tag(tag), msg, e)
}

fun logInfo(tag: String, msg: String) {
    Log.i(tag(tag), msg)
}

fun ClassDescriptor.isFinalClass() =
    modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS

/**
 * The index must be within the string, or the lookup throws; the ascii mode accepts only 'A' to
 * 'Z'.
 */
fun String.isUpperCaseAt(i: Int, ascii: Boolean): Boolean {
    return if (ascii) {
        this[i].code in 65..90
    } else {
        this[i].isUpperCase()
    }
}

fun String.hasRequestBody(): Boolean {
    // The match is case-sensitive, so "get" counts as having a body.
    return !equals("GET") && !equals("HEAD")
}

fun normalizeName(name: String, ascii: Boolean): String =
    if (ascii) name.toLowerCaseAscii()
    else name.lowercase(Locale.ROOT)

/**
 * The same instance comes back when no uppercase ASCII letter is present; otherwise the copy
 * changes only 'A' to 'Z'.
 */
fun String.toLowerCaseAscii(): String {
    var result: StringBuilder? = null
    val length = length
    // Only ASCII uppercase letters are lowered; a copy is made on the first one found.
    for (i in 0 until length) {
        val c = this[i]
        if (c.code >= 'A'.code && c.code <= 'Z'.code) {
            if (result == null) {
                result = StringBuilder(this)
            }
            result.setCharAt(i, c.lowercaseChar())
        }
    }
    return result?.toString() ?: this
}
    
// Maps a zero-based value to its one-based counterpart, falling back to 1.
fun lookupValue(number: Int): Int {
    // For example, 4 gives 5, while 7 or -1 match no entry and give 1.
    val values = intArrayOf(1, 2, 3, 4, 5)
    for (entry in values) {
        if (entry - 1 == number) {
            return entry
        }
    }

    return 1
}

fun Any?.smearHash(): Int {
    // A null receiver hashes as 0; both multiplications wrap on Int overflow.
    val h1 = (this?.hashCode() ?: 0) * -0x3361d2af
    return Integer.rotateLeft(h1, 15) * 0x1b873593
}

/**
 * Identity is checked first, so two nulls are equal, and a null receiver with a non-null argument
 * gives false.
 */
fun Any?.equalsNullSafe(o2: Any?): Boolean = this === o2 || this?.equals(o2) ?: false

/*
 * Class with no fields or methods beyond the implicit default constructor.
 */
package app.encoding;

public final class EmptyHolder {
}

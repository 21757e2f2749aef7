/*
 * Static int helpers that treat zero as a missing value and throw NullPointerException on it, plus
 * a copier for prefixes of the ascending table 1 to 39.
 */
package app.camera;

public final class IntUtils
{
	public static final int[] SEQUENCE = new int[]{
			1,  2,  3,  4,  5,  6,  7,  8,  9, 10,
			11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
			21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
			31, 32, 33, 34, 35, 36, 37, 38, 39
	};

	public static void requireNonZero(final int value)
	{
		if (value == 0)
			throw new NullPointerException();
	}

	public static void requireNonZeroWithMessage(final int value, final String message)
	{
		if (value == 0)
			throw new NullPointerException(message);
	}

	public static int subtractNonZero(final int first, final int second)
	{
		if (first == 0 || second == 0)
			throw new NullPointerException();

		// No overflow check: the difference wraps when it leaves the int range.
		return first-second;
	}

	public static boolean checkedEquals(final int a, final int b)
	{
		// Only a is checked; a zero b is allowed and simply compares unequal.
		if (a == 0)
			throw new NullPointerException();

		return a == b;
	}

	public static int decrementNonZero(final int value)
	{
		if (value == 0)
			throw new NullPointerException();

		return value-1;
	}

	/**
	 * Возвращает массив заданной длины,
	 * содержащий последовательность целых чисел:
	 *
	 * <li>{@code IntUtils.copySequence(5)}: {@code { 1, 2, 3, 4, 5, }}</li>
	 * <li>{@code IntUtils.copySequence(3)}: {@code { 1, 2, 3, }}</li>
	 *
	 */
	public static int[] copySequence(final int length)
	{
		// A length of zero returns an empty array, a negative length throws
		// NegativeArraySizeException here, and a length above 39 makes arraycopy throw
		// IndexOutOfBoundsException.
		final int[] result = new int[length];

		System.arraycopy(SEQUENCE, 0, result, 0, length);

		return result;
	}
}

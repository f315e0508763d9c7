package unnamed;

/**
 * Aids in comparing blocks of arbitrary bytes like in an array with offset and length.
 *
 */
public abstract class ByteRangeComparator {
    public abstract int compare(int start, byte[] bytes, int offset, int length);

    /**
     * True only when compare, starting at position 0, returns zero for the given range.
     */
    public final boolean matches(byte[] b, int offset, int len) {
        if (compare(0, b, offset, len) == 0) {
            return true;
        }
        return false;
    }
}

/*
 * Spreads an int's bits by multiplying, rotating left 15 bits and multiplying again, with overflow
 * wrapping.
 */
package unnamed;

public final class HashUtils {
    public static int mixHashCode(int i) {
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }
}

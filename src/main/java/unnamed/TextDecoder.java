/*
 * Splits a buffer into a 24-byte header and the remaining content, inverting every bit of each
 * byte. The header, reversed and Base64-decoded, becomes the StringCipher key used to decrypt the
 * content. If the cipher throws, the exception is printed and null is returned.
 */
package unnamed;

import android.util.Base64;

@Deprecated
public class TextDecoder {
    public static String decode(byte[] buffer) {
        // Buffers shorter than 24 bytes throw ArrayIndexOutOfBoundsException in the header loop.
        byte[] header = new byte[24];
        for (int i = 0; i < 24; i++) {
            header[i] = (byte) (~buffer[i]);
        }
        byte[] content = new byte[buffer.length - 24];
        for (int i = 0; i < content.length; i++) {
            if (i + 24 >= buffer.length) {
                break;
            }
            content[i] = (byte) (~buffer[i + 24]);
        }
        String mainText = new String(content);
        String firstText = new String(header);
        String reversed = new StringBuffer(firstText).reverse().toString();
        String key = new String(Base64.decode(reversed, Base64.DEFAULT));
        try {
            return new StringCipher(key).decrypt(mainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

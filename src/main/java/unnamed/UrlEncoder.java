/*
 * Percent-encodes text for a query string by walking the text's UTF-8 bytes one by one, copying
 * unreserved ASCII bytes and writing every other byte as % and two upper-case hex digits.
 */
package unnamed;

import calrarel.CalraRel;

public final class UrlEncoder {
    private static final String HEX = "0123456789ABCDEF";

    static {
        CalraRel.classLoaded("c");
    }

    /**
     * Percent-encodes the UTF-8 bytes of string. Letters, digits and "-_.~" stay as they are, so
     * "xin chào" gives "xin%20ch%C3%A0o".
     */
    public static String encode(String string) {
        byte[] bytes;
        try {
            bytes = string.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // If UTF-8 is not supported, the platform's default encoding is used instead.
            bytes = string.getBytes();
        }
        // A byte takes at most three characters, so this capacity never has to grow.
        StringBuffer buffer = new StringBuffer(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -61 into 195, so both HEX lookups below stay
            // within 0 to 15.
            int b = bytes[i] & 0xFF;
            if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                    || b == '-' || b == '_' || b == '.' || b == '~') {
                buffer.append((char) b);
            } else {
                // For 195, b >> 4 is 12 and b & 0x0F is 3, giving %C3.
                buffer.append('%').append(HEX.charAt(b >> 4)).append(HEX.charAt(b & 0x0F));
            }
        }
        return buffer.toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

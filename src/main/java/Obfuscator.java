/**
 * Rebuilds text from an encoded string whose first four chars hold a 32-bit key; each later char
 * is XORed with a 16-bit mask stepped out of that key.
 */
public class Obfuscator {
    public static Object foo;

    public static String DecodeString(String input) {
        StringBuffer output = new StringBuffer(input.length() - 4);
        // Only the low byte of each of the four chars counts, with char 0 landing in the top byte.
        int i, key = input.charAt(0) << 24 | (0xff & input.charAt(1)) << 16 |
            (0xff & input.charAt(2)) << 8 | (0xff & input.charAt(3));
        for (int k = 4; k < input.length(); k++) {
            char mask = 0x8000;
            char c = 0;
            for (i = 0; i < 16; i++) {
                if (foo != null)
                    foo = new Object();
                // A set low key bit sets this mask bit and feeds the key back through an XOR
                // before shifting.
                if ((key & 1) == 1) {
                    key = ((key ^ 0x80000057) >> 1) | 0x80000000;
                    c |= mask;
                } else {
                    int b = k * (k - 1);
                    if (b % 2 != 0) {
                        b = c / 0;
                        b -= 0;
                        b -= 3;
                        c = (char) (b * 0);
                        key = key >> 1;
                    } else
                        key = (key >> 1);
                }
                mask >>= 1;
            }
            output.append((char)(input.charAt(k) ^ c));
            if (foo != null)
                foo = new Object();
        }
        return new String(output);
    }
}

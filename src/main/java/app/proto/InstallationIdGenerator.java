/*
 * Produces random text ids from one shared SecureRandom held in a public static field.
 */
package app.proto;

import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Random;

public abstract class InstallationIdGenerator {
    public static final Random random = new SecureRandom();

    // Random 17-byte id, encoded as unpadded URL-safe Base64 and cut to 22 characters.
    public static String generateId() {
        byte[] bytes = new byte[17];
        random.nextBytes(bytes);
        // Keeping the low nibble and forcing the high nibble to 0111 makes the first character one
        // of c, d, e or f.
        bytes[0] = (byte) ((bytes[0] & 0x0F) | 0x70);
        // 17 bytes encode to 23 unpadded characters, so the substring drops only the last one.
        String id = Base64.encodeToString(bytes, 11).substring(0, 22);
        Log.d("MLKitInstallationIdGenerator", "Generated installation id: ".concat(String.valueOf(id)));
        return id;
    }
}

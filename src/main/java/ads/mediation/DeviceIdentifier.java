/*
 * Creates one shared DeviceIdentifier when the class loads. The constructor builds a StateHolder,
 * a j2_2 from seven creator and handler objects, a VersionInfo and a Random, and stores them in
 * final fields. The constructor declares a checked exception, so the static initializer catches
 * any throwable and rethrows it unchecked.
 */
package ads.mediation;

import androidx.appcompat.widget.j2_2;

import f4.TypedHandler;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

public final class DeviceIdentifier {
    public static final DeviceIdentifier INSTANCE;
    public final StateHolder stateHolder;
    public final j2_2 fact;
    public final VersionInfo info;
    public final Random random;

    static {
        try {
            INSTANCE = new DeviceIdentifier();
        } catch (Throwable throwable) {
            // The throw keyword tells the compiler this path ends, so the final INSTANCE is
            // definitely assigned on every normal path even though sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    public DeviceIdentifier() throws NoSuchAlgorithmException {
        StateHolder holder = new StateHolder();
        j2_2 factories = new j2_2(new AdManagerCreator(), new ByteSource(0), new TypedCreator(0), new TypedCreator(1), new TypedHandler(5), new ByteSource(2), new ByteSource(1));
        UUID uuid = UUID.randomUUID();
        byte[] leastSignificant = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostSignificant = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        new BigInteger(1, leastSignificant).toString();
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(leastSignificant);
                messageDigest.update(mostSignificant);
                byte[] truncated = new byte[8];
                System.arraycopy(messageDigest.digest(), 0, truncated, 0, 8);
                new BigInteger(1, truncated).toString();
            } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            }
        }
        // Major 0, minor 211512000 and testMode true; with testMode true the suffix passed on is
        // "0", and enabled ends up false.
        VersionInfo versionInfo = new VersionInfo(0, 211512000, true, false, false);
        Random random = new Random();
        this.stateHolder = holder;
        this.fact = factories;
        this.info = versionInfo;
        this.random = random;
    }

    // rethrows any throwable without declaring it, so the static initializer can propagate checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

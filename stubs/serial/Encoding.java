// Stand-in for the protobuf library's text encoding constant.
package serial;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}

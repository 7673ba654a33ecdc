// Stand-in for the JSON encoder library's configuration (TaggedHolder kind 24).
package json;

import java.util.Map;

public class JsonEncoderConfig {
    public final Map<Class<?>, Object> encoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object defaultEncoder;
    public final boolean skipNulls;

    public JsonEncoderConfig(Map<Class<?>, Object> encoders, Map<Class<?>, Object> valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }
}

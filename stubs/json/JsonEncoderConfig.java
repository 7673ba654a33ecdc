// Stand-in for the JSON encoder library's configuration (TaggedHolder kind 24).
package json;

import java.util.Map;

public class JsonEncoderConfig {
    public Map<Class<?>, Object> encoders;
    public Map<Class<?>, Object> valueEncoders;
    public Object defaultEncoder;
    public boolean skipNulls;
}

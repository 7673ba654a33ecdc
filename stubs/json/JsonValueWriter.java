// Stand-in for the JSON encoder library's value writer: numbers, booleans, collections and maps as JSON, other values as their text.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonValueWriter {
    public final JsonWriter jsonWriter;
    public final Map<Class<?>, Object> encoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object defaultEncoder;
    public final boolean skipNulls;

    public JsonValueWriter(Writer writer, Map<Class<?>, Object> encoders, Map<Class<?>, Object> valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }

    public JsonValueWriter add(Object value, boolean inline) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item, false);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null || !skipNulls) {
                    jsonWriter.name(String.valueOf(entry.getKey()));
                    add(entry.getValue(), false);
                }
            }
            jsonWriter.endObject();
        } else {
            jsonWriter.value(value.toString());
        }
        return this;
    }

    /** Ends the value; the writer is flushed, not closed. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}

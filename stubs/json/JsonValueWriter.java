// Stand-in for the JSON encoder library's value writer over a platform JsonWriter; encoding values through the library's encoders is not rebuilt, as no job writes one.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonValueWriter {
    public final JsonWriter jsonWriter;

    public JsonValueWriter(Writer writer, Map<Class<?>, Object> encoders, Map<Class<?>, Object> valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.jsonWriter = new JsonWriter(writer);
    }

    public JsonValueWriter add(Object value, boolean inline) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** Ends the value; the writer is flushed, not closed. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}

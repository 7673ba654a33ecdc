package app.proto;

import java.io.IOException;
import java.io.StringReader;

import parsing.JsonParseFailure;

public final class JsonParser implements ValueMapper {
    public JsonParser(int ignoredIfOneofSet) {
    }

    /**
     * Parse the JSON data contained in <code>reader</code> to a Json.
     *
     * @throws JsonParseFailure if the stack or the memory runs out while parsing.
     */
    public static JsonNode parseReader(JsonStreamReader reader) {
        boolean lenient = reader.lenient;
        reader.lenient = true;

        JsonNode parsed;
        try {
            parsed = Preconditions.parseReader(reader);
        } catch (StackOverflowError | OutOfMemoryError e) {
            throw new JsonParseFailure("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.lenient = lenient;
        }

        return parsed;
    }

    /**
     * Parse the JSON data contained in <code>json</code> to a Json.
     */
    public static JsonNode parse(final String json) {
        StringReader reader = new StringReader(json);
        try {
            JsonStreamReader jsonReader = new JsonStreamReader(reader);
            JsonNode element = parseReader(jsonReader);
            if (!(element instanceof EmptyMarker)) {
                if (jsonReader.peek() != 10) {
                    throw new InvalidJsonException();
                }
            }
            return element;
        } catch (CodecException e) {
            throw new InvalidJsonException(e);
        } catch (IOException e) {
            throw new JsonInputException(e);
        } catch (NumberFormatException e) {
            throw new InvalidJsonException(e);
        }
    }

}

/*
 * Encodes a Map.Entry by writing its key under CameraHelper.KEY and then its value under
 * CameraHelper.VALUE through the context's e method; other argument types fail the casts.
 */
package app.proto;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements o6.d_2 {
    public static final o6.d_2 ENCODER = new MapEntryEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        o6.e_2 objectEncoderContext = (o6.e_2) obj2;
        objectEncoderContext.e(CameraHelper.KEY, entry.getKey());
        objectEncoderContext.e(CameraHelper.VALUE, entry.getValue());
    }
}

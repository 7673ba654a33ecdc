/*
 * abstract collection base that declares random access through both RandomAccessMarker and
 * java.util.RandomAccess.
 */
package app.data;

import java.util.RandomAccess;

public abstract class AbstractProtoList extends AbstractProtoCollection implements RandomAccessMarker, RandomAccess {
    public final void setFlag(boolean flag) {
        throw null;
    }
}

// Stand-in for the library's loader of a key/value content provider table (DispatchWrapper kind 12).
package serial;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentMapLoader {
    public static final String[] PROJECTION = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentMapLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}

// Stand-in for the library's loader of a key/value content provider table (DispatchWrapper kind 12).
package serial;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentMapLoader {
    public static final String[] PROJECTION = {"key", "value"};
    public ContentResolver resolver;
    public Uri uri;
}

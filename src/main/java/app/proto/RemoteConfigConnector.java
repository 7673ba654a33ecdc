/*
 * Holds what is needed to open a connection to the remote config fetch endpoint: the context, a
 * namespace, a project number parsed from an app id, and the settings. openConnection2 fills the
 * URL template with the project number and namespace and returns the HttpURLConnection without
 * connecting it.
 */
package app.proto;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteConfigConnector {

    public final Context mContext;
    public final String mConfigNamespace;
    public final String mProjectNumber;
    public final RemoteConfigSettings mSettings;
    public static final Pattern APP_ID_PATTERN = Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");
    public RemoteConfigConnector(Context context, String projectNumber, String configNamespace, RemoteConfigSettings remoteConfigSettings) {
        this.mContext = context;
        this.mConfigNamespace = configNamespace;
        // The second argument must match the app id pattern as a whole. For example,
        // "1:42:android:ab12" yields "42", while any non-matching input, including extra trailing
        // text, leaves the project number null.
        Matcher matcher = APP_ID_PATTERN.matcher(projectNumber);
        if (matcher.matches()) {
            projectNumber = matcher.group(1);
        } else {
            projectNumber = null;
        }
        this.mProjectNumber = projectNumber;
        this.mSettings = remoteConfigSettings;
    }
    public final HttpURLConnection openConnection2() throws RemoteConfigException {
        try {
            String projectNumber = this.mProjectNumber;
            String url = "https://firebaseremoteconfig.googleapis.com/v1/projects/%s/namespaces/%s:fetch";
            URL url2 = new URL(String.format(url, projectNumber, this.mConfigNamespace));
            return (HttpURLConnection) url2.openConnection();
        } catch (IOException exception) {
            String message = exception.getMessage();
            throw new RemoteConfigException(message);
        }
    }
}

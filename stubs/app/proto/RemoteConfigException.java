// Stand-in for the remote config exception that RemoteConfigConnector throws when a connection cannot be opened.
package app.proto;

public class RemoteConfigException extends Exception {
    public RemoteConfigException(String message) {
        super(message);
    }
}

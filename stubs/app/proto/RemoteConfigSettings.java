// Stand-in for the remote config settings that RemoteConfigConnector keeps.
package app.proto;

public class RemoteConfigSettings {
}

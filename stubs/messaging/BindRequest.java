// Stand-in for the Firebase messaging library's pending service-bind request (TaggedHolder kind 26); no bind is made here, so finishing it releases nothing.
package messaging;

public class BindRequest {
    public void finish() {
    }
}

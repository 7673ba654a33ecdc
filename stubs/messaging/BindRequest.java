// Stand-in for the Firebase messaging library's pending service-bind request (TaggedHolder kind 26), finished once its task completes.
package messaging;

public class BindRequest {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}

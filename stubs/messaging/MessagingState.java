// Stand-in for the Firebase messaging library's shared request counter.
package messaging;

public final class MessagingState {
    public static int counter;
}

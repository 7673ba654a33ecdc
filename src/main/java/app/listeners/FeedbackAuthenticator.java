package app.listeners;

import app.buffer.BaseBuffer;

/**
 * Both constructors ignore their argument and pass 4 to BaseBuffer.
 */
public class FeedbackAuthenticator extends BaseBuffer {

    public FeedbackAuthenticator(ByteSource source) {
        super(4);
    }

    public FeedbackAuthenticator(ByteSink sink) {
        super(4);
    }
}

// Stand-in for the protobuf library's per-message schema that sizes and writes a message.
package serial;

import app.core.DispatchWrapper;

public interface MessageSchema {
    int serializedSize(Message message);

    void writeTo(Message message, DispatchWrapper writer);
}

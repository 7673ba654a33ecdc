// Stand-in for the protobuf library's per-message schema that sizes and writes a message through TaggedHolder.
package proto;

import app.core2.TaggedHolder;

public interface MessageSchema {
    int serializedSize(BaseMessage message);

    void writeTo(ProtoMessage message, TaggedHolder writer);
}

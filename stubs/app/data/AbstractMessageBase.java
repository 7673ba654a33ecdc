// Stand-in for the protobuf message base class that AbstractLiteBase extends (its four references are passed as null).
package app.data;

public abstract class AbstractMessageBase {
    protected AbstractMessageBase(Object first, Object second, Object third, Object fourth) {
    }
}

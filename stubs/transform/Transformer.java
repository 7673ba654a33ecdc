// Stand-in for the library's value transformer interface that ByteArrayTransform implements.
package transform;

public interface Transformer {
    Object transform(Object object);
}

// Stand-in for the JSON library's element base class that EmptyMarker (its null element) extends.
package app.proto;

public abstract class JsonNode {
}

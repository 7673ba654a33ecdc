package app.proto;

public final class LazyProvider implements SchemaProvider {
   public static final SchemaProvider INSTANCE = new LazyProvider();
}

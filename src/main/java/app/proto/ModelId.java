/*
 * Wraps one model identifier string, stored exactly as given.
 */
package app.proto;

public final class ModelId {
   public final String value;

   public ModelId(String value) {
      this.value = value;
   }
}

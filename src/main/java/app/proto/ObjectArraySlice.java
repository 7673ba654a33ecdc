/*
 * Read-only list over an Object array that returns every other slot from offset, e.g. with offset
 * 1, element i is array[2i + 1].
 */
package app.proto;

public final class ObjectArraySlice extends ImmutableList {
   public final transient Object[] array;
   public final transient int length;
   public final transient int offset;

   public ObjectArraySlice(Object[] array, int offset, int length) {
      this.array = array;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.length, "index");
      int doubled = index + index;
      return this.array[doubled + this.offset];
   }

   @Override
   public final int size() {
      return this.length;
   }
}

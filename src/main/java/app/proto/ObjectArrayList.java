/*
 * Growable list backed by an Object array and a size count, where only the first size slots are
 * live. Mutators call ensureMutable first, then adjust elements and size and bump modCount; the
 * shared EMPTY is frozen at class load. A full array grows to about 1.5 times its size plus one.
 */
package app.proto;

import java.util.Arrays;
import java.util.RandomAccess;

import app.math.IntMath;

public final class ObjectArrayList extends AbstractProtoList implements RandomAccess {
   public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0);
   public Object[] elements;
   public int size;

   static {
      // EMPTY is one shared instance, so it is marked immutable right after creation for
      // ensureMutable to reject changes.
      EMPTY.isMutable = false;
   }

   public ObjectArrayList(Object[] elements, int size) {
      this.elements = elements;
      this.size = size;
   }

   /**
    * Valid indexes are 0 to size - 1; array slots past size are not reachable through get, set or
    * remove.
    */
   public final void checkIndex(int index) {
      if(index >= 0 && index < this.size) {
         return;
      }

      throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
   }

   public final String outOfBoundsMessage(int index) {
      int currentSize = this.size;
      StringBuilder message = new StringBuilder(35);
      message.append("Index:");
      message.append(index);
      message.append(", Size:");
      message.append(currentSize);
      return message.toString();
   }

   @Override
   public final void add(int index, Object element) {
      this.ensureMutable();
      // index may equal size, which appends. With spare room the tail shifts right one slot in
      // place; when full, a larger array from IntMath.mulDivAdd(size, 3, 2, 1) receives both
      // halves around the gap.
      if(index >= 0) {
         int currentSize = this.size;
         if(index <= currentSize) {
            Object[] current = this.elements;
            if(currentSize < current.length) {
               System.arraycopy(current, index, current, index + 1, currentSize - index);
            } else {
               Object[] grown = new Object[IntMath.mulDivAdd(currentSize, 3, 2, 1)];
               System.arraycopy(current, 0, grown, 0, index);
               System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
               this.elements = grown;
            }

            this.elements[index] = element;
            ++this.size;
            ++this.modCount;
            return;
         }
      }

      throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
   }

   @Override
   public final boolean add(Object element) {
      this.ensureMutable();
      int currentSize = this.size;
      Object[] current = this.elements;
      if(currentSize == current.length) {
         // Grows to size * 3 / 2 + 1, e.g. 4 becomes 7 and 0 becomes 1, so an empty array still
         // gains room.
         this.elements = Arrays.copyOf(current, currentSize * 3 / 2 + 1);
      }

      Object[] target = this.elements;
      int position = this.size;
      this.size = position + 1;
      target[position] = element;
      ++this.modCount;
      return true;
   }

   @Override
   public final ByteSink withCapacity(int capacity) {
      if(capacity >= this.size) {
         Object[] copy = Arrays.copyOf(this.elements, capacity);
         return new ObjectArrayList(copy, this.size);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.elements[index];
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      Object[] current = this.elements;
      Object removed = current[index];
      int currentSize = this.size;
      // Removing the last element needs no shift; only size drops.
      if(index < currentSize - 1) {
         System.arraycopy(current, index + 1, current, index, currentSize - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.ensureMutable();
      this.checkIndex(index);
      Object[] current = this.elements;
      Object previous = current[index];
      current[index] = element;
      ++this.modCount;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }
}

/*
 * Bidirectional read-only list iterator that keeps a fixed size and a cursor between elements:
 * next returns the element at the cursor and then advances, previous steps back first and then
 * returns. Element reads go through the ListIteratorView subclass's list, and add and set throw.
 */
package app.proto;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class ListIteratorBase extends ReadOnlyIterator implements ListIterator {
   public final int size;
   public int cursor;

   /**
    * cursor must lie in 0 to size; size is taken once here and not reread from the list.
    */
   public ListIteratorBase(int size, int cursor) {
      IndexChecks.checkPositionIndex(cursor, size, "index");
      this.size = size;
      this.cursor = cursor;
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.cursor < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if(this.cursor > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         int index = this.cursor++;
         // Only ListIteratorView instances can read elements, since this casts to that class.
         return ((ListIteratorView)this).list.get(index);
      }
   }

   @Override
   public final int nextIndex() {
      return this.cursor;
   }

   @Override
   public final Object previous() {
      if(!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         int index = --this.cursor;
         return ((ListIteratorView)this).list.get(index);
      }
   }

   @Override
   public final int previousIndex() {
      return this.cursor - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}

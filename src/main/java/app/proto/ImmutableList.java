/*
 * Read-only List base whose equality, hashing, searching, iteration and sub-lists are all computed
 * from the subclass's get and size. The index-based mutators throw UnsupportedOperationException,
 * search methods never find null, and empty results share ArrayImmutableList.EMPTY and one
 * iterator.
 */
package app.proto;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.arrays.ArrayChecks;

public abstract class ImmutableList extends BaseImmutableCollection implements List, RandomAccess {
   /**
    * Shared iterator handed out by listIterator whenever the list is empty; its cursor stays 0, so
    * hasNext and hasPrevious are both false.
    */
   public static final ListIteratorBase EMPTY_ITERATOR = new ListIteratorView(ArrayImmutableList.EMPTY, 0);

   /**
    * All three elements are checked for null before construct wraps the new array; a length of 3
    * never takes the empty branch.
    */
   public static ImmutableList of(Object first, Object second, Object third) {
      Object[] elements = new Object[]{first, second, third};
      ArrayChecks.checkElementsNotNull(elements, 3);
      return construct(elements, 3);
   }

   /**
    * Length 0 returns the shared EMPTY and ignores elements.
    */
   public static ImmutableList construct(Object[] elements, int length) {
      return (ImmutableList)(length == 0?ArrayImmutableList.EMPTY: new ArrayImmutableList(elements, length));
   }

   @Override
   @Deprecated
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean contains(@NullableDecl Object element) {
      boolean found;
      if(this.indexOf(element) >= 0) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public int copyIntoArray(Object[] target, int offset) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         target[offset + i] = this.get(i);
      }

      return offset + size;
   }

   @Override
   public final boolean equals(@NullableDecl Object other) {
      if(other == this) {
         return true;
      }

      if(other instanceof List) {
         List list = (List)other;
         int size = this.size();
         if(size == list.size()) {
            if(list instanceof RandomAccess) {
               for(int i = 0; i < size; ++i) {
                  if(!EqualityHelper.areEqual(this.get(i), list.get(i))) {
                     return false;
                  }
               }

               return true;
            }

            Iterator thisIterator = this.iterator();
            Iterator otherIterator = list.iterator();

            do {
               if(!thisIterator.hasNext()) {
                  return !otherIterator.hasNext();
               }
            } while(otherIterator.hasNext() && EqualityHelper.areEqual(thisIterator.next(), otherIterator.next()));
         }
      }

      return false;
   }

   @Override
   public ImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      Object result;
      if(length == this.size()) {
         result = this;
      } else if(length == 0) {
         result = ArrayImmutableList.EMPTY;
      } else {
         result = new ImmutableSubList(this, fromIndex, length);
      }

      return (ImmutableList)result;
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         hash = hash * 31 + this.get(i).hashCode();
      }

      return hash;
   }

   @Override
   public final int indexOf(@NullableDecl Object element) {
      if(element == null) {
         return -1;
      }

      int size = this.size();
      for(int i = 0; i < size; ++i) {
         if(element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(@NullableDecl Object element) {
      if(element == null) {
         return -1;
      }

      for(int i = this.size() - 1; i >= 0; --i) {
         if(element.equals(this.get(i))) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIteratorBase listIterator(int index) {
      IndexChecks.checkPositionIndex(index, this.size(), "index");
      return (ListIteratorBase)(this.isEmpty()?EMPTY_ITERATOR: new ListIteratorView(this, index));
   }

   @Override
   @Deprecated
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }
}

/*
 * Holds one shared ValueComparator, an IndexComparator made with argument 3, set at class load.
 */
package app.proto;

import app.support.ValueComparator;

public abstract class ComparatorHolder {
   public static final ValueComparator INSTANCE;

   static {
      INSTANCE = new IndexComparator(3);
   }
}

/*
 * Iterator over an ImmutableList, sized from that list when created.
 */
package app.proto;

public final class ListIteratorView extends ListIteratorBase {
   public final ImmutableList list;

   public ListIteratorView(ImmutableList list, int index) {
      super(list.size(), index);
      this.list = list;
   }
}

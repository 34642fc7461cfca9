/*
 * Per-row focus callback that forwards each change to the ContentAdapter's listener along with
 * this row's index. It keeps the focused card in view by scrolling one position ahead in the
 * direction focus moved.
 */
package app.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.Unit;

import kotlin.jvm.functions.Function2;

public final class SelectionCallback implements Function2 {
   public final int row;
   public final RowAdapter itemAdapter;
   public final LinearLayoutManager rowLayoutManager;
   public final RecyclerView recyclerView;
   public final ContentAdapter contentAdapter;

   public SelectionCallback(ContentAdapter adapter, int row, RowAdapter itemAdapter, LinearLayoutManager rowLayoutManager, RecyclerView recyclerView) {
      this.contentAdapter = adapter;
      this.row = row;
      this.itemAdapter = itemAdapter;
      this.rowLayoutManager = rowLayoutManager;
      this.recyclerView = recyclerView;
   }

   @Override
   public Object invoke(Object value, Object position) {
      Boolean selected = (Boolean)value;
      boolean isSelected = selected;
      int index = (Integer)position;
      ContentAdapter adapter = this.contentAdapter;
      RowAdapter rowAdapter = this.itemAdapter;
      LinearLayoutManager layoutManager = this.rowLayoutManager;
      RecyclerView view = this.recyclerView;
      Function2 listener = adapter.selectionListener;
      if (listener != null) {
         listener.invoke(selected, this.row);
      }

      if (isSelected) {
         int target;
         // Moving right (index above lastPosition) scrolls to index + 1 when that is below a().
         // Moving left scrolls to index - 1 but never below 0. For example, with lastPosition 3
         // and index 4 the row scrolls to 5.
         if (index > adapter.lastPosition && (target = index + 1) < rowAdapter.a()) {
            layoutManager.scrollToPosition(target);
         } else {
            int first = 1;
            if (first <= index && index < adapter.lastPosition) {
               target = index - 1;
               layoutManager.scrollToPosition(target);
            }
         }

         adapter.lastPosition = index;
      } else {
         // Losing focus animates the row back to its first item, and lastPosition is left
         // unchanged.
         view.smoothScrollToPosition(0);
      }

      return Unit.INSTANCE;
   }
}

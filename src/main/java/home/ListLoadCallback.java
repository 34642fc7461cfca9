/*
 * Receives a loader result as a count, a page number and a list, and writes count and page into
 * the IntRef holders shared with ListFocusCallback. The list is applied by a ListUpdateTask of the
 * same kind, posted to the activity's UI thread. Kind 0 serves MainObserver's first page; any
 * other value serves later pages and ends the load-more cycle.
 */
package home;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.menu.ItemAdapter;
import app.player.ActionRunner;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import java.util.List;

import kotlin.Unit;

public final class ListLoadCallback implements Function3 {
    public final int kind;
    public final IntRef count;
    public final IntRef page;
    public final MainFragment fragment;
    public final ItemAdapter adapter;
    public final IntRef lastRowCount;

    public ListLoadCallback(IntRef intHolder, IntRef intHolder2, MainFragment mainFragment, ItemAdapter itemAdapter, IntRef intHolder3, int which) {
        this.kind = which;
        this.count = intHolder;
        this.page = intHolder2;
        this.fragment = mainFragment;
        this.adapter = itemAdapter;
        this.lastRowCount = intHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive as count, page and list, in that order.
        final int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        final List list = (List) obj3;
        int which = this.kind;
        Unit unit = Unit.INSTANCE;
        IntRef lastRowCount = this.lastRowCount;
        final IntRef page = this.page;
        final IntRef count = this.count;
        final ItemAdapter adapter = this.adapter;
        final MainFragment fragment = this.fragment;
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(count, "$count");
                Intrinsics.checkNotNullParameter(page, "$page");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$listAdapter");
                Intrinsics.checkNotNullParameter(lastRowCount, "$lastRowCount");
                // Stored before any UI update, so the next focus check compares against the new
                // total even before the posted task runs.
                count.element = intValue;
                page.element = intValue2;
                // The first page is posted only when it has items; ListUpdateTask kind 0 relies on
                // that when it picks a random index.
                if (list != null && !list.isEmpty()) {
                    fragment.requireActivity().runOnUiThread(new ActionRunner(new ListUpdateTask(adapter, list, lastRowCount, fragment, 0), 3));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(count, "$count");
                Intrinsics.checkNotNullParameter(page, "$page");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$listAdapter");
                Intrinsics.checkNotNullParameter(lastRowCount, "$lastRowCount");
                count.element = intValue;
                page.element = intValue2;
                // Later pages are posted even when empty, as long as the list is not null.
                if (list != null) {
                    fragment.requireActivity().runOnUiThread(new ActionRunner(new ListUpdateTask(adapter, list, lastRowCount, fragment, 1), 3));
                }
                // Cleared on the calling thread right after posting, whether or not a list came
                // back, so a later focus can request the following page.
                fragment.loadingMore = false;
                break;
        }
        return unit;
    }
}

/*
 * Applies a loaded page to the category grid's adapter on the UI thread, posted by
 * ListLoadCallback. After appending, it counts how many items sit in the last grid row and gives
 * that count and the down direction to the BlockRecyclerView. Kind 0 handles the first page: it
 * may insert one native ad item and hides the loading view. Any other value handles later pages
 * only.
 */
package home;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.H_2;

import binding.MainBinding;
import app.menu.ItemAdapter;
import config.FeatureFlags;
import app.browser.model.BrowserItem;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;
import com.torvovel.tv.aibrowser.ui.widget.BlockRecyclerView;

import java.util.List;

import kotlin.Unit;

public final class ListUpdateTask implements Function0 {
    public final int kind;
    public final ItemAdapter adapter;
    public final List list;
    public final IntRef lastRowCount;
    public final MainFragment fragment;

    public ListUpdateTask(ItemAdapter itemAdapter, List list, IntRef intHolder, MainFragment mainFragment, int which) {
        this.kind = which;
        this.adapter = itemAdapter;
        this.list = list;
        this.lastRowCount = intHolder;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int which = this.kind;
        List list = this.list;
        MainFragment fragment = this.fragment;
        IntRef lastRowCount = this.lastRowCount;
        ItemAdapter adapter = this.adapter;
        switch (which) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "$listAdapter");
                Intrinsics.checkNotNullParameter(lastRowCount, "$lastRowCount");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                adapter.addItems(list);
                // The flag is checked only on the first page, so a catalogue load adds at most one
                // ad item.
                if (FeatureFlags.instance.isEnabled("ad_list_native_flag")) {
                    // Insert a native ad item at a random position in the loaded list
                    // list is never empty here, because ListLoadCallback kind 0 posts only
                    // non-empty lists.
                    int size = list.size();
                    // nextInt(size) returns 0 to size - 1; with 20 items the ad goes in at one of
                    // indices 0 to 19 of adapter.items.
                    int position = Random.Default.nextInt(size);
                    adapter.items.add(position, new BrowserItem(11, null, null, null, null, null, null, false, 254));
                    H_2 observable = adapter.a;
                    observable.c(position, 1);
                    if (adapter.items.size() == 1) {
                        observable.b();
                    }
                }
                // Number of items in the last row, with a full row counted as mode. Example with
                // mode 4: 22 items give 2, and 20 items give 0, which becomes 4. fragment.mode
                // must be non-zero, since % by zero throws ArithmeticException.
                lastRowCount.element = adapter.a() % fragment.mode;
                if (lastRowCount.element == 0) {
                    lastRowCount.element = fragment.mode;
                }
                BlockRecyclerView categoryList = ((MainBinding) fragment.binding).categoryList;
                // 130 is View.FOCUS_DOWN. Uses the adjusted value, so a full last row gives mode.
                categoryList.blockedDirection = 130;
                // The blocked count follows the new last row, so it is rewritten after every page.
                categoryList.blockedCount = lastRowCount.element;
                ((MainBinding) fragment.binding).loadingView.setVisibility(8);
                break;
            default:
                Intrinsics.checkNotNullParameter(adapter, "$listAdapter");
                Intrinsics.checkNotNullParameter(lastRowCount, "$lastRowCount");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Later pages are appended without an ad and leave the loading view as it is; the
                // last-row count is then recomputed the same way.
                adapter.addItems(list);
                lastRowCount.element = adapter.a() % fragment.mode;
                if (lastRowCount.element == 0) {
                    lastRowCount.element = fragment.mode;
                }
                MainBinding mainBinding = (MainBinding) fragment.binding;
                Intrinsics.checkNotNull(mainBinding);
                BlockRecyclerView list2 = mainBinding.categoryList;
                list2.blockedDirection = 130;
                list2.blockedCount = lastRowCount.element;
                break;
        }
        return unit;
    }
}

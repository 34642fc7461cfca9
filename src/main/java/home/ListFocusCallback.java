/*
 * Runs when an item in the category grid gains or loses focus, receiving the focus flag and the
 * item index. On gain it sets focusArea to 2, scrolls the grid one row ahead of the move, logs the
 * focus and, near the end of the loaded items, requests the next page. Its IntRef fields are the
 * same holders MainObserver hands to ListLoadCallback, so the count, page and lastRowCount written
 * after each load are read here. The fragment's loadingMore flag stops a new request from here
 * until ListLoadCallback kind 1 clears it.
 */
package home;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import binding.MainBinding;
import app.menu.ItemAdapter;
import app.browser.DataManagerKt;
import analytics.Analytics;
import viewmodel.ProgramUpdater;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import kotlin.Unit;

import java.util.Arrays;

public final class ListFocusCallback implements Function2 {
    public final MainFragment fragment;
    /**
     * Index of the item focused last, used to tell a forward move from a backward one.
     */
    public final IntRef lastPosition;
    public final long categoryId;
    public final ItemAdapter adapter;
    public final IntRef count;
    public final IntRef lastRowCount;
    public final IntRef page;

    public ListFocusCallback(MainFragment mainFragment, IntRef intHolder, long catalogId, ItemAdapter itemAdapter, IntRef intHolder2, IntRef intHolder3, IntRef intHolder4) {
        this.fragment = mainFragment;
        this.lastPosition = intHolder;
        this.categoryId = catalogId;
        this.adapter = itemAdapter;
        this.count = intHolder2;
        this.lastRowCount = intHolder3;
        this.page = intHolder4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final boolean booleanValue = ((Boolean) obj).booleanValue();
        final int intValue = ((Integer) obj2).intValue();
        final MainFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IntRef lastPosition = this.lastPosition;
        Intrinsics.checkNotNullParameter(lastPosition, "$lastPosition");
        final long catalogId = this.categoryId;
        ItemAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "$listAdapter");
        IntRef count = this.count;
        Intrinsics.checkNotNullParameter(count, "$count");
        IntRef lastRowCount = this.lastRowCount;
        Intrinsics.checkNotNullParameter(lastRowCount, "$lastRowCount");
        IntRef page = this.page;
        Intrinsics.checkNotNullParameter(page, "$page");
        if (booleanValue) {
            this$0.getViewModel().focusArea.setValue(2);
            int lastIndex = lastPosition.element;
            // Scrolls by fragment.mode positions, one grid row. Example with mode 4: moving from 5
            // to 9 scrolls to 13, moving back from 9 to 6 scrolls to 2, and moving back to 3
            // scrolls nothing, since 3 is below mode + 1.
            if (intValue > lastIndex) {
                ((MainBinding) this$0.binding).categoryList.smoothScrollToPosition(intValue + this$0.mode);
            } else {
                int columns = this$0.mode;
                if (columns + 1 <= intValue && intValue < lastIndex) {
                    MainBinding mainBinding = (MainBinding) this$0.binding;
                    Intrinsics.checkNotNull(mainBinding);
                    mainBinding.categoryList.smoothScrollToPosition(intValue - columns);
                }
            }
            lastPosition.element = intValue;
            Analytics.instance.logEvent(String.format("list_%s_focus", Arrays.copyOf(new Object[]{Long.valueOf(catalogId)}, 1)));
            Log.d("MainFragment", "focused index:" + intValue);
            // Load the next page once focus reaches the last rows and more items remain
            if (this$0.loadingMore || adapter.a() >= count.element || intValue < adapter.a() - this$0.mode - lastRowCount.element) {
                return Unit.INSTANCE;
            }
            // Example: with adapter.a() at 40, mode 4 and lastRowCount 4, focus on index 32 or
            // later passes the checks above. loadingMore then blocks further requests until the
            // page arrives.
            this$0.loadingMore = true;
            // page holds the last page loaded, so the request is for the one after it;
            // ListLoadCallback later overwrites page with the value the loader reports.
            final int nextPage = page.element + 1;
            Log.d("MainFragment", "load more cateId " + catalogId + " loadPage " + nextPage);
            Analytics.instance.logEventWithParam(String.format("list_%s_load_more", Arrays.copyOf(new Object[]{Long.valueOf(catalogId)}, 1)), "page", String.valueOf(nextPage));
            ProgramUpdater viewModel = this$0.getViewModel();
            ListLoadCallback listLoadCallback = new ListLoadCallback(count, page, this$0, adapter, lastRowCount, 1);
            viewModel.getClass();
            // Pages are requested 20 items at a time, the same size as MainObserver's first
            // request.
            DataManagerKt.loadListData(catalogId, nextPage, 20, listLoadCallback);
        }
        // A focus loss changes nothing.
        return Unit.INSTANCE;
    }
}

/*
 * Reacts to three home-screen streams picked by kind: incoming search text (0), the selected
 * catalogue (1) and voice availability (any other value). For a catalogue it swaps the home list
 * for the category grid and builds a fresh adapter, grid manager and set of IntRef holders. It
 * shares the holders between ListFocusCallback and ListLoadCallback before requesting the first
 * page. A null catalogue or one with id 0 brings back the home list and observes homeItems again,
 * replacing this instance's previous observer. Catalogue changes are ignored unless focusArea is
 * 0.
 */
package home;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import binding.MainBinding;
import app.menu.ItemAdapter;
import app.browser.DataManagerKt;
import app.browser.model.BrowserCatalog;
import observers.ObserverWrapper;
import startup.StartupObserver;
import app.transport.scheduling.MultiEventTask;
import analytics.Analytics;
import viewmodel.ProgramUpdater;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.browser.BrowserActivity;
import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import i0.i0_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;

public final class MainObserver implements Function1 {
    public final int kind;
    public final MainFragment fragment;
    // The home rows' observer this callback last added to homeItems, replaced on the next return.
    private ObserverWrapper homeObserver;

    public MainObserver(MainFragment mainFragment, int which) {
        this.kind = which;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int which = this.kind;
        MainFragment fragment = this.fragment;
        switch (which) {
            case 0:
                // Incoming search text is shown in the input, logged and opened straight in the
                // browser search.
                String searchText = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(searchText, "it");
                MainBinding mainBinding0 = (MainBinding) fragment.binding;
                Intrinsics.checkNotNull(mainBinding0);
                mainBinding0.searchInput.setText(searchText);
                Analytics.instance.logEventWithParam("mobile_search_text", "text", searchText);
                BrowserActivity.Companion.openSearch(fragment.requireContext(), searchText);
                return unit;
            case 1:
                BrowserCatalog browserCatalog = (BrowserCatalog) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Integer focusedArea = (Integer) fragment.getViewModel().focusArea.getValue();
                // Catalogue changes apply only while focusArea is 0; any other value, including
                // null, leaves the screen as it is.
                if (focusedArea != null && focusedArea.intValue() == 0) {
                    if (browserCatalog == null) {
                    } else {
                        long catalogId = browserCatalog.cateId;
                        if (catalogId == 0) {
                        } else {
                            // mode must be set before the GridLayoutManager is built, because it
                            // is passed as the span count; ListFocusCallback and ListUpdateTask
                            // also read it later.
                            fragment.mode = browserCatalog.listColumnCount;
                            MainBinding mainBinding = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding);
                            // The loading view stays visible until ListUpdateTask kind 0 hides it
                            // after the first non-empty page.
                            mainBinding.loadingView.setVisibility(0);
                            MainBinding mainBinding2 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding2);
                            mainBinding2.titleText.setVisibility(0);
                            MainBinding mainBinding3 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding3);
                            mainBinding3.titleText.setText(browserCatalog.name);
                            MainBinding mainBinding4 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding4);
                            mainBinding4.homeList.setVisibility(8);
                            MainBinding mainBinding5 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding5);
                            mainBinding5.categoryList.setVisibility(0);
                            fragment.requireContext();
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.requireContext(), fragment.mode);
                            ItemAdapter itemAdapter = new ItemAdapter(browserCatalog.itemHeight);
                            // Holders are shared by reference. intHolder is count, intHolder2 is
                            // lastRowCount, intHolder3 is page (starting at 1 for the request
                            // below) and intHolder4 is lastPosition, matching the constructor
                            // orders of ListFocusCallback and ListLoadCallback.
                            IntRef intHolder = new IntRef();
                            IntRef intHolder2 = new IntRef();
                            IntRef intHolder3 = new IntRef();
                            intHolder3.element = 1;
                            IntRef intHolder4 = new IntRef();
                            // Reset for the new grid, since ListFocusCallback starts no request
                            // while it is true.
                            fragment.loadingMore = false;
                            MainBinding mainBinding6 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding6);
                            // Scroll listeners left from a previous grid are cleared before the
                            // new callbacks are attached.
                            ArrayList arrayList = mainBinding6.categoryList.scrollListeners;
                            if (arrayList != null) {
                                arrayList.clear();
                            }
                            itemAdapter.selectionListener = new ListFocusCallback(fragment, intHolder4, catalogId, itemAdapter, intHolder, intHolder2, intHolder3);
                            itemAdapter.eventHandler = new MultiEventTask(catalogId, itemAdapter, fragment);
                            MainBinding mainBinding7 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding7);
                            // The decoration is added only when none exists, so repeated catalogue
                            // switches do not stack decorations.
                            if (mainBinding7.categoryList.getItemDecorationCount() == 0) {
                                MainBinding mainBinding8 = (MainBinding) fragment.binding;
                                Intrinsics.checkNotNull(mainBinding8);
                                mainBinding8.categoryList.addItemDecoration(new ListDecoration(0, fragment));
                            }
                            MainBinding mainBinding9 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding9);
                            mainBinding9.categoryList.setLayoutManager(gridLayoutManager);
                            MainBinding mainBinding10 = (MainBinding) fragment.binding;
                            Intrinsics.checkNotNull(mainBinding10);
                            mainBinding10.categoryList.setAdapter(itemAdapter);
                            Analytics analytics = Analytics.instance;
                            analytics.logEvent(String.format("list_%s_load", Arrays.copyOf(new Object[]{Long.valueOf(catalogId)}, 1)));
                            ProgramUpdater viewModel = fragment.getViewModel();
                            ListLoadCallback listLoadCallback = new ListLoadCallback(intHolder, intHolder3, fragment, itemAdapter, intHolder2, 0);
                            viewModel.getClass();
                            // Requests page 1 with 20 items; ListLoadCallback kind 0 fills count
                            // and page and posts the items.
                            DataManagerKt.loadListData(catalogId, 1, 20, listLoadCallback);
                            return unit;
                        }
                    }
                    // Home path: hide the title and the category grid, show the home list again
                    // and observe homeItems again, in place of the previous observer.
                    IntRef intHolder5 = new IntRef();
                    MainBinding mainBinding11 = (MainBinding) fragment.binding;
                    Intrinsics.checkNotNull(mainBinding11);
                    mainBinding11.titleText.setVisibility(8);
                    MainBinding mainBinding12 = (MainBinding) fragment.binding;
                    Intrinsics.checkNotNull(mainBinding12);
                    mainBinding12.homeList.setVisibility(0);
                    MainBinding mainBinding13 = (MainBinding) fragment.binding;
                    Intrinsics.checkNotNull(mainBinding13);
                    mainBinding13.categoryList.setVisibility(8);
                    MutableLiveData homeItems = fragment.getViewModel().homeItems;
                    i0_2 host = fragment.getViewLifecycleOwner();
                    // Each return home gets a fresh IntRef for StartupObserver, so its holder
                    // starts at 0.
                    StartupObserver startupObserver = new StartupObserver(fragment, 2, intHolder5);
                    // Removing the previous wrapper first keeps at most one observer from this
                    // instance on homeItems, however often the home path runs.
                    if (this.homeObserver != null) {
                        homeItems.removeObserver(this.homeObserver);
                    }
                    this.homeObserver = new ObserverWrapper(5, startupObserver);
                    homeItems.observe(host, this.homeObserver);
                }
                return unit;
            default:
                Boolean voiceOn = (Boolean) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainBinding mainBinding14 = (MainBinding) fragment.binding;
                Intrinsics.checkNotNull(mainBinding14);
                // Voice state picks between the enabled and disabled voice icons.
                mainBinding14.voiceIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), voiceOn.booleanValue() ? R.drawable.ic_voice : R.drawable.ic_voice_dis));
                return unit;
        }
    }
}

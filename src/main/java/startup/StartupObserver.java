/*
 * Rebuilds the home list for each list it observes. Each time, it creates a new ContentAdapter
 * over a copy of the rows, a ListScrollCallback as the adapter's selection listener and a fresh
 * vertical LinearLayoutManager.
 */
package startup;
import kotlin.jvm.internal.Ref.IntRef;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.List;

import app.menu.ContentAdapter;
import binding.MainBinding;
import home.ListScrollCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home rows (kind 2): each catalog of homeItems becomes a row of the home list; focus moving
 * between rows scrolls the list (ListScrollCallback, whose last row is lastPosition).
 */
public final class StartupObserver implements Function1<Object, Object> {
    public final MainFragment fragment;
    public final int kind;
    public final IntRef lastPosition;

    public StartupObserver(MainFragment fragment, int kind, IntRef lastPosition) {
        this.fragment = fragment;
        this.kind = kind;
        this.lastPosition = lastPosition;
    }

    @Override
    public Object invoke(Object value) {
        MainBinding binding = (MainBinding) fragment.binding;
        // A null binding or list leaves the current rows in place.
        if (binding == null || value == null) {
            return Unit.INSTANCE;
        }
        // Copied into a new ArrayList, so the adapter owns its list and later changes to the
        // published list don't reach it.
        ContentAdapter adapter = new ContentAdapter(fragment.getViewModel(), new ArrayList((List) value));
        // lastPosition is the IntRef passed in, so this callback and its creator share the same
        // number.
        adapter.selectionListener = new ListScrollCallback(lastPosition, fragment);
        binding.homeList.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        binding.homeList.setAdapter(adapter);
        return Unit.INSTANCE;
    }
}

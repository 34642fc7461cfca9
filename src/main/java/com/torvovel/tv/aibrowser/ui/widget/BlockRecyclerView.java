/*
 * A RecyclerView for D-pad navigation that refuses to move focus past the last items in one
 * direction, swallows key presses while the list is moving, and delivers scroll callbacks from its
 * own listener list.
 */
package com.torvovel.tv.aibrowser.ui.widget;

import intrinsics.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class BlockRecyclerView extends RecyclerView {
    /**
     * 66 is View.FOCUS_RIGHT; focusSearch compares the requested direction against it.
     */
    public int blockedDirection = 66;
    /**
     * How many trailing adapter positions are blocked: with 10 items and a count of 1, only
     * position 9 is stopped.
     */
    public int blockedCount = 1;

    public BlockRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter("context", context);
    }

    @Override
    public final View focusSearch(View currentFocused, int direction) {
        // Keeps focus from moving past the last items in the blocked direction
        if ((currentFocused != null ? currentFocused.getLayoutParams() : null) instanceof LayoutParams && direction == this.blockedDirection) {
            Adapter<?> adapter = getAdapter();
            if (adapter != null) {
                ViewHolder viewHolder = findContainingViewHolder(currentFocused);
                // A view with no holder gives -1, which passes only when the adapter is empty;
                // returning null leaves focus where it is.
                if ((viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1) >= adapter.getItemCount() - this.blockedCount) {
                    return null;
                }
            }
        }
        return super.focusSearch(currentFocused, direction);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter("event", event);
        // Key events are swallowed while the list is still scrolling
        if (getScrollState() != 0) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Its scroll listeners, which the home code clears; each gets the list's scrolls. */
    public final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        // Duplicates are kept, so a listener added twice is called twice per scroll.
        scrollListeners.add(listener);
    }

    @Override
    public void removeOnScrollListener(OnScrollListener listener) {
        scrollListeners.remove(listener);
    }

    @Override
    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Iterating over a copy lets a listener add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }
}

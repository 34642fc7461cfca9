/*
 * Adds no callbacks of its own, so every scroll event reaches the empty defaults of
 * RecyclerView.OnScrollListener; kind and owner are only stored.
 */
package handlers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll listener of the bookmark (kind 2), history (3) and settings (4) lists; owner is the
 * screen. The callers name no job of it beyond being attached.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public RecyclerScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

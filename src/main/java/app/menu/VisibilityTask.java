/*
 * Callback passed to a native ad loader that makes the bound list item visible once the ad has
 * loaded. Any exception is printed and ignored.
 */
package app.menu;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.Unit;

import functions.Supplier;

public final class VisibilityTask implements Supplier {
    public final int index;
    public final BaseViewHolder holder;
    public VisibilityTask(BaseViewHolder baseViewHolder, int i) {
        this.index = i;
        this.holder = baseViewHolder;
    }

    @Override // functions.Supplier
    public final Object get() {
        kotlin.Unit unit = Unit.INSTANCE;
        BaseViewHolder viewHolder = this.holder;
        // Both index values run the same steps and always return Unit. ContentAdapter passes 1,
        // which reaches the default branch.
        switch (this.index) {
            case 0:
                try {
                    viewHolder.itemView.setVisibility(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            default:
                try {
                    viewHolder.itemView.setVisibility(0);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return unit;
        }
    }
}

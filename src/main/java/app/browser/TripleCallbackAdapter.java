package app.browser;

import functions.TripleCallback;

import intrinsics.Intrinsics;

import java.util.List;

import core.Unit;

/**
 * Wraps a TripleCallback and forwards count, page and list.
 */
public final class TripleCallbackAdapter implements TripleCallback {
    public final TripleCallback $callbackData;

    public TripleCallbackAdapter(final TripleCallback $callbackData) {
        this.$callbackData = $callbackData;
    }

    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final int n = ((Integer)o).intValue();
        final int n2 = ((Integer)o2).intValue();
        List list = (List)o3;
        final TripleCallback $callbackData = this.$callbackData;
        Intrinsics.checkNotNullParameter("$callbackData", $callbackData);
        Integer n3;
        // With no list the count is forwarded as 0, while the page passes through unchanged.
        if (list == null) {
            list = null;
            n3 = 0;
        }
        else {
            n3 = n;
        }
        $callbackData.invoke(n3, n2, list);
        return Unit.INSTANCE;
    }
}

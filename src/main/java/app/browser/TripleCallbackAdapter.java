/*
 * Adapts one three-argument callback by forwarding its arguments to another, with the count forced
 * to 0 whenever the list is null.
 */
package app.browser;

import kotlin.jvm.functions.Function3;

import intrinsics.Intrinsics;

import java.util.List;

import core.Unit;

/**
 * Wraps a Function3 and forwards count, page and list.
 */
public final class TripleCallbackAdapter implements Function3 {
    public final Function3 $callbackData;

    public TripleCallbackAdapter(final Function3 $callbackData) {
        this.$callbackData = $callbackData;
    }

    @Override
    public Object invoke(final Object countArg, final Object pageArg, final Object listArg) {
        final int total = ((Integer)countArg).intValue();
        final int pageNo = ((Integer)pageArg).intValue();
        List list = (List)listArg;
        final Function3 $callbackData = this.$callbackData;
        Intrinsics.checkNotNullParameter("$callbackData", $callbackData);
        Integer forwardedCount;
        // A null list means failure, so the count becomes 0 while the page number passes through;
        // for example (42, 3, null) is forwarded as (0, 3, null).
        if (list == null) {
            list = null;
            forwardedCount = 0;
        }
        else {
            forwardedCount = total;
        }
        $callbackData.invoke(forwardedCount, pageNo, list);
        return Unit.INSTANCE;
    }
}

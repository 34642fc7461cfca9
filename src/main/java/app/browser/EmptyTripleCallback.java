package app.browser;

import functions.TripleCallback;

import java.util.LinkedHashMap;
import java.util.List;

import core.Unit;

// Accepts the result and ignores it.
public final class EmptyTripleCallback implements TripleCallback {
    /**
     * The count and page are still unboxed, so non-Integer arguments throw.
     */
    @Override
    public Object invoke(final Object o, final Object o2, final Object o3) {
        final int intValue = ((Integer)o).intValue();
        final int intValue2 = ((Integer)o2).intValue();
        final List list = (List)o3;
        final LinkedHashMap pageCountCache = DataManagerKt.pageCountCache;
        return Unit.INSTANCE;
    }
}

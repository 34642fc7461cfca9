/*
 * Provides a Function3 that unboxes its count and page arguments, casts the third to a List and
 * returns Unit without acting on any of them.
 */
package app.browser;

import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.List;

import core.Unit;

// Accepts the result and ignores it.
public final class EmptyTripleCallback implements Function3 {
    @Override
    public Object invoke(final Object countArg, final Object pageArg, final Object listArg) {
        final int intValue = ((Integer)countArg).intValue();
        final int intValue2 = ((Integer)pageArg).intValue();
        final List list = (List)listArg;
        final LinkedHashMap pageCountCache = DataManagerKt.pageCountCache;
        return Unit.INSTANCE;
    }
}

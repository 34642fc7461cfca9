/*
 * Keeps the home list scrolled one item ahead of focus. A forward move scrolls to the next index,
 * a backward move to the previous one, and each gain records the index in the shared lastPosition
 * holder. Losing focus changes nothing.
 */
package home;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import binding.MainBinding;

import com.torvovel.tv.aibrowser.ui.main.MainFragment;

import kotlin.Unit;

public final class ListScrollCallback implements Function2 {
    public final IntRef lastPosition;
    public final MainFragment fragment;

    public ListScrollCallback(IntRef intHolder, MainFragment mainFragment) {
        this.lastPosition = intHolder;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        final int intValue = ((Integer) obj2).intValue();
        IntRef lastPosition = this.lastPosition;
        Intrinsics.checkNotNullParameter(lastPosition, "$lastPosition");
        final MainFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (booleanValue) {
            int lastIndex = lastPosition.element;
            // Example: with last index 3, focus on 4 scrolls to 5 and focus on 2 scrolls to 1.
            // Focus on 0 scrolls nothing, as there is no item before it.
            if (intValue > lastIndex) {
                MainBinding mainBinding = (MainBinding) this$0.binding;
                Intrinsics.checkNotNull(mainBinding);
                mainBinding.homeList.smoothScrollToPosition(intValue + 1);
            } else if (1 <= intValue && intValue < lastIndex) {
                MainBinding mainBinding2 = (MainBinding) this$0.binding;
                Intrinsics.checkNotNull(mainBinding2);
                mainBinding2.homeList.smoothScrollToPosition(intValue - 1);
            }
            lastPosition.element = intValue;
        }
        return Unit.INSTANCE;
    }
}

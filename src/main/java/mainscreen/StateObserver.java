/*
 * Restyles the Back popup's server button from each connection value it observes; the label and
 * the activated state both follow the same flag.
 */
package mainscreen;

import com.torvovel.tv.aibrowser.R;
import com.torvovel.tv.aibrowser.ui.MainActivity;

import databinding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows on the Back popup's server button whether a phone is connected (kind 0). */
public final class StateObserver implements Function1<Object, Unit> {
    public final MainBinding binding;
    public final int kind;
    public final MainActivity activity;

    public StateObserver(MainBinding binding, int kind, MainActivity activity) {
        this.binding = binding;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object connected) {
        // Anything other than Boolean.TRUE, including null before the first value arrives, counts
        // as disconnected.
        boolean on = Boolean.TRUE.equals(connected);
        binding.serverButton.setText(on ? R.string.popup_server_connected : R.string.popup_server);
        // Drawables or colours keyed on state_activated follow the connection too.
        binding.serverButton.setActivated(on);
        return Unit.INSTANCE;
    }
}

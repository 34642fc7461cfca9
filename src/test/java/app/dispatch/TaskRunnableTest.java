/*
 * Drives TaskRunnable with different kind numbers and targets, and checks the effect each kind has
 * on its target. Each test builds the target by hand and sets its fields to a chosen state. A new
 * TaskRunnable is made for every run, so all state carried from one run to the next lives in the
 * target.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.N_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import r1.A_2;
import r1.C_2;
import r1.E_2;

public class TaskRunnableTest {
    // Lottie's LottieTask: a value goes to the success listeners, an error to the failure ones.
    @Test
    public void aLottieResultReachesTheListenersOfItsOutcome() {
        List<Object> seen = new ArrayList<>();
        E_2 task = new E_2();
        task.a.add((A_2) seen::add);
        task.failureListeners.add((A_2) error -> seen.add("failed: " + ((Throwable) error).getMessage()));
        // Run before any result is set, this adds nothing to seen.
        new TaskRunnable(9, task).run();
        task.d = new C_2("composition", null);
        // A value without an error reaches only seen::add.
        new TaskRunnable(9, task).run();
        task.d = new C_2(null, new IllegalStateException("bad json"));
        // An error without a value reaches only the failure listener, which adds its prefixed
        // message.
        new TaskRunnable(9, task).run();
        assertEquals("[composition, failed: bad json]", seen.toString());
    }

    // ExoPlayer's AsynchronousMediaCodecCallback: the last of the pending flushes flushes, one
    // too many is an error, and nothing counts once shut down.
    @Test
    public void onlyTheLastPendingCodecFlushFlushes() {
        Y2.g_2 callback = new Y2.g_2();
        // The next two runs take k from 2 to 1 and then to 0, with no error set.
        callback.k = 2;
        new TaskRunnable(15, callback).run();
        assertEquals(1, callback.k);
        new TaskRunnable(15, callback).run();
        assertEquals(0, callback.k);
        assertNull(callback.error);
        // A third run, with k already at 0, sets an IllegalStateException as the error.
        new TaskRunnable(15, callback).run();
        assertTrue(callback.error instanceof IllegalStateException);
        callback.l = true;
        new TaskRunnable(15, callback).run();
        assertEquals(-1, callback.k);
    }

    // ExoPlayer's preacquired DRM session reference: released once, then gone from its manager.
    @Test
    public void aPreacquiredDrmSessionIsReleasedOnce() {
        List<Object> released = new ArrayList<>();
        L2.g_2 reference = new L2.g_2();
        reference.H = "dispatcher";
        reference.I = released::add;
        // The reference is placed in K.T first so that its removal by the run can be seen.
        reference.K.T.add(reference);
        new TaskRunnable(13, reference).run();
        new TaskRunnable(13, reference).run();
        assertEquals("[dispatcher]", released.toString());
        assertTrue(reference.K.T.isEmpty());
    }

    // ProcessLifecycleOwner's delayed check: the process pauses when no activity is resumed and
    // stops when none is started either.
    @Test
    public void theProcessPausesThenStopsWhenNoActivityIsLeft() {
        LifecycleOwner owner = () -> null;
        // createUnsafe skips the main-thread check, so the registry can be driven from the test
        // thread. The owner lambda is only needed to build the registry.
        LifecycleRegistry registry = LifecycleRegistry.createUnsafe(owner);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        N_2 process = new N_2(registry);
        process.J = false;
        process.K = false;
        // With H at 1, the first run only moves the registry from RESUMED down to STARTED.
        process.H = 1;
        new TaskRunnable(7, process).run();
        assertEquals(Lifecycle.State.STARTED, registry.getCurrentState());
        // With H at 0, the next run moves it on to CREATED and sets K.
        process.H = 0;
        new TaskRunnable(7, process).run();
        assertEquals(Lifecycle.State.CREATED, registry.getCurrentState());
        assertTrue(process.K);
    }
}

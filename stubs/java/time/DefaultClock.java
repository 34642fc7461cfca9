// Stand-in for DataTransport's WallTimeClock under the name the R8 build gave it.
package time;
import com.google.android.datatransport.runtime.time.Clock;

public final class DefaultClock implements Clock {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}

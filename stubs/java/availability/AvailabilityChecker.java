// Stand-in for play-services-base's GoogleApiAvailability under the name the R8 build gave it.
package availability;
public final class AvailabilityChecker extends AvailabilityCheckerBase {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
}

package time.rules;

import java.util.List;

import org.threeten.bp.Instant;

import time.TransitionDateTime;
import time.ZoneOffset;

/** Stand-in for org.threeten.bp.zone.ZoneRules, whose constructor is not public: the queries StandardZoneRules answers. */
public abstract class ZoneRules {
    /**
     * Unlike threetenbp's ZoneRules, there is no getStandardOffset, nextTransition or
     * previousTransition here.
     */
    public abstract ZoneOffset getOffset(Instant instant);

    public abstract TransitionInfo getTransition(TransitionDateTime transitionDateTime);

    public abstract List getValidOffsets(TransitionDateTime transitionDateTime);

    public abstract boolean isDaylightSavings(Instant instant);

    public abstract boolean isFixedOffset();

    public abstract boolean isValidOffset(TransitionDateTime transitionDateTime, ZoneOffset zoneOffset);
}

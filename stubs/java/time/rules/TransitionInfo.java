package time.rules;

import time.TransitionDateTime;
import time.ZoneOffset;

/** Stand-in for org.threeten.bp.zone.ZoneOffsetTransition, whose constructor and fields are not public: a transition's local date-time and offsets. */
public final class TransitionInfo {
    public final TransitionDateTime dateTime;
    public final ZoneOffset offsetBefore;
    public final ZoneOffset offsetAfter;

    public TransitionInfo(TransitionDateTime dateTime, ZoneOffset offsetBefore, ZoneOffset offsetAfter) {
        this.dateTime = dateTime;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }
}

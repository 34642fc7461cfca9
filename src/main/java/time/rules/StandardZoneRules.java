/*
 * Answers offset questions for a time zone from two sorted tables, one of standard offset changes
 * (transitions/offsets) and one of wall offset changes (savingsTransitions/savingsOffsets), plus
 * yearly rule templates for times past the last table entry. The constructor precomputes
 * savingsInstants, two local date-times per wall change, so that local lookups can binary-search
 * them. Instants are resolved by getOffset. Local date-times go through getOffsetInfo, which
 * returns a plain ZoneOffset, or a TransitionInfo for a gap or overlap, and getTransition,
 * getValidOffsets and isValidOffset read that result. getTransitionsForYear turns the templates
 * into concrete transitions for a year and caches them.
 */
package time.rules;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.temporal.TemporalAdjusters;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import time.TransitionDateTime;
import time.ZoneOffset;

public final class StandardZoneRules extends ZoneRules implements Serializable {

    /**
     * Standard offset changes in epoch seconds; offsets[0] applies before the first change, and
     * offsets[i + 1] applies from transitions[i] on.
     */
    public final long[] transitions;
    public final ZoneOffset[] offsets;
    /**
     * Wall offset changes in ascending epoch seconds, paired with savingsOffsets in the same way:
     * savingsOffsets[0] applies before the first change, and savingsOffsets[i + 1] applies from
     * savingsTransitions[i] on.
     */
    public final long[] savingsTransitions;
    public final ZoneOffset[] savingsOffsets;
    /**
     * Yearly templates for instants and local times past the last stored change; an empty array
     * means the tables alone decide.
     */
    public final ZoneRuleTemplate[] lastRules;
    /**
     * Per-year results of getTransitionsForYear, stored only for years below 2100.
     */
    public final ConcurrentHashMap<Integer, TransitionInfo[]> rulesCache = new ConcurrentHashMap<>();
    /**
     * Two local date-times per wall change, in ascending order, marking the start and end of its
     * gap or overlap; even indices open a window and odd indices close it.
     */
    public final TransitionDateTime[] savingsInstants;

    public StandardZoneRules(long[] transitions, ZoneOffset[] offsets, long[] savingsTransitions, ZoneOffset[] savingsOffsets, ZoneRuleTemplate[] lastRules) {
        this.transitions = transitions;
        this.offsets = offsets;
        this.savingsTransitions = savingsTransitions;
        this.savingsOffsets = savingsOffsets;
        this.lastRules = lastRules;
        ArrayList localTransitions = new ArrayList();
        int i = 0;
        // The loop reads savingsOffsets[i] after incrementing i, so savingsOffsets must have one
        // more entry than savingsTransitions.
        while (i < savingsTransitions.length) {
            ZoneOffset before = savingsOffsets[i];
            i++;
            ZoneOffset after = savingsOffsets[i];
            TransitionDateTime localTransition = TransitionDateTime.ofEpochSecond(savingsTransitions[i - 1], 0, before);
            // For a gap, the local time at the old offset comes first and then that time plus the
            // jump: +01:00 to +02:00 at 02:00 local gives 02:00, then 03:00. For an overlap, the
            // time at the new offset comes first: +02:00 to +01:00 at 03:00 local gives 02:00,
            // then 03:00.
            if (after.totalSeconds > before.totalSeconds) {
                localTransitions.add(localTransition);
                localTransition = localTransition.plusSeconds(after.totalSeconds - before.totalSeconds);
            } else {
                localTransitions.add(localTransition.plusSeconds(after.totalSeconds - before.totalSeconds));
            }
            localTransitions.add(localTransition);
        }
        this.savingsInstants = (TransitionDateTime[]) localTransitions.toArray(new TransitionDateTime[localTransitions.size()]);
    }

    /**
     * Java serialization writes a RulesSerialization with type byte 1 in place of this object.
     */
    private Object writeReplace() {
        return new RulesSerialization((byte) 1, this);
    }

    @Override
    public final ZoneOffset getOffset(Instant instant) {
        long epochSecond = instant.getEpochSecond();
        // Past the last wall change the templates decide. The year comes from the local date at
        // the last wall offset: epoch second 0 with a last offset of -3600 gives floorDiv(-3600,
        // 86400) = -1, which is 1969-12-31, so the year is 1969.
        if (this.lastRules.length > 0 && epochSecond > this.savingsTransitions[this.savingsTransitions.length - 1]) {
            TransitionInfo[] transitionsForYear = getTransitionsForYear(LocalDate.ofEpochDay(Jdk8Methods.floorDiv(this.savingsOffsets[this.savingsOffsets.length - 1].totalSeconds + epochSecond, 86400L)).getYear());
            TransitionInfo transitionInfo = null;
            int i = 0;
            // The first transition not yet reached gives its offsetBefore; once all of them have
            // passed, the last one's offsetAfter applies.
            while (i < transitionsForYear.length) {
                transitionInfo = transitionsForYear[i];
                if (epochSecond < transitionInfo.dateTime.toEpochSecond(transitionInfo.offsetBefore)) {
                    return transitionInfo.offsetBefore;
                }
                i++;
            }
            return transitionInfo.offsetAfter;
        }
        // A miss returns -(insertion point) - 1, so -index - 2 is the last change before the
        // instant. For changes [100, 200] and second 150 the search gives -2, index becomes 0 and
        // savingsOffsets[1] applies; an exact hit on 200 gives savingsOffsets[2], and a second
        // before 100 gives savingsOffsets[0].
        int index = Arrays.binarySearch(this.savingsTransitions, epochSecond);
        if (index < 0) {
            index = (-index) - 2;
        }
        return this.savingsOffsets[index + 1];
    }

    @Override
    public final TransitionInfo getTransition(TransitionDateTime transitionDateTime) {
        Object offsetInfo = getOffsetInfo(transitionDateTime);
        if (offsetInfo instanceof TransitionInfo) {
            return (TransitionInfo) offsetInfo;
        }
        return null;
    }

    @Override
    public final List getValidOffsets(TransitionDateTime transitionDateTime) {
        Object offsetInfo = getOffsetInfo(transitionDateTime);
        if (offsetInfo instanceof TransitionInfo) {
            TransitionInfo foundTransition = (TransitionInfo) offsetInfo;
            ZoneOffset offsetAfter = foundTransition.offsetAfter;
            int afterSeconds = offsetAfter.totalSeconds;
            ZoneOffset offsetBefore = foundTransition.offsetBefore;
            // A gap leaves no valid offset for that local time, while an overlap has both, with
            // the old offset first.
            return afterSeconds > offsetBefore.totalSeconds ? Collections.emptyList() : Arrays.asList(offsetBefore, offsetAfter);
        }
        return Collections.singletonList((ZoneOffset) offsetInfo);
    }

    @Override
    public final boolean isDaylightSavings(Instant instant) {
        // Runs the same search as getOffset but over the standard tables, and gives true when the
        // actual offset differs from the standard offset in force.
        int index = Arrays.binarySearch(this.transitions, instant.getEpochSecond());
        if (index < 0) {
            index = (-index) - 2;
        }
        return !this.offsets[index + 1].equals(getOffset(instant));
    }

    @Override
    public final boolean isFixedOffset() {
        // Checks only the wall change table, not lastRules.
        return this.savingsTransitions.length == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StandardZoneRules) {
            StandardZoneRules standardZoneRules = (StandardZoneRules) obj;
            return Arrays.equals(this.transitions, standardZoneRules.transitions) && Arrays.equals(this.offsets, standardZoneRules.offsets) && Arrays.equals(this.savingsTransitions, standardZoneRules.savingsTransitions) && Arrays.equals(this.savingsOffsets, standardZoneRules.savingsOffsets) && Arrays.equals(this.lastRules, standardZoneRules.lastRules);
        }
        if (obj instanceof FixedOffsetRules) {
            // A fixed-offset rule set is equal only when this object has no wall changes and its
            // offset at the epoch matches.
            return isFixedOffset() && getOffset(Instant.EPOCH).equals(((FixedOffsetRules) obj).offset);
        }
        return false;
    }

    @Override
    public final boolean isValidOffset(TransitionDateTime transitionDateTime, ZoneOffset zoneOffset) {
        return getValidOffsets(transitionDateTime).contains(zoneOffset);
    }

    public final TransitionInfo[] getTransitionsForYear(int year) {
        LocalDate nextOrSame;
        TransitionDateTime adjusted;
        Integer key = year;
        // A cached array is returned as it is, so callers share it and must not modify it.
        TransitionInfo[] cached = this.rulesCache.get(key);
        if (cached != null) {
            return cached;
        }
        ZoneRuleTemplate[] rules = this.lastRules;
        TransitionInfo[] result = new TransitionInfo[rules.length];
        for (int ruleIndex = 0; ruleIndex < rules.length; ruleIndex++) {
            ZoneRuleTemplate rule = rules[ruleIndex];
            byte dayIndicator = rule.dayOfMonthIndicator;
            DayOfWeek dayOfWeek = rule.dayOfWeek;
            Month month = rule.month;
            // With -1 in March, dayOfMonth is 31 + 1 - 1 = 31, and previousOrSame then moves to
            // the last matching weekday on or before the 31st. In the else branch the indicator is
            // the day itself, and nextOrSame moves forward instead.
            if (dayIndicator < 0) {
                long yearValue = (long) year;
                // negative indicator counts back from the end of the month
                int dayOfMonth = (month.length(IsoChronology.INSTANCE.isLeapYear(yearValue)) + 1) + dayIndicator;
                LocalDate minDate = LocalDate.MIN;
                ChronoField.YEAR.checkValidValue(yearValue);
                ChronoField.DAY_OF_MONTH.checkValidValue((long) dayOfMonth);
                nextOrSame = LocalDate.of(year, month, dayOfMonth);
                if (dayOfWeek != null) {
                    nextOrSame = nextOrSame.with(TemporalAdjusters.previousOrSame(dayOfWeek));
                }
            } else {
                LocalDate minDate = LocalDate.MIN;
                ChronoField.YEAR.checkValidValue((long) year);
                Jdk8Methods.requireNonNull(month, "month");
                ChronoField.DAY_OF_MONTH.checkValidValue((long) dayIndicator);
                nextOrSame = LocalDate.of(year, month, dayIndicator);
                if (dayOfWeek != null) {
                    nextOrSame = nextOrSame.with(TemporalAdjusters.nextOrSame(dayOfWeek));
                }
            }
            TransitionDateTime transitionDateTime = TransitionDateTime.of(nextOrSame.plusDays(rule.dayAdjust), rule.time);
            ZoneOffset zoneOffset = rule.offsetBefore;
            // Turns the rule time into local wall time at offsetBefore. Ordinal 0 adds
            // offsetBefore, because UTC has 0 seconds, so 01:00 with +01:00 becomes 02:00. Ordinal
            // 2 adds offsetBefore minus the standard offset, so 02:00 with +02:00 before and
            // +01:00 standard becomes 03:00. Any other ordinal keeps the time.
            int definition = rule.timeDefinition.ordinal();
            if (definition != 0) {
                if (definition != 2) {
                    adjusted = transitionDateTime;
                } else {
                    adjusted = transitionDateTime.plusSeconds(zoneOffset.totalSeconds - rule.standardOffset.totalSeconds);
                }
            } else {
                adjusted = transitionDateTime.plusSeconds(zoneOffset.totalSeconds - ZoneOffset.UTC.totalSeconds);
            }
            // dateTime is therefore the change's local time at the old offset, which is the form
            // getOffset and getOffsetInfo compare against.
            result[ruleIndex] = new TransitionInfo(adjusted, zoneOffset, rule.offsetAfter);
        }
        // Years from 2100 on are computed again on every call; putIfAbsent keeps the first array
        // when two threads build the same year.
        if (year < 2100) {
            this.rulesCache.putIfAbsent(key, result);
        }
        return result;
    }

    /**
     * Returns a ZoneOffset when the local time has one valid offset, or a TransitionInfo when it
     * falls inside a gap or overlap.
     */
    public final Object getOffsetInfo(TransitionDateTime transitionDateTime) {
        if (this.lastRules.length > 0) {
            TransitionDateTime lastInstant = this.savingsInstants[this.savingsInstants.length - 1];
            LocalDate date = transitionDateTime.date;
            boolean isAfterLast;
            if (lastInstant instanceof TransitionDateTime) {
                isAfterLast = transitionDateTime.compareDateTime(lastInstant) > 0;
            } else {
                long epochDay = date.toEpochDay();
                long lastEpochDay = lastInstant.date.toEpochDay();
                isAfterLast = epochDay > lastEpochDay || (epochDay == lastEpochDay && transitionDateTime.time.toNanoOfDay() > lastInstant.time.toNanoOfDay());
            }
            if (isAfterLast) {
                TransitionInfo[] transitionsForYear = getTransitionsForYear(date.getYear());
                Object info = null;
                int i = 0;
                while (i < transitionsForYear.length) {
                    TransitionInfo yearTransition = transitionsForYear[i];
                    info = yearTransition;
                    // For a gap, times before dateTime keep the old offset, times from dateTime up
                    // to dateTime plus the jump are inside the gap, and later times take the new
                    // offset. For an overlap, dateTime ends the window: times before dateTime
                    // minus the fall-back amount keep the old offset, times from there up to
                    // dateTime overlap, and later times take the new offset.
                    boolean isGap = yearTransition.offsetAfter.totalSeconds > yearTransition.offsetBefore.totalSeconds;
                    boolean isBefore = transitionDateTime.isBefore(yearTransition.dateTime);
                    if (isGap) {
                        if (!isBefore) {
                            ZoneOffset zoneOffset = yearTransition.offsetBefore;
                            if (!transitionDateTime.isBefore(yearTransition.dateTime.plusSeconds(yearTransition.offsetAfter.totalSeconds - zoneOffset.totalSeconds))) {
                                info = yearTransition.offsetAfter;
                            }
                        } else {
                            info = yearTransition.offsetBefore;
                        }
                    } else if (isBefore) {
                        ZoneOffset afterOffset = yearTransition.offsetAfter;
                        if (transitionDateTime.isBefore(yearTransition.dateTime.plusSeconds(afterOffset.totalSeconds - yearTransition.offsetBefore.totalSeconds))) {
                            info = yearTransition.offsetBefore;
                        }
                    } else {
                        info = yearTransition.offsetAfter;
                    }
                    // The loop stops at a window or at a time before a change; an offsetAfter
                    // result moves on to the next change, and after the last change that offset is
                    // returned.
                    if (info instanceof TransitionInfo || info.equals(yearTransition.offsetBefore)) {
                        return info;
                    }
                    i++;
                }
                return info;
            }
        }
        // -1 means the local time comes before the first window, so the initial offset applies.
        int index = Arrays.binarySearch(this.savingsInstants, transitionDateTime);
        if (index == -1) {
            return this.savingsOffsets[0];
        }
        if (index < 0) {
            index = (-index) - 2;
        } else {
            TransitionDateTime[] instants = this.savingsInstants;
            // On an exact hit where the next entry is equal, the later index is used, so the time
            // counts as past that point.
            if (index < instants.length - 1 && instants[index].equals(instants[index + 1])) {
                index++;
            }
        }
        // An odd index means the time lies after the end of window index / 2, so the offset after
        // that change applies. With gap entries 02:00 and 03:00 at indices 0 and 1, a query for
        // 03:00 hits index 1 and gets savingsOffsets[1].
        if ((index & 1) != 0) {
            return this.savingsOffsets[(index / 2) + 1];
        }
        // An even index means the time is inside window index / 2; for example, 02:30 misses with
        // insertion point 1 and gives index 0. The result uses the window's start for a gap and
        // its end for an overlap, which is the local time at the old offset.
        TransitionDateTime[] localInstants = this.savingsInstants;
        TransitionDateTime transitionStart = localInstants[index];
        TransitionDateTime transitionEnd = localInstants[index + 1];
        ZoneOffset[] offsetArray = this.savingsOffsets;
        ZoneOffset offsetBefore = offsetArray[index / 2];
        ZoneOffset offsetAfter = offsetArray[(index / 2) + 1];
        int afterSeconds = offsetAfter.totalSeconds;
        int beforeSeconds = offsetBefore.totalSeconds;
        return afterSeconds > beforeSeconds ? new TransitionInfo(transitionStart, offsetBefore, offsetAfter) : new TransitionInfo(transitionEnd, offsetBefore, offsetAfter);
    }

    @Override
    public final int hashCode() {
        // Combines the same five arrays that equals compares, so StandardZoneRules objects that
        // are equal hash alike.
        return Arrays.hashCode(this.lastRules) ^ ((Arrays.hashCode(this.transitions) ^ Arrays.hashCode(this.offsets)) ^ Arrays.hashCode(this.savingsTransitions) ^ Arrays.hashCode(this.savingsOffsets));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StandardZoneRules[currentStandardOffset=");
        // Shows the last entry of offsets as the current standard offset.
        sb.append(this.offsets[this.offsets.length - 1]);
        sb.append("]");
        return sb.toString();
    }
}

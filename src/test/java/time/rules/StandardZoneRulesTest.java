/*
 * Checks StandardZoneRules against threetenbp's ZoneRules built from the same Central-European
 * data, and the threetenbp result decides every expected answer. The threetenbp transitions are
 * converted into the arrays StandardZoneRules takes: savings transitions as epoch seconds, savings
 * offsets with an extra leading entry, and one ZoneRuleTemplate per last rule. Offsets for
 * instants are compared on a six-hour grid, then lookups by local time are compared around each
 * reference transition.
 */
package time.rules;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Month;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.zone.ZoneOffsetTransition;
import org.threeten.bp.zone.ZoneOffsetTransitionRule;
import org.threeten.bp.zone.ZoneOffsetTransitionRule.TimeDefinition;

import time.TransitionDateTime;

public class StandardZoneRulesTest {
    private static final ZoneOffset WINTER = ZoneOffset.ofHours(1);
    private static final ZoneOffset SUMMER = ZoneOffset.ofHours(2);

    // A Central-European zone: two stored years of summer time, then the last-Sunday rules
    // (March by nextOrSame from the 25th in UTC, October by previousOrSame from the month's end in
    // standard time). The real threetenbp rules of the same zone are the reference.
    @Test
    public void answersLikeThreetenbpForTheSameZone() {
        List<ZoneOffsetTransition> stored = Arrays.asList(
                ZoneOffsetTransition.of(LocalDateTime.of(1999, 3, 28, 2, 0), WINTER, SUMMER),
                ZoneOffsetTransition.of(LocalDateTime.of(1999, 10, 31, 3, 0), SUMMER, WINTER),
                ZoneOffsetTransition.of(LocalDateTime.of(2000, 3, 26, 2, 0), WINTER, SUMMER),
                ZoneOffsetTransition.of(LocalDateTime.of(2000, 10, 29, 3, 0), SUMMER, WINTER));
        // For 2001 the March rule gives Sunday 25 March 01:00 UTC, which is 02:00 local. The
        // October rule gives Sunday 28 October 02:00 standard, which is 03:00 local at +02:00,
        // like the stored entries.
        List<ZoneOffsetTransitionRule> lastRules = Arrays.asList(
                ZoneOffsetTransitionRule.of(Month.MARCH, 25, DayOfWeek.SUNDAY, LocalTime.of(1, 0), false, TimeDefinition.UTC, WINTER, WINTER, SUMMER),
                ZoneOffsetTransitionRule.of(Month.OCTOBER, -1, DayOfWeek.SUNDAY, LocalTime.of(2, 0), false, TimeDefinition.STANDARD, WINTER, SUMMER, WINTER));
        // There are no standard-offset transitions, so the standard offset is +01:00 throughout.
        org.threeten.bp.zone.ZoneRules real = org.threeten.bp.zone.ZoneRules.of(WINTER, WINTER, Collections.<ZoneOffsetTransition>emptyList(), stored, lastRules);

        long[] savingsTransitions = new long[stored.size()];
        // Index 0 is the offset before the first transition and index i+1 the offset after
        // transition i, giving +01, +02, +01, +02, +01.
        time.ZoneOffset[] savingsOffsets = new time.ZoneOffset[stored.size() + 1];
        savingsOffsets[0] = new time.ZoneOffset(WINTER);
        for (int i = 0; i < stored.size(); i++) {
            savingsTransitions[i] = stored.get(i).toEpochSecond();
            savingsOffsets[i + 1] = new time.ZoneOffset(stored.get(i).getOffsetAfter());
        }
        ZoneRuleTemplate[] templates = {new ZoneRuleTemplate(lastRules.get(0)), new ZoneRuleTemplate(lastRules.get(1))};
        StandardZoneRules rules = new StandardZoneRules(new long[0], new time.ZoneOffset[]{new time.ZoneOffset(WINTER)}, savingsTransitions, savingsOffsets, templates);

        // Every six hours through the stored years and three decades of rule-made years.
        for (Instant instant = Instant.parse("1998-06-01T00:00:00Z"); instant.isBefore(Instant.parse("2031-01-01T00:00:00Z")); instant = instant.plusSeconds(6 * 3600)) {
            assertEquals(instant.toString(), real.getOffset(instant), rules.getOffset(instant).offset);
            // The standard offset stays +01:00, so this must be true exactly where the offset is
            // +02:00.
            assertEquals(instant.toString(), real.isDaylightSavings(instant), rules.isDaylightSavings(instant));
        }
        // Around each transition up to 2105 (past the cached years): the instants on either side,
        // and local times before, inside and after each gap and overlap.
        for (ZoneOffsetTransition t = real.nextTransition(Instant.parse("1998-06-01T00:00:00Z")); t.getInstant().isBefore(Instant.parse("2105-01-01T00:00:00Z")); t = real.nextTransition(t.getInstant())) {
            Instant at = t.getInstant();
            // For example, on 1999-03-28 00:59:59 UTC must give +01:00 and 01:00:00 UTC must give
            // +02:00.
            assertEquals(at.toString(), real.getOffset(at.minusSeconds(1)), rules.getOffset(at.minusSeconds(1)).offset);
            assertEquals(at.toString(), real.getOffset(at), rules.getOffset(at).offset);
            for (int minutes : new int[]{-1, 0, 30, 59, 60, 61}) {
                // For the 1999-03-28 gap, -1 gives 01:59 (valid), 0 to 59 fall in the gap, and 60
                // and 61 give 03:00 and 03:01. For a 03:00 overlap, -1 gives 02:59, inside it.
                LocalDateTime local = t.getDateTimeBefore().plusMinutes(minutes);
                TransitionDateTime ours = new TransitionDateTime(local);
                List<ZoneOffset> valid = new ArrayList<>();
                // Each offset is unwrapped to threetenbp's type for comparison. The list check is
                // order-sensitive, so an overlap must list the offset before first.
                for (Object offset : rules.getValidOffsets(ours)) {
                    valid.add(((time.ZoneOffset) offset).offset);
                }
                assertEquals(local.toString(), real.getValidOffsets(local), valid);
                ZoneOffsetTransition expected = real.getTransition(local);
                TransitionInfo transition = rules.getTransition(ours);
                // Both sides are null outside gaps and overlaps; otherwise the transitions are
                // matched by their local time before.
                assertEquals(local.toString(), expected == null ? null : expected.getDateTimeBefore(), transition == null ? null : transition.dateTime.dateTime);
                if (expected != null) {
                    assertEquals(expected.getOffsetBefore(), transition.offsetBefore.offset);
                    assertEquals(expected.getOffsetAfter(), transition.offsetAfter.offset);
                }
            }
        }
    }
}

/*
 * Offers only a few of LocalDateTime's operations: epoch-second conversion, adding seconds and
 * comparison, each handing on to the wrapped value.
 */
package time;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/** Stand-in for org.threeten.bp.LocalDateTime, whose date and time fields and compareTo0 are private: wraps the real date-time. */
public final class TransitionDateTime implements Comparable<TransitionDateTime> {
    public final LocalDateTime dateTime;
    public final LocalDate date;
    public final LocalTime time;

    public TransitionDateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
        this.date = dateTime.toLocalDate();
        this.time = dateTime.toLocalTime();
    }

    public static TransitionDateTime ofEpochSecond(long epochSecond, int nanoOfSecond, ZoneOffset offset) {
        return new TransitionDateTime(LocalDateTime.ofEpochSecond(epochSecond, nanoOfSecond, offset.offset));
    }

    public static TransitionDateTime of(LocalDate date, LocalTime time) {
        return new TransitionDateTime(LocalDateTime.of(date, time));
    }

    public TransitionDateTime plusSeconds(long seconds) {
        return new TransitionDateTime(dateTime.plusSeconds(seconds));
    }

    public long toEpochSecond(ZoneOffset offset) {
        return dateTime.toEpochSecond(offset.offset);
    }

    public boolean isBefore(TransitionDateTime other) {
        return dateTime.isBefore(other.dateTime);
    }

    public int compareDateTime(TransitionDateTime other) {
        return dateTime.compareTo(other.dateTime);
    }

    @Override
    public int compareTo(TransitionDateTime other) {
        return compareDateTime(other);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TransitionDateTime && dateTime.equals(((TransitionDateTime) obj).dateTime);
    }

    @Override
    public int hashCode() {
        return dateTime.hashCode();
    }

    @Override
    public String toString() {
        return dateTime.toString();
    }
}

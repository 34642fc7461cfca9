/*
 * Offers only UTC and a wrapping constructor, none of the library's factories such as of or
 * ofHours.
 */
package time;

/** Stand-in for org.threeten.bp.ZoneOffset, whose totalSeconds field is private: wraps the real offset. */
public final class ZoneOffset {
    public static final ZoneOffset UTC = new ZoneOffset(org.threeten.bp.ZoneOffset.UTC);

    public final org.threeten.bp.ZoneOffset offset;
    public final int totalSeconds;

    public ZoneOffset(org.threeten.bp.ZoneOffset offset) {
        this.offset = offset;
        this.totalSeconds = offset.getTotalSeconds();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZoneOffset && offset.equals(((ZoneOffset) obj).offset);
    }

    @Override
    public int hashCode() {
        return offset.hashCode();
    }

    @Override
    public String toString() {
        return offset.toString();
    }
}

/*
 * Holds the offset only, with none of the rules' lookup methods such as getOffset.
 */
package time.rules;

import time.ZoneOffset;

/** Stand-in for org.threeten.bp.zone.ZoneRules.Fixed, which is not public: the one offset of a fixed zone. */
public final class FixedOffsetRules {
    public final ZoneOffset offset;

    public FixedOffsetRules(ZoneOffset offset) {
        this.offset = offset;
    }
}

package time.rules;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalTime;
import org.threeten.bp.Month;
import org.threeten.bp.zone.ZoneOffsetTransitionRule;

import time.ZoneOffset;

/** Stand-in for org.threeten.bp.zone.ZoneOffsetTransitionRule, whose fields are private: reads them from the real rule. */
public final class ZoneRuleTemplate {
    public final ZoneOffsetTransitionRule rule;
    public final Month month;
    public final byte dayOfMonthIndicator;
    public final DayOfWeek dayOfWeek;
    public final LocalTime time;
    public final int dayAdjust;
    public final ZoneOffsetTransitionRule.TimeDefinition timeDefinition;
    public final ZoneOffset standardOffset;
    public final ZoneOffset offsetBefore;
    public final ZoneOffset offsetAfter;

    public ZoneRuleTemplate(ZoneOffsetTransitionRule rule) {
        this.rule = rule;
        this.month = rule.getMonth();
        this.dayOfMonthIndicator = (byte) rule.getDayOfMonthIndicator();
        this.dayOfWeek = rule.getDayOfWeek();
        this.time = rule.getLocalTime();
        this.dayAdjust = rule.isMidnightEndOfDay() ? 1 : 0;
        this.timeDefinition = rule.getTimeDefinition();
        this.standardOffset = new ZoneOffset(rule.getStandardOffset());
        this.offsetBefore = new ZoneOffset(rule.getOffsetBefore());
        this.offsetAfter = new ZoneOffset(rule.getOffsetAfter());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZoneRuleTemplate && rule.equals(((ZoneRuleTemplate) obj).rule);
    }

    @Override
    public int hashCode() {
        return rule.hashCode();
    }
}

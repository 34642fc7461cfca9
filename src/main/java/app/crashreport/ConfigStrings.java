/*
 * Keeps a RateLimitedSender and creates static values when the class loads: a ReportTransform, a
 * JsonTypeAdapter with code 8, and strings passed through interleave.
 */
package app.crashreport;

import app.serialization.ReportTransform;

import player.session.JsonTypeAdapter;

public final class ConfigStrings {
    public final RateLimitedSender reporter;
    public static final ReportTransform transformer = new ReportTransform();
    public static final String interleavedValue = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
    public static final String emptyValue = interleave("", "");
    public static final JsonTypeAdapter defaultConfig = new JsonTypeAdapter(8);

    public ConfigStrings(RateLimitedSender reporter) {
        this.reporter = reporter;
    }

    // Merges two strings character by character; the first may be at most one character longer.
    public static String interleave(String str, String str2) {
        // The length difference must be 0 or 1; a shorter first string, or a gap of two or more,
        // throws IllegalArgumentException.
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder strBuilderSb = new StringBuilder((str2.length() * 2) + str.length());
        // Example: "ace" and "bd" give "abcde"; the guard below skips the second string only on
        // the last step, when the first is longer.
        for (int i = 0; i < str.length(); i++) {
            strBuilderSb.append(str.charAt(i));
            if (str2.length() > i) {
                strBuilderSb.append(str2.charAt(i));
            }
        }
        return strBuilderSb.toString();
    }
}

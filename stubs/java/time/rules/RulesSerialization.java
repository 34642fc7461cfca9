/*
 * Holds the pair only and, unlike the library's Externalizable Ser, reads and writes nothing.
 */
package time.rules;

/** Stand-in for org.threeten.bp.zone.Ser, which is not public: the type byte and the rules it stands for. */
public final class RulesSerialization {
    public final byte type;
    public final Object object;

    public RulesSerialization(byte type, Object object) {
        this.type = type;
        this.object = object;
    }
}

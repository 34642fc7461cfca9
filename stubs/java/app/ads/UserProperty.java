// Stand-in for play-services-measurement-impl's user-property parcel (obfuscated in the served library).
package app.ads;

public final class UserProperty {
    public final String name;
    private final Object value;

    public UserProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

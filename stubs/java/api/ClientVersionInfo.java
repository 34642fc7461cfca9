// Stand-in for play-services-base's Api.Client version under the name the R8 build gave it.
package api;
public final class ClientVersionInfo {
    private final int version;

    public ClientVersionInfo(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}

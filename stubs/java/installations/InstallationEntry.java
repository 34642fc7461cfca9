// Stand-in for Firebase (not served here): Firebase Installations' PersistedInstallationEntry.
package installations;
/**
 * Public fields here, unlike Firebase's abstract AutoValue class with getters and a builder.
 */
public final class InstallationEntry {
    public static final int initMarker = 0;
    public final String fid;
    public final InstallationState status;
    public final String authToken;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;
    public final long expiresInSecs;
    public final String fisError;

    public InstallationEntry(String fid, InstallationState status, String authToken, String refreshToken, long tokenCreationEpochInSecs, long expiresInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.expiresInSecs = expiresInSecs;
        this.fisError = fisError;
    }
}

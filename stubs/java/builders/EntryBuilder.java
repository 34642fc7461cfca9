// Stand-in for Firebase (not served here): Firebase Installations' PersistedInstallationEntry builder under the name the R8 build gave it; build needs a status.
package builders;
import installations.InstallationEntry;
import installations.InstallationState;

public final class EntryBuilder {
    public final int kind;
    public String fid;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;
    private InstallationState status;

    public EntryBuilder(int kind) {
        this.kind = kind;
    }

    public EntryBuilder setStatus(InstallationState status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
        return this;
    }

    public InstallationEntry build() {
        if (status == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new InstallationEntry(fid, status, authToken, refreshToken, tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}

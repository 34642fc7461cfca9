// Stand-in for firebase-sessions' InstallationId (internal to the library), made from the installation id and its auth token.
package T5;

public final class s_2 {
    /**
     * Ignores both arguments, while firebase-sessions' InstallationId keeps them.
     */
    public s_2(String fid, String authToken) {
    }
}

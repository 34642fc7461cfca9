// Stand-in for Firebase (not served here): Crashlytics' file store directory (marker files).
package crashfiles;
public final class MarkerDirectory {
    public final Object directory;

    public MarkerDirectory(java.io.File directory) {
        this.directory = directory;
    }
}

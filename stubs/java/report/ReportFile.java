// Stand-in for Crashlytics (firebase-crashlytics is not served): a file of a report's files payload.
package report;

public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}

// Stand-in for Firebase (not served here): Crashlytics' app settings.
package crashsettings;
public final class CrashSettings {
}

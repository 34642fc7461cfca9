// The app's prefs.PreferenceStore under the package the live-TV code names.
package app.prefs
typealias PreferenceStore = prefs.PreferenceStore

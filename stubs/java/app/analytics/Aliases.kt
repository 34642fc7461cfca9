// The app's analytics.Analytics under the package the live-TV code names.
package app.analytics
typealias Analytics = analytics.Analytics

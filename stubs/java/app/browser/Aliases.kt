// The browser's tab fragment under the name DispatchRunnable.kt gives it.
package app.browser
typealias BrowserTabFragment = app.browser2.BrowserFragment

// A menu category as DispatchRunnable.kt's icon task reads it (iconUrl, its plain icon).
package app.items
typealias WebItem = app.browser.model.BrowserCatalog

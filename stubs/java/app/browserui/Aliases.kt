// The menu adapter as DispatchRunnable.kt's icon task holds it (its view model's focus area is the display mode).
package app.browserui
typealias ThumbnailHolder = app.menu.MenuItemAdapter

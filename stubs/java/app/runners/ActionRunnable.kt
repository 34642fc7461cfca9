// The app's app.player.ActionRunner under the name DispatchRunnable.kt gives it.
package app.runners
typealias ActionRunnable = app.player.ActionRunner

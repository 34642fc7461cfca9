// ExoPlayer's classes under the names DispatchRunnable.kt gives them (the player, its media-source list, a track format).
package app.player
typealias PlayerEngine = com.google.android.exoplayer2.Player
typealias MediaSourceRegistry = playback.Holder
typealias TrackFormat = com.google.android.exoplayer2.Format

// ExoPlayer's source types under the names DispatchRunnable.kt gives them.
package app.source
typealias PeriodId = com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
typealias LoadData = com.google.android.exoplayer2.source.MediaLoadData

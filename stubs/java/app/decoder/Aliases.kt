// ExoPlayer's DecoderReuseEvaluation under the name DispatchRunnable.kt gives it.
package app.decoder
typealias ReuseEvaluation = com.google.android.exoplayer2.decoder.DecoderReuseEvaluation

// The video-ad load task (app.media.RunnableTask kind 2) under the name AdServiceProvider.kt gives it.
package I6
typealias VideoAdLoader = app.media.RunnableTask

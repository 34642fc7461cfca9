// Coil's ImageRequest.Builder stand-in under the package DispatchRunnable.kt names.
package app.requests
typealias RequestBuilder = request.RequestBuilder

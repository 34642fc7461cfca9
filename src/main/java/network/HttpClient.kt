package network

/** The app's HTTP client under the name DataManager uses. */
typealias HttpClient = app.net.HttpClient

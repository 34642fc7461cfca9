package app.config;

/** The in-app ad SDK's HTTP client as its fetchers hold it (HttpConnector is the one in use). */
public abstract class HttpClient {
}

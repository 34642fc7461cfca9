package app.config;

/** HttpConnector as FetchTask names it. */
public class HttpClient2 extends HttpConnector {
}

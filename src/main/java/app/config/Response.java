package app.config;

/** What an in-app ad SDK fetch gives (ParseResult for an ad response or its failure). */
public class Response {
}

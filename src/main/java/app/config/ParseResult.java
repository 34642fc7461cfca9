/*
 * Holds the outcome of one ad fetch. errorType and message describe a failure, while status,
 * label, data and version carry the response itself.
 */
package app.config;

import errors.ErrorType;

/** An in-app ad SDK fetch's result; on failure, the kind of error and its message. */
public class ParseResult extends Response {
    public ErrorType errorType;
    public String message;
    /** The response's state, its label (the ad token it was asked with), its ad and version. */
    public app.model.ErrorType status;
    public String label;
    public app.response.AdHolder data;
    public String version;
}

package app.config;

import errors.ErrorType;

/** An in-app ad SDK fetch's result; on failure, the kind of error and its message. */
public class ParseResult extends Response {
    public ErrorType errorType;
    public String message;
}

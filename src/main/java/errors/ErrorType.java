/*
 * Three constants with no fields; their declaration order sets their ordinals.
 */
package errors;

/** The kinds of failed in-app ad SDK fetch: no ad (204), a 4xx or another status. */
public enum ErrorType {
    NO_CONTENT, CLIENT_ERROR, SERVER_ERROR
}

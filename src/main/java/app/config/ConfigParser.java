/*
 * Any exception a parser throws reaches the caller; the interface adds no handling.
 */
package app.config;

import java.io.InputStream;

/** Reads an ad response of the in-app ad SDK into its Response (the SDK's parsers implement it). */
public interface ConfigParser {
    Response parse(InputStream in) throws Exception;
}

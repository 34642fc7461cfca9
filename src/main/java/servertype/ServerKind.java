/*
 * A single-constant enum whose one value also serves as a ServerListener.
 */
package servertype;

import app.message.ServerListener;

/** Which app the phone-remote server announces itself as. */
public enum ServerKind implements ServerListener {
    AiBrowser
}

// Stand-in for the in-app video-ad SDK (not served; its strings hidden): the state of an ad response.
package app.model;
public enum ErrorType {
    DEFAULT, NO_CONTENT, CLIENT_ERROR, SERVER_ERROR, NETWORK_ERROR
}

package services;

/** The service JoyeApplication registers with the ServiceLocator; it carries no state of its own. */
public final class DefaultService {
}

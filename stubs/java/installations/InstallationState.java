// Stand-in for Firebase (not served here): Firebase Installations' RegistrationStatus.
package installations;
public enum InstallationState {
    ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
}

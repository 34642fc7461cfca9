// Stand-in for a Firebase Remote Config snapshot as the code names it (the library is not served; nothing is read from it).
package config;

public final class ConfigSnapshot {
}

// Stand-in for a Firebase Remote Config update as the code names it (the library is not served; nothing is read from it).
package config;

public final class ConfigUpdate {
}

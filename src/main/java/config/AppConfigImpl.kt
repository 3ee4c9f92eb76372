/*
 * Concrete AppConfig with no changes, so every setting keeps the base class default.
 */
package config

class AppConfigImpl : AppConfig()

package services

import config.UiConfig

/** The display configuration MainActivity was last created with. */
class ConfigHolder {
    @JvmField var currentConfig: UiConfig? = null
}

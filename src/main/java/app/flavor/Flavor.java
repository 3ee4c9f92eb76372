package app.flavor;

import config.AppConfigImpl;

/** The build flavor the app runs as, with its configuration. */
public final class Flavor {
    public static final Flavor current = new Flavor(new AppConfigImpl());

    public final Object config;

    public Flavor(Object config) {
        this.config = config;
    }
}

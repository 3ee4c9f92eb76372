// Stand-in for Realm Java's io.realm.RealmConfiguration; see Realm.java. A configuration names one
// store: its file path in the app's files directory (as the real Realm does), so each Robolectric
// application gets its own empty store.
package io.realm;

import java.io.File;

public final class RealmConfiguration {
    static File defaultDirectory;

    private final String path;

    RealmConfiguration(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    public static class Builder {
        private final File directory = defaultDirectory;

        public Builder() {
            if (directory == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, "default.realm").getAbsolutePath());
        }
    }
}

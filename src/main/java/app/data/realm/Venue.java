/*
 * Realm-stored person record that serves InstructorInfo; Session returns it from getInstructor.
 * Each getter reads its same-named column through its realmGet$ accessor: id, name, email,
 * avatarUrl and bio. id is a primitive int that reads 0 when unset, while the String columns read
 * null.
 */
package app.data.realm;

import app.model.InstructorInfo;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Venue extends RealmObject implements InstructorInfo {
    public int id;
    public String name;
    public String email;
    public String avatarUrl;
    public String bio;

    public Venue() {
        // A managed proxy has to bind its realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public final String getEmail() {
        return realmGet$email();
    }

    public String realmGet$bio() {
        return bio;
    }

    public int realmGet$id() {
        return id;
    }

    /**
     * The stored int is returned directly with no unboxing, so callers have no null case to
     * handle.
     */
    @Override
    public final int getId() {
        return realmGet$id();
    }

    @Override
    public final String getName() {
        return realmGet$name();
    }

    public String realmGet$name() {
        return name;
    }

    @Override
    public final String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    public String realmGet$email() {
        return email;
    }

    @Override
    public final String getBio() {
        return realmGet$bio();
    }
}

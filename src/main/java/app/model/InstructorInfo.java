/*
 * An instructor's int id, with name, bio, email and avatar URL strings.
 */
package app.model;

public interface InstructorInfo {
    String getBio();

    int getId();

    String getName();

    String getAvatarUrl();

    String getEmail();
}

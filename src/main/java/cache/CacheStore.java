package cache;

/** The app's JSON serialization (json.JsonParser), as the containers hand it out. */
public interface CacheStore extends serialization.JsonSerialization {
}

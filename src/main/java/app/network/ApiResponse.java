package app.network;

/**
 * A server answer that may carry an error.
 */
public class ApiResponse {
    public Throwable error;
}

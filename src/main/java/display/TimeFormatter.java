package display;

/**
 * The app's formatter of dates, durations and relative times (RelativeTimeFormatter), as the
 * dependency container hands it out.
 */
public interface TimeFormatter {
}

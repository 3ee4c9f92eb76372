/*
 * Primitive timing values: a duration in milliseconds, a sequence number and a count.
 */
package app.model;

public interface TimingInfo {
    long getDurationMillis();

    int getSequence();

    int getCount();
}

/* Stand-in for Amplituda (see Amplituda.java): how many amplitudes a second of audio gives. */
package linc.com.amplituda;

public final class Compress {

    /** The caller's compression type; every type reduces a slice to its mean absolute sample. */
    public final int type;
    public final int samplesPerSecond;

    private Compress(int type, int samplesPerSecond) {
        this.type = type;
        this.samplesPerSecond = samplesPerSecond;
    }

    public static Compress withParams(int type, int samplesPerSecond) {
        return new Compress(type, samplesPerSecond);
    }
}

/* Stand-in for Amplituda (see Amplituda.java): the amplitudes computed for one input. */
package linc.com.amplituda;

import java.util.List;

public final class AmplitudaResult<T> {

    private final List<Integer> amplitudes;

    AmplitudaResult(List<Integer> amplitudes) {
        this.amplitudes = amplitudes;
    }

    public List<Integer> amplitudesAsList() {
        return amplitudes;
    }
}

/* Stand-in for Amplituda (see ../Amplituda.java). */
package linc.com.amplituda.callback;

import linc.com.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {
    void onError(AmplitudaException error);
}

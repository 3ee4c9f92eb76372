/* Stand-in for Amplituda (see ../Amplituda.java): the audio could not be read. */
package linc.com.amplituda.exceptions;

import java.io.IOException;

public class AmplitudaException extends IOException {
    public AmplitudaException(String message, Throwable cause) {
        super(message, cause);
    }
}

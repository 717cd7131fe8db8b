/*
 * Checked IOException carrying only a message, raised for JSON read failures.
 */
package unnamed;

import java.io.IOException;

public final class JsonReadException extends IOException {
    private static final long serialVersionUID = 1;

    public JsonReadException(String message) {
        super(message);
    }
}

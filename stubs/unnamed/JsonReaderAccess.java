/*
 * Plain stand-in for the JSON library's internal hook that JsonNameReader implements; the real one
 * reaches the library's private reader state.
 */
package unnamed;

import java.io.IOException;

abstract class JsonReaderAccess {
    public abstract void promoteNameToValue(JsonReader jsonReader) throws IOException;
}

/*
 * Turns the pending object name into a value the reader can read. For a tree reader it checks for
 * NAME, takes the next entry from the iterator on its stack, and pushes the entry's value and then
 * the key as a JsonPrimitive. For a streaming reader it rewrites the peeked code: a zero code is
 * filled by doPeek first, and any code other than 13, 12 or 14 throws IllegalStateException with
 * the token and position.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

final class JsonNameReader extends JsonReaderAccess {
    @Override
    public final void promoteNameToValue(JsonReader jsonReader) throws IOException {
        if (jsonReader instanceof JsonTreeReader) {
            JsonTreeReader jsonTreeReader = (JsonTreeReader) jsonReader;
            jsonTreeReader.expect(JsonToken.NAME);
            Map.Entry entry = (Map.Entry) ((Iterator) jsonTreeReader.peekStack()).next();
            jsonTreeReader.stack.add(entry.getValue());
            jsonTreeReader.stack.add(new JsonPrimitive((String) entry.getKey()));
            return;
        }
        int i = jsonReader.peeked;
        if (i == 0) {
            i = JsonReader.doPeek(jsonReader);
        }
        if (i == 13) {
            jsonReader.peeked = 9;
        } else if (i == 12) {
            jsonReader.peeked = 8;
        } else if (i == 14) {
            jsonReader.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + jsonReader.peek() + "  at line " + JsonReader.getLineNumber(jsonReader) + " column " + jsonReader.getColumnNumber());
        }
    }
}

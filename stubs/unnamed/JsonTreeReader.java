/*
 * Plain stand-in for the JSON library's reader over a parsed tree: a stack of pending values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class JsonTreeReader extends JsonReader {
    final List<Object> stack = new ArrayList<Object>();

    void expect(JsonToken expected) {
        if (peek() != expected) {
            throw new IllegalStateException("Expected " + expected + " but was " + peek());
        }
    }

    Object peekStack() {
        return stack.get(stack.size() - 1);
    }
}

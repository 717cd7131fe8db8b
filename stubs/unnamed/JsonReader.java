/*
 * Plain stand-in for the JSON library's streaming reader, holding only the state JsonNameReader
 * reads and writes: the peeked token code, the token and the position.
 */
package unnamed;

class JsonReader {
    int peeked;
    JsonToken token;
    int lineNumber;
    int columnNumber;

    static int doPeek(JsonReader jsonReader) {
        return jsonReader.peeked;
    }

    static int getLineNumber(JsonReader jsonReader) {
        return jsonReader.lineNumber;
    }

    /**
     * Returns the stored token without reading anything; the library's peek works it out from the
     * peeked input.
     */
    JsonToken peek() {
        return token;
    }

    int getColumnNumber() {
        return columnNumber;
    }
}

/*
 * Plain stand-in for the JSON library's string value.
 */
package unnamed;

class JsonPrimitive {
    final String value;

    JsonPrimitive(String value) {
        this.value = value;
    }
}

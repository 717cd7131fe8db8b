package unnamed;

/**
 * Holds one value of the type given at construction.
 */
public final class DrawableHolder {
    private final Class type;
    private Object value;

    public DrawableHolder(Class type) {
        this.type = type;
    }

    public void set(Object value) {
        // Throws ClassCastException when value is not of the type given at construction; null
        // passes through.
        this.value = this.type.cast(value);
    }
}

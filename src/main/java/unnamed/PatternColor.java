package unnamed;

/**
 * Colours the pattern is drawn in, from weak (red) to strong (green).
 */
public enum PatternColor {
    /**
     * Declared strongest first, so GREEN has ordinal 0 and RED ordinal 3.
     */
    GREEN,
    YELLOW,
    ORANGE,
    RED
}

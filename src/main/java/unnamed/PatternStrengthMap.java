package unnamed;

/**
 * Strength shown for each level StrengthCalculator gives, levels[level - 1].
 */
public final class PatternStrengthMap {
    /**
     * Indexed by level minus one: level 3 reads levels[2], which is 3.
     */
    public static final int[] levels = {1, 2, 3, 4};
}

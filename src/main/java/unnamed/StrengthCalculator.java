package unnamed;

import java.util.List;

/**
 * Rates a pattern by the number of cells it uses: 1 weak (up to 3), 2 medium (4 or 5), 3 good (6 or
 * 7), 4 great (8 or 9).
 */
public final class StrengthCalculator {

    public int calculate(List pattern) {
        // An empty list gives 1, five cells give 2, and any size from 8 up gives 4.
        int size = pattern.size();
        if (size < 4) {
            return 1;
        } else if (size < 6) {
            return 2;
        } else if (size < 8) {
            return 3;
        }
        return 4;
    }
}

package unnamed;

import java.util.List;

/**
 * A saved pattern, kept as JSON through JsonPreferences.
 */
public final class PatternHolder {
    /**
     * Gson matches this by field name, so renaming it stops saved patterns from loading.
     */
    public List<PatternCell> cells;
}

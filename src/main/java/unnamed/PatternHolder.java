package unnamed;

import java.util.List;

/**
 * A saved pattern, kept as JSON through DialogOwner.
 */
public final class PatternHolder {
    public List<PatternCell> cells;
}

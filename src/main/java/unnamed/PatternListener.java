package unnamed;

import java.util.List;

/**
 * Told by LockPatternView as a pattern is drawn. The lists are the view's live cell list.
 */
public interface PatternListener {
    void onPatternStarted();

    /**
     * The list is live, so keeping it after the call shows later changes.
     */
    void onPatternChanged(List pattern);

    void onPatternDetected(List pattern);

    void onPatternCleared();
}

package unnamed;

/**
 * A unit of work that TaskRunner runs.
 */
interface Task {
    /**
     * Takes no input and returns nothing; any result comes through side effects.
     */
    void execute();
}

package unnamed;

/**
 * One round over a shared PermutationState.
 */
interface Permutation {
    /**
     * Rounds share one PermutationState, so the order in which they run matters.
     */
    void transform(byte[] in, byte[] out);
}

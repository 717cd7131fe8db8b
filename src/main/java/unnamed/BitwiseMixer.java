/*
 * Mutates the integral word fields of one PermutationState object in place through a fixed,
 * branch-free run of AND, OR, XOR and AND-NOT assignments. The object is held by reference, so any
 * other holder of the same state sees the new words. transform combines words present on entry
 * with temporaries it builds and rebuilds in reused words. It folds results into other words by
 * XORing them with their prior value, and later steps then read those updated words. No step
 * shifts or rotates, so each bit of a result depends only on the same bit of its inputs, and the
 * written order matters because many words are read, overwritten and read again.
 */
package unnamed;

/**
 * Keeps no field except the state reference, so every effect of transform lands in that
 * PermutationState object.
 */
final class BitwiseMixer implements Permutation
{
	/**
	 * Assigned once and never reassigned. Every statement of transform dereferences it, so a null
	 * reference would make the first statement throw a NullPointerException.
	 */
	private final PermutationState state;

    /**
     * Reached only through the package constructor. The argument is stored as given rather than
     * copied, so transform writes straight into the caller's object.
     */
    private BitwiseMixer(final PermutationState instance)
    {
        this.state = instance;
    }

    // Runs one fixed round of boolean mixing over the shared state words; the byte arrays are not read.
    @Override
    public final void transform(final byte[] in, final byte[] out)
    {
        // An example of the AND-NOT pattern used throughout: with word29 = 0b1100 and word45 =
        // 0b1010, word29 & ~word45 keeps the bits set in word29 but clear in word45, giving
        // 0b0100.
        state.word118 = state.word29 & ~state.word45;
        // The temporary is folded into word149 by XOR, so word149's incoming content still affects
        // the result. word118 is free for reuse right after this.
        state.word149 = state.word118 ^ state.word149;
        // This value, word103 ^ (word53 | word45), waits in word118 until word37 has been
        // recomputed further down. There it is used as word37 & ~word118.
        state.word118 = state.word53 | state.word45;
        state.word118 = state.word103 ^ state.word118;
        // word45 ^ word29 serves the next two steps and then stays unchanged in word88 until a
        // later step ORs it with the new word37.
        state.word88 = state.word45 ^ state.word29;
        state.word141 = state.word88 ^ state.word53;
        state.word77 = state.word88 & ~state.word53;
        // word139 = word45 & word29 is read by most of the steps below and again when word140 and
        // word37 are merged later. It keeps this value until word37 has been updated.
        state.word139 = state.word45 & state.word29;
        state.word140 = state.word139 & ~state.word53;
        // (word139 & ~word53) ^ word139 equals word139 & word53. With word139 = 0b1110 and word53
        // = 0b1010, the AND-NOT gives 0b0100, and the XOR brings it to 0b1010.
        state.word140 = state.word139 ^ state.word140;
        // word159 and word112 both start as word53 | word139. word159 is finished at once with
        // word103, while word112 is held until it is ORed with the new word37.
        state.word159 = state.word53 | state.word139;
        state.word159 = state.word103 ^ state.word159;
        state.word112 = state.word53 | state.word139;
        // Since word139 is word45 & word29, word29 & ~word139 equals word29 & ~word45. With word29
        // = 0b1100 and word45 = 0b1010, word139 is 0b1000 and the result is 0b0100.
        state.word104 = state.word29 & ~state.word139;
        state.word67 = state.word53 | state.word104;
        state.word67 = state.word103 ^ state.word67;
        // word164 and word129 share the term word139 & ~word53 and differ only in the word it is
        // XORed with: word45 for word164, word29 for word129.
        state.word164 = state.word139 & ~state.word53;
        state.word164 = state.word45 ^ state.word164;
        state.word129 = state.word139 & ~state.word53;
        state.word129 = state.word29 ^ state.word129;
        // This chain reads word82, word34, word99, word72, word100 and word50 and none of the
        // words written above. Of the words it writes, only word7 carries its result forward,
        // because word72 and word82 are overwritten before their new values are read again.
        state.word82 &= ~state.word34;
        state.word82 = state.word99 ^ state.word82;
        state.word72 = state.word34 | state.word72;
        state.word72 = state.word100 ^ state.word72;
        state.word72 = state.word50 & ~state.word72;
        state.word72 = state.word82 ^ state.word72;
        // word7 is XOR-updated here and then used as a mask by many later steps. It receives a
        // second update near the end of the round, so the steps in between see this intermediate
        // value.
        state.word7 = state.word72 ^ state.word7;
        // Each step of this chain XORs the previous word into the next. The new word25 therefore
        // equals its old value XOR old word85, old word73, old word133, word2 and (word26 &
        // word34), and each intermediate word keeps a partial sum.
        state.word72 = state.word26 & state.word34;
        state.word72 = state.word2 ^ state.word72;
        state.word133 = state.word72 ^ state.word133;
        state.word73 = state.word133 ^ state.word73;
        state.word85 = state.word73 ^ state.word85;
        state.word25 = state.word85 ^ state.word25;
        // word85, word73 and word133 are overwritten only after the chain above has consumed their
        // prior values. word73 and word133 both begin as word25 | word17.
        state.word85 = state.word17 & ~state.word25;
        state.word73 = state.word25 | state.word17;
        state.word133 = state.word25 | state.word17;
        // (word25 | word17) ^ word17 leaves word25 & ~word17. With word25 = 0b1100 and word17 =
        // 0b1010, the OR is 0b1110 and the XOR gives 0b0100. That is then masked by word33 and
        // cleared where word9 is set.
        state.word133 = state.word17 ^ state.word133;
        state.word133 = state.word33 & ~state.word133;
        state.word133 &= ~state.word9;
        // The ORed word106 waits until the first word155 chain below is XORed into it.
        state.word106 = state.word25 | state.word106;
        // The in-place AND-NOT reads word117's incoming value. The three XOR folds that follow
        // pass it into word132 and then into word57, so the new word57 carries the prior content
        // of all three words.
        state.word117 &= ~state.word34;
        state.word117 = state.word155 ^ state.word117;
        state.word132 = state.word117 ^ state.word132;
        state.word57 = state.word132 ^ state.word57;
        // word132 is replaced by word57 & word41 right after the fold has used its old value. No
        // later step in the round reassigns it.
        state.word132 = state.word57 & state.word41;
        state.word147 = state.word132 ^ state.word147;
        // After this OR and the XOR below, word147 = word57 ^ (word3 | (word132 ^ old word147)).
        // It is held until the word144 chain XORs it into word72.
        state.word147 |= state.word3;
        state.word147 = state.word57 ^ state.word147;
        // word33 & word132 XORed with word132 is word132 & ~word33. That updates word102, which is
        // then ORed with word25 and held until word72 is folded into it.
        state.word117 = state.word33 & state.word132;
        state.word117 = state.word132 ^ state.word117;
        state.word102 = state.word117 ^ state.word102;
        state.word102 = state.word25 | state.word102;
        // Because word132 is word57 & word41, word41 & ~word132 reduces to word41 & ~word57.
        // word155 and word72 then both begin as word33 & ~word117, and word72 is additionally
        // masked by word3.
        state.word117 = state.word41 & ~state.word132;
        state.word155 = state.word33 & ~state.word117;
        state.word72 = state.word33 & ~state.word117;
        state.word72 = state.word3 & ~state.word72;
        state.word82 = state.word117 ^ state.word33;
        // word100 and word99 take new values here. word100 becomes word33 & word41 & ~word57, and
        // word99 starts as word3 & ~word100 and is finished later with word138, word25 and the
        // second word155.
        state.word100 = state.word41 & ~state.word57;
        state.word100 = state.word33 & state.word100;
        state.word99 = state.word3 & ~state.word100;
        // word119 absorbs word57 and is consumed at once by the word74 steps. It is then
        // overwritten with word33 & word57 for the word56 and word81 steps.
        state.word119 = state.word57 ^ state.word119;
        state.word74 = state.word119 | state.word3;
        state.word74 = state.word25 | state.word74;
        state.word74 = state.word119 ^ state.word74;
        // word74 holds this ORed value until the second word124 result is folded into it and the
        // sum passes to word14.
        state.word74 = state.word49 | state.word74;
        state.word119 = state.word33 & state.word57;
        state.word56 = state.word119 & ~state.word3;
        // word154 absorbs word57 & ~word41 and keeps it. It is read through word124 here and again
        // when the third word155 is finished.
        state.word124 = state.word57 & ~state.word41;
        state.word154 = state.word124 ^ state.word154;
        state.word124 = state.word3 & state.word154;
        state.word124 = state.word25 | state.word124;
        state.word138 = state.word57 | state.word41;
        // This is the only read of word66's incoming value. XORed with word138, it reaches later
        // steps only through word72, because word66 is replaced a few lines down.
        state.word66 = state.word138 ^ state.word66;
        state.word72 = state.word66 ^ state.word72;
        state.word102 = state.word72 ^ state.word102;
        state.word99 = state.word138 ^ state.word99;
        state.word99 &= ~state.word25;
        state.word72 = state.word3 & ~state.word57;
        // word66 = word57 ^ word41 is read by the steps that build word81, word143, word155,
        // word124 and word144. Nothing reassigns it afterwards in the round.
        state.word66 = state.word57 ^ state.word41;
        // word81 is XORed with word117 and then replaced by word3 & ~word81. It is XORed with
        // word119, cleared where word25 is set, XORed with word56, ORed with word49 and XORed with
        // word102 before word105 absorbs it.
        state.word81 = state.word33 & state.word66;
        state.word81 = state.word117 ^ state.word81;
        state.word81 = state.word3 & ~state.word81;
        state.word81 = state.word119 ^ state.word81;
        state.word81 &= ~state.word25;
        state.word81 = state.word56 ^ state.word81;
        state.word81 = state.word49 | state.word81;
        state.word81 = state.word102 ^ state.word81;
        state.word105 = state.word81 ^ state.word105;
        // word143 is XORed with word66 and then with word3 in place. It is held until the second
        // word124 chain ends with it.
        state.word143 = state.word66 ^ state.word143;
        state.word143 ^= state.word3;
        // word155 is rebuilt three times in a row. The first version is XORed into word106, the
        // second into word99 and the third into word124, so each must be consumed before the next
        // assignment replaces it.
        state.word155 = state.word66 ^ state.word155;
        state.word155 &= ~state.word3;
        state.word155 = state.word82 ^ state.word155;
        state.word106 = state.word155 ^ state.word106;
        state.word155 = state.word3 & state.word66;
        state.word155 = state.word82 ^ state.word155;
        state.word99 = state.word155 ^ state.word99;
        state.word155 = state.word33 & state.word66;
        state.word155 = state.word132 ^ state.word155;
        state.word155 |= state.word3;
        state.word155 = state.word154 ^ state.word155;
        // The earlier word124, word25 | (word3 & word154), is combined with the third word155. It
        // is cleared where word49 is set and XORed with word106 before word0 absorbs it.
        state.word124 = state.word155 ^ state.word124;
        state.word124 &= ~state.word49;
        state.word124 = state.word106 ^ state.word124;
        // word0 is updated here, ahead of the word62 and word32 steps further down that read it.
        state.word0 = state.word124 ^ state.word0;
        // word124 is reused for a second chain: word33 & ~word66 XOR word138, ORed with word3,
        // XORed with word100, cleared where word25 is set and XORed with word143, then folded into
        // word74.
        state.word124 = state.word33 & ~state.word66;
        state.word124 = state.word138 ^ state.word124;
        state.word124 |= state.word3;
        state.word124 = state.word100 ^ state.word124;
        state.word124 &= ~state.word25;
        state.word124 = state.word143 ^ state.word124;
        state.word74 = state.word124 ^ state.word74;
        state.word14 = state.word74 ^ state.word14;
        // word144 absorbs word66 and feeds word72. word72 then combines word25, word147, word49
        // and word99 before word36 absorbs it.
        state.word144 = state.word66 ^ state.word144;
        state.word72 = state.word144 ^ state.word72;
        state.word72 = state.word25 | state.word72;
        state.word72 = state.word147 ^ state.word72;
        state.word72 |= state.word49;
        state.word72 = state.word99 ^ state.word72;
        state.word36 = state.word72 ^ state.word36;
        // word72 is overwritten only after word36 has absorbed its previous value. This word6 |
        // word36 value then waits until the word59 result is XORed into it much later.
        state.word72 = state.word6 | state.word36;
        // word59 is ORed with word130 and XORed with word18, then passed into word48. The new
        // word48 is the mask for the group of steps that follow.
        state.word59 = state.word130 | state.word59;
        state.word59 = state.word18 ^ state.word59;
        state.word48 = state.word59 ^ state.word48;
        // The in-place AND keeps word70's bits only where the new word48 is set, so this step has
        // to follow the word48 update.
        state.word70 &= state.word48;
        state.word70 = state.word123 ^ state.word70;
        // Each of these pairs computes word48 & ~X and XORs it with a partner: word150 with
        // word122, word131 with word153 and word93 with word114. word150 is then cleared where
        // word86 is set and held until word111 is XORed into it. word131 is held until the step
        // that feeds word1.
        state.word150 = state.word48 & ~state.word150;
        state.word150 = state.word122 ^ state.word150;
        state.word150 &= ~state.word86;
        state.word131 = state.word48 & ~state.word131;
        state.word131 = state.word153 ^ state.word131;
        state.word93 = state.word48 & ~state.word93;
        // word93 is ORed with word86 and XORed with word70 before word37 absorbs it. The updated
        // word37 is the main input to the long group that follows.
        state.word93 = state.word114 ^ state.word93;
        state.word93 = state.word86 | state.word93;
        state.word93 = state.word70 ^ state.word93;
        state.word37 = state.word93 ^ state.word37;
        // word93 is reused at once. Its new value reads the incoming word157 and word103 before
        // either is overwritten below, so these lines must stay ahead of those reassignments.
        state.word93 = state.word37 | state.word103;
        state.word93 = state.word157 ^ state.word93;
        state.word93 = state.word7 & ~state.word93;
        // word141, which is word88 ^ word53 from the first block, is XOR-updated with the new
        // word37. It stays in that form until it is XORed into word140.
        state.word141 ^= state.word37;
        // word146 is still read with its incoming value here and in the word118 and word67 steps.
        // It is cleared where word37 is set only after those reads.
        state.word157 = state.word37 & ~state.word146;
        state.word157 = state.word140 ^ state.word157;
        // (word157 & word7) ^ word157 equals word157 & ~word7, so word70 becomes word61 &
        // ~(word157 & ~word7). With word157 = 0b1100 and word7 = 0b1010, the inner value is
        // 0b0100.
        state.word70 = state.word157 & state.word7;
        state.word70 = state.word157 ^ state.word70;
        state.word70 = state.word61 & ~state.word70;
        // word112, which started as word53 | word139, is ORed with word37, XORed with word77 and
        // masked by word7. It waits for the word67 result before being folded into the word98
        // chain.
        state.word112 = state.word37 | state.word112;
        state.word112 = state.word77 ^ state.word112;
        state.word112 = state.word7 & state.word112;
        // word159 loses the bits of word37, is XORed with the incoming word89 and becomes word7 &
        // ~word159. It is then XORed with word118's new value and held until it reaches word16
        // through word139.
        state.word159 &= ~state.word37;
        state.word159 = state.word89 ^ state.word159;
        state.word159 = state.word7 & ~state.word159;
        // The word118 value prepared in the first block meets the new word37 here, as word37 &
        // ~word118, and is XORed with word146's incoming value.
        state.word118 = state.word37 & ~state.word118;
        state.word118 = state.word146 ^ state.word118;
        state.word159 = state.word118 ^ state.word159;
        // word158 and then word93 are built from word37 and word53 and masked by word61. Together
        // with the word140 chain below, they produce the value that updates word2.
        state.word158 &= ~state.word37;
        state.word158 = state.word53 ^ state.word158;
        state.word93 = state.word158 ^ state.word93;
        state.word93 = state.word61 & state.word93;
        // word140, which is word139 & word53 from the first block, is cleared where word37 is set
        // and XORed back with word139. It is masked by ~word7 and XORed with word141.
        state.word140 &= ~state.word37;
        state.word140 = state.word139 ^ state.word140;
        state.word140 = state.word7 & ~state.word140;
        state.word140 = state.word141 ^ state.word140;
        state.word93 = state.word140 ^ state.word93;
        state.word2 = state.word93 ^ state.word2;
        // word93, word140 and word158 all start as word135 | word2 and diverge later. word118 ends
        // as (word2 | word135) ^ word135, which is word2 & ~word135: with word2 = 0b1100 and
        // word135 = 0b1010, that is 0b1110 ^ 0b1010 = 0b0100.
        state.word93 = state.word135 | state.word2;
        state.word140 = state.word135 | state.word2;
        state.word141 = state.word135 & ~state.word2;
        state.word158 = state.word135 | state.word2;
        state.word118 = state.word2 | state.word135;
        state.word118 = state.word135 ^ state.word118;
        // word103 is overwritten only after its last read with the incoming value. The new value
        // is (word37 | word103) ^ word149, where word149 still holds the value folded in by the
        // first block.
        state.word103 = state.word37 | state.word103;
        state.word103 = state.word149 ^ state.word103;
        // word67, which is word103 ^ (word53 | word104) from the first block, is ORed with word37
        // and XORed with word146. It is folded into word112 and then freed for a new value.
        state.word67 = state.word37 | state.word67;
        state.word67 = state.word146 ^ state.word67;
        state.word112 = state.word67 ^ state.word112;
        state.word67 = state.word21 & ~state.word37;
        // word146 is now cleared where word37 is set and XORed with word164 from the first block.
        // word164 is then free and is reused as word37 | word5.
        state.word146 &= ~state.word37;
        state.word146 = state.word164 ^ state.word146;
        // This group mixes word37 with word5, word21 and word29 and masks results with word84 and
        // word121. word164, word89, word114, word157 and word149 take several values in turn.
        state.word164 = state.word37 | state.word5;
        state.word149 = state.word21 & state.word164;
        state.word89 = state.word21 & state.word164;
        // Clearing the bits of word5 from word37 | word5 leaves word37 & ~word5. With word37 =
        // 0b1100 and word5 = 0b1010, the OR is 0b1110 and the result is 0b0100.
        state.word164 &= ~state.word5;
        state.word149 = state.word164 ^ state.word149;
        state.word149 = state.word29 & ~state.word149;
        state.word164 = state.word21 & ~state.word37;
        state.word157 = state.word21 & state.word37;
        state.word114 = state.word5 & ~state.word37;
        state.word89 = state.word114 ^ state.word89;
        state.word101 = state.word89 ^ state.word101;
        state.word101 = state.word84 & state.word101;
        state.word114 = state.word21 & state.word114;
        state.word114 = state.word5 ^ state.word114;
        state.word89 = state.word37 & state.word5;
        state.word157 = state.word89 ^ state.word157;
        state.word157 = state.word29 & ~state.word157;
        state.word157 = state.word114 ^ state.word157;
        state.word153 = state.word21 & state.word89;
        state.word153 = state.word29 & ~state.word153;
        state.word153 = state.word120 ^ state.word153;
        state.word101 = state.word153 ^ state.word101;
        // word153 must read word101 before the next line overwrites it. The two lines split the
        // same value into an OR with word121 and an AND with word121.
        state.word153 = state.word101 | state.word121;
        state.word101 = state.word121 & state.word101;
        state.word120 = state.word21 & ~state.word89;
        state.word120 = state.word29 & ~state.word120;
        state.word122 = state.word21 & ~state.word89;
        state.word122 = state.word37 ^ state.word122;
        state.word96 = state.word122 ^ state.word96;
        state.word96 = state.word84 & ~state.word96;
        // word164 is rebuilt as word89 ^ (word21 & ~word37). The word122 chain reads it before
        // word164 is narrowed to word29 & word164.
        state.word164 = state.word89 ^ state.word164;
        state.word122 = state.word29 & state.word164;
        state.word122 = state.word114 ^ state.word122;
        state.word122 = state.word84 & ~state.word122;
        state.word164 = state.word29 & state.word164;
        // word89 is replaced by word5 & ~word89 after all reads of its previous value, word37 &
        // word5. Later it becomes word37 ^ (word21 & ~word89).
        state.word89 = state.word5 & ~state.word89;
        state.word67 = state.word89 ^ state.word67;
        state.word164 = state.word67 ^ state.word164;
        state.word164 = state.word84 & ~state.word164;
        state.word164 = state.word157 ^ state.word164;
        state.word89 = state.word21 & ~state.word89;
        state.word89 = state.word37 ^ state.word89;
        state.word149 = state.word89 ^ state.word149;
        state.word96 = state.word149 ^ state.word96;
        // As with word153 and word101 above, word149 must take word96 | word121 before word96 is
        // overwritten with word121 & word96.
        state.word149 = state.word96 | state.word121;
        state.word149 = state.word164 ^ state.word149;
        // word149 is XOR-updated with word48 and keeps this value for the rest of the round. It
        // serves as a mask in the word24 group.
        state.word149 ^= state.word48;
        state.word158 = state.word149 & ~state.word158;
        state.word96 = state.word121 & state.word96;
        state.word96 = state.word164 ^ state.word96;
        // word34 is updated here. The steps near the top read its incoming value, and the steps
        // from here on read the new one.
        state.word34 = state.word96 ^ state.word34;
        // word96 becomes word118 & ~word34, with word118 still word2 & ~word135. It waits until
        // the word48 term built from word26 is XORed into it.
        state.word96 = state.word118 & ~state.word34;
        state.word120 = state.word89 ^ state.word120;
        state.word122 = state.word120 ^ state.word122;
        state.word101 = state.word122 ^ state.word101;
        // word52 and word62 each absorb one branch of the word121 split above: word52 takes the
        // AND branch, and word62 the OR branch.
        state.word52 = state.word101 ^ state.word52;
        state.word153 = state.word122 ^ state.word153;
        state.word62 = state.word153 ^ state.word62;
        // (word62 & ~word0) ^ word0 equals word62 | word0. With word62 = 0b1100 and word0 =
        // 0b1010, the AND-NOT gives 0b0100 and the XOR gives 0b1110.
        state.word153 = state.word62 & ~state.word0;
        state.word153 = state.word0 ^ state.word153;
        state.word122 = state.word62 & state.word0;
        // word88 (word45 ^ word29) is ORed with word37 and XORed with word129 from the first
        // block. It is masked by ~word7, XORed with word146 and combined with word70 before word22
        // absorbs it.
        state.word88 = state.word37 | state.word88;
        state.word88 = state.word129 ^ state.word88;
        state.word88 = state.word7 & ~state.word88;
        state.word88 = state.word146 ^ state.word88;
        state.word70 = state.word88 ^ state.word70;
        state.word22 = state.word70 ^ state.word22;
        state.word98 = state.word37 | state.word98;
        state.word98 = state.word77 ^ state.word98;
        state.word98 = state.word7 & ~state.word98;
        state.word98 = state.word104 ^ state.word98;
        state.word98 = state.word61 & ~state.word98;
        state.word98 = state.word112 ^ state.word98;
        state.word4 = state.word98 ^ state.word4;
        // These steps split word4 and word20 into their overlap, each one-sided part, their XOR
        // and their OR. For word4 = 0b1100 and word20 = 0b1010, they give word98 = 0b1000, word112
        // = 0b0010, word104 = 0b0100, word70 = 0b0010, word146 = 0b0110, word129 = 0b1110 and
        // word101 = 0b0100.
        state.word98 = state.word4 & state.word20;
        state.word112 = state.word20 & ~state.word98;
        state.word104 = state.word4 & ~state.word20;
        state.word77 = state.word104 & ~state.word36;
        state.word70 = state.word20 & ~state.word4;
        state.word88 = state.word36 & state.word70;
        state.word146 = state.word4 ^ state.word20;
        state.word129 = state.word20 | state.word4;
        state.word101 = state.word129 & ~state.word20;
        // word16 absorbs a value built from word37 and the incoming word113. It is gated by word7
        // and word61 and combined with the word103 and word159 results above.
        state.word139 = state.word37 | state.word139;
        state.word139 = state.word113 ^ state.word139;
        state.word139 &= state.word7;
        state.word139 = state.word103 ^ state.word139;
        state.word139 &= state.word61;
        state.word139 = state.word159 ^ state.word139;
        state.word16 = state.word139 ^ state.word16;
        state.word107 = state.word48 & ~state.word107;
        state.word107 = state.word13 ^ state.word107;
        state.word107 = state.word86 | state.word107;
        // Unlike the neighbouring pairs, this one uses word48 & word111 without inversion. The
        // result reaches word15 through word150.
        state.word111 = state.word48 & state.word111;
        state.word111 = state.word110 ^ state.word111;
        state.word150 = state.word111 ^ state.word150;
        state.word15 = state.word150 ^ state.word15;
        // word150 is reused as word15 ^ word39. The group that follows mixes word15 with word39,
        // word61, word31 and word23, and word71 absorbs its first result.
        state.word150 = state.word15 ^ state.word39;
        state.word111 = state.word150 & state.word31;
        state.word111 = state.word151 ^ state.word111;
        state.word71 = state.word111 ^ state.word71;
        // word111 = word15 & ~word61 is read by word151 and word110 and only then replaced by
        // word39 | word111, so the order of these lines matters.
        state.word111 = state.word15 & ~state.word61;
        state.word151 = state.word61 | state.word111;
        state.word151 &= ~state.word39;
        // (word111 & ~word39) ^ word111 equals word111 & word39. With word111 = 0b1100 and word39
        // = 0b1010, that gives 0b1000, which is then masked by word31.
        state.word110 = state.word111 & ~state.word39;
        state.word110 = state.word111 ^ state.word110;
        state.word110 &= state.word31;
        state.word13 = state.word111 ^ state.word39;
        state.word13 = state.word31 & state.word13;
        state.word111 = state.word39 | state.word111;
        // word139 = word15 ^ word61 is XORed into word136 and read by the word159 and word150
        // chains before it is replaced by word150 & word0.
        state.word139 = state.word15 ^ state.word61;
        state.word136 = state.word139 ^ state.word136;
        state.word159 = state.word15 & ~state.word39;
        state.word68 = state.word159 ^ state.word68;
        state.word68 &= ~state.word23;
        state.word159 = state.word15 & ~state.word39;
        state.word159 = state.word139 ^ state.word159;
        state.word159 &= state.word31;
        state.word159 = state.word151 ^ state.word159;
        state.word159 = state.word23 | state.word159;
        // word151 starts as word15 | word61 and feeds word103 through word31 & ~word151. It then
        // becomes word15 ^ (word39 | word15 | word61), which equals (word39 | word61) & ~word15.
        state.word151 = state.word15 | state.word61;
        state.word103 = state.word31 & ~state.word151;
        state.word103 = state.word150 ^ state.word103;
        state.word79 = state.word103 ^ state.word79;
        state.word151 = state.word39 | state.word151;
        state.word151 = state.word15 ^ state.word151;
        // word103 = word61 & ~word15 is read by word150 and word76 and later ORed with word39 for
        // word13. word150 becomes word61 & ~word103, which equals word61 & word15.
        state.word103 = state.word61 & ~state.word15;
        state.word150 = state.word61 & ~state.word103;
        state.word150 = state.word39 | state.word150;
        state.word150 = state.word103 ^ state.word150;
        state.word150 = state.word31 & state.word150;
        state.word150 = state.word139 ^ state.word150;
        state.word160 = state.word150 ^ state.word160;
        // word76 absorbs word103, is cleared where word23 is set and is XORed with word110. It is
        // masked by ~word7 and XORed with word79, which holds word79 ^ word103 from a few steps
        // up, before word32 absorbs it.
        state.word76 = state.word103 ^ state.word76;
        state.word76 &= ~state.word23;
        state.word76 = state.word110 ^ state.word76;
        state.word76 = state.word7 & ~state.word76;
        state.word76 = state.word79 ^ state.word76;
        state.word32 = state.word76 ^ state.word32;
        // Masks are derived from the new word32 with word16 and word0. With word32 = 0b1100 and
        // word16 = 0b1010: word76 = 0b0100, word79 = word32 & word16 = 0b1000, word113 = 0b1110,
        // word120 = 0b0010 and word164 = 0b0110.
        state.word76 = state.word32 & ~state.word16;
        state.word79 = state.word32 & ~state.word76;
        state.word110 = state.word0 | state.word32;
        state.word150 = state.word32 & state.word16;
        state.word139 = state.word150 & state.word0;
        state.word113 = state.word16 | state.word32;
        state.word120 = state.word16 & ~state.word32;
        state.word89 = state.word120 | state.word32;
        state.word164 = state.word16 ^ state.word32;
        state.word157 = state.word0 | state.word164;
        // word13 joins word39 | word103 with the word31-masked term from above. word142 absorbs
        // it, is masked by word7 and is XORed with word160 before word50 absorbs the result.
        state.word103 = state.word39 | state.word103;
        state.word13 = state.word103 ^ state.word13;
        state.word142 = state.word13 ^ state.word142;
        state.word142 = state.word7 & state.word142;
        state.word142 = state.word160 ^ state.word142;
        state.word50 = state.word142 ^ state.word50;
        // word142 is reused as word15 & word61. It feeds word111 here, and after being cleared
        // where word39 is set it feeds the word103 and word142 chains that update word54.
        state.word142 = state.word15 & state.word61;
        state.word111 = state.word142 ^ state.word111;
        state.word111 = state.word31 | state.word111;
        state.word111 = state.word128 ^ state.word111;
        state.word94 = state.word111 ^ state.word94;
        // The in-place AND with word7 gates word94 before word71 is XORed in. word28 absorbs the
        // sum.
        state.word94 &= state.word7;
        state.word94 = state.word71 ^ state.word94;
        state.word28 = state.word94 ^ state.word28;
        // Masks are taken from word28, word6 and word36. word160 and word128 both become word6 &
        // ~word28 & ~word36, and word13 holds word6 & ~word28.
        state.word94 = state.word28 | state.word6;
        state.word94 = state.word36 & ~state.word94;
        state.word71 = state.word28 | state.word36;
        state.word111 = state.word28 | state.word6;
        state.word128 = state.word6 & ~state.word28;
        state.word160 = state.word128 & ~state.word36;
        state.word128 &= ~state.word36;
        state.word13 = state.word6 & ~state.word28;
        state.word142 &= ~state.word39;
        state.word103 = state.word142 & state.word31;
        state.word103 = state.word136 ^ state.word103;
        state.word68 = state.word103 ^ state.word68;
        state.word68 = state.word7 & ~state.word68;
        state.word142 = state.word31 & ~state.word142;
        state.word142 = state.word151 ^ state.word142;
        state.word159 = state.word142 ^ state.word159;
        state.word68 = state.word159 ^ state.word68;
        state.word54 = state.word68 ^ state.word54;
        state.word68 = state.word54 & ~state.word0;
        // A new chain starts: word48 & ~word115 XOR word95 is combined with the word107 value
        // prepared from word48 earlier, and word19 absorbs it.
        state.word115 = state.word48 & ~state.word115;
        state.word115 = state.word95 ^ state.word115;
        state.word107 = state.word115 ^ state.word107;
        state.word19 = state.word107 ^ state.word19;
        // This group mixes the new word19 with word3, word11, word35, word57, word91, word92,
        // word116, word125, word134 and word27. All reads of the incoming word134, word116, word91
        // and word125 happen before those words are reassigned.
        state.word107 = state.word3 & ~state.word19;
        state.word107 = state.word134 ^ state.word107;
        state.word107 &= ~state.word11;
        state.word162 = state.word19 | state.word162;
        state.word162 = state.word91 ^ state.word162;
        state.word162 ^= state.word11;
        state.word115 = state.word92 & ~state.word19;
        state.word115 = state.word116 ^ state.word115;
        state.word95 = state.word19 | state.word91;
        state.word95 = state.word3 ^ state.word95;
        state.word108 = state.word95 ^ state.word108;
        state.word95 = state.word35 & ~state.word19;
        state.word95 = state.word92 ^ state.word95;
        state.word95 &= state.word11;
        state.word159 = state.word19 | state.word35;
        state.word159 = state.word91 ^ state.word159;
        state.word159 = state.word11 | state.word159;
        state.word142 = state.word19 | state.word35;
        state.word151 = state.word116 ^ state.word19;
        state.word151 = state.word11 & ~state.word151;
        state.word151 = state.word142 ^ state.word151;
        state.word151 = state.word57 | state.word151;
        state.word142 = state.word3 & ~state.word19;
        state.word142 = state.word11 | state.word142;
        // word134 ^ (word134 & ~word19) equals word134 & word19. With word134 = 0b1100 and word19
        // = 0b1010, that gives 0b1000. It is folded into word126, word107, word95 and word161
        // before being replaced.
        state.word103 = state.word134 & ~state.word19;
        state.word103 = state.word134 ^ state.word103;
        state.word126 = state.word103 ^ state.word126;
        state.word126 = state.word57 | state.word126;
        state.word107 = state.word103 ^ state.word107;
        state.word107 = state.word57 | state.word107;
        state.word95 = state.word103 ^ state.word95;
        state.word95 &= ~state.word57;
        state.word95 = state.word19 ^ state.word95;
        state.word95 = state.word27 & ~state.word95;
        state.word161 = state.word103 ^ state.word161;
        // word103 is reused twice more. First it is word11 | word19 for word151. Then a chain
        // through word116, word35, word11 and word57 collects word91 and is also folded into
        // word151.
        state.word103 = state.word11 | state.word19;
        state.word151 = state.word103 ^ state.word151;
        state.word151 = state.word27 & ~state.word151;
        state.word103 = state.word116 & ~state.word19;
        state.word103 = state.word35 ^ state.word103;
        state.word103 &= state.word11;
        state.word103 = state.word35 ^ state.word103;
        state.word103 = state.word57 | state.word103;
        state.word136 = state.word19 | state.word91;
        // The in-place clear of word134 comes after all reads of its incoming value above. Its new
        // value, word92 ^ (word134 & ~word19), feeds word75.
        state.word134 &= ~state.word19;
        state.word134 = state.word92 ^ state.word134;
        state.word75 = state.word134 ^ state.word75;
        state.word75 &= ~state.word57;
        state.word75 = state.word162 ^ state.word75;
        // word162 is replaced only after word75 has consumed its first value. The new value
        // combines word125, word3, word11 and word136 and is folded into word126.
        state.word162 = state.word125 & ~state.word19;
        state.word162 = state.word3 ^ state.word162;
        state.word162 &= state.word11;
        state.word162 = state.word136 ^ state.word162;
        state.word126 = state.word162 ^ state.word126;
        state.word116 &= ~state.word19;
        state.word116 = state.word91 ^ state.word116;
        state.word91 = state.word11 & ~state.word116;
        state.word91 = state.word115 ^ state.word91;
        state.word103 = state.word91 ^ state.word103;
        state.word151 = state.word103 ^ state.word151;
        // word42, word38 and word24 each absorb one result of this group: word151, word95 and
        // word159. word159 is gated by word27 and combined with word126 first.
        state.word42 = state.word151 ^ state.word42;
        state.word142 = state.word116 ^ state.word142;
        state.word107 = state.word142 ^ state.word107;
        state.word95 = state.word107 ^ state.word95;
        state.word38 = state.word95 ^ state.word38;
        state.word163 = state.word19 | state.word163;
        state.word163 = state.word125 ^ state.word163;
        state.word159 = state.word163 ^ state.word159;
        state.word159 &= ~state.word57;
        state.word159 = state.word161 ^ state.word159;
        state.word159 = state.word27 & ~state.word159;
        state.word159 = state.word126 ^ state.word159;
        state.word24 = state.word159 ^ state.word24;
        state.word159 = state.word2 | state.word24;
        // word93 and word158 still hold values derived from word135 | word2. word158 absorbs
        // word93 ^ (word2 | word24), is masked by word32 and is held until word136 is XORed into
        // it.
        state.word93 = state.word159 ^ state.word93;
        state.word158 = state.word93 ^ state.word158;
        state.word158 = state.word32 & ~state.word158;
        state.word159 = state.word135 | state.word159;
        state.word159 = state.word149 | state.word159;
        state.word89 = state.word24 & state.word89;
        state.word89 = state.word32 ^ state.word89;
        state.word126 = state.word135 | state.word24;
        state.word161 = state.word24 & state.word120;
        // word125 = word2 ^ word24 is read by several steps below. word116 and word107 both start
        // from word125 & ~word135, and word107 is then XORed with word2.
        state.word125 = state.word2 ^ state.word24;
        state.word95 = state.word149 | state.word125;
        state.word107 = state.word125 & ~state.word135;
        state.word107 = state.word2 ^ state.word107;
        state.word142 = state.word125 ^ state.word135;
        state.word116 = state.word125 & ~state.word135;
        state.word151 = state.word24 & state.word32;
        state.word151 = state.word0 | state.word151;
        state.word151 = state.word89 ^ state.word151;
        // word89 = word2 & ~word24 is read by word103, word159 and word91 before it is narrowed in
        // place by ~word149. It is then held until word40 masks it.
        state.word89 = state.word2 & ~state.word24;
        state.word103 = state.word89 & ~state.word135;
        state.word103 &= ~state.word149;
        state.word159 = state.word89 ^ state.word159;
        state.word159 = state.word32 & ~state.word159;
        state.word91 = state.word89 | state.word24;
        state.word115 = state.word91 ^ state.word135;
        state.word103 = state.word115 ^ state.word103;
        state.word89 &= ~state.word149;
        state.word89 = state.word93 ^ state.word89;
        state.word89 = state.word32 & state.word89;
        state.word89 = state.word103 ^ state.word89;
        // word103 = word24 & word2 is shared by the word93 and word115 chains. After being ORed
        // with word149 and XORed with word142, it is folded into word159.
        state.word103 = state.word24 & state.word2;
        state.word93 = state.word103 & ~state.word149;
        state.word93 = state.word107 ^ state.word93;
        state.word93 = state.word32 & ~state.word93;
        state.word115 = state.word103 & ~state.word135;
        state.word115 = state.word103 ^ state.word115;
        state.word95 = state.word115 ^ state.word95;
        state.word95 = state.word32 & ~state.word95;
        state.word115 &= ~state.word149;
        state.word115 = state.word126 ^ state.word115;
        state.word93 = state.word115 ^ state.word93;
        state.word103 = state.word149 | state.word103;
        state.word103 = state.word142 ^ state.word103;
        state.word159 = state.word103 ^ state.word159;
        // word103 becomes word164 ^ word24, where word164 is still word16 ^ word32 from the word32
        // masks. It is kept until word142 and word150 are XORed with it.
        state.word103 = state.word164 ^ state.word24;
        state.word142 = state.word24 & ~state.word120;
        state.word142 = state.word150 ^ state.word142;
        state.word115 = state.word24 & state.word150;
        state.word157 = state.word115 ^ state.word157;
        state.word115 = state.word24 & ~state.word135;
        // word140, which still holds word135 | word2, is XORed with word24 and then read by the
        // word126 and word136 chains. word136 ends by being folded into word158.
        state.word140 = state.word24 ^ state.word140;
        state.word126 = state.word149 & ~state.word140;
        state.word126 = state.word107 ^ state.word126;
        state.word95 = state.word126 ^ state.word95;
        state.word126 = state.word24 & ~state.word164;
        state.word126 = state.word164 ^ state.word126;
        state.word113 = state.word24 & ~state.word113;
        state.word113 = state.word120 ^ state.word113;
        // word107 = word24 & ~word2, and word162 = word24 & ~word107, which equals word24 & word2.
        // With word24 = 0b1100 and word2 = 0b1010, these are 0b0100 and 0b1000.
        state.word107 = state.word24 & ~state.word2;
        state.word162 = state.word24 & ~state.word107;
        state.word136 = state.word135 | state.word162;
        state.word136 = state.word125 ^ state.word136;
        state.word136 &= ~state.word149;
        state.word136 = state.word140 ^ state.word136;
        state.word158 = state.word136 ^ state.word158;
        state.word116 = state.word162 ^ state.word116;
        state.word115 = state.word162 ^ state.word115;
        state.word162 = state.word107 & ~state.word135;
        state.word162 = state.word107 ^ state.word162;
        state.word136 = state.word32 & ~state.word162;
        state.word140 = state.word135 | state.word107;
        state.word140 = state.word107 ^ state.word140;
        state.word140 = state.word149 & ~state.word140;
        state.word140 = state.word125 ^ state.word140;
        state.word136 = state.word140 ^ state.word136;
        state.word140 = state.word149 | state.word107;
        state.word140 = state.word115 ^ state.word140;
        state.word140 = state.word32 & state.word140;
        state.word140 = state.word162 ^ state.word140;
        state.word107 = state.word135 | state.word107;
        state.word107 = state.word91 ^ state.word107;
        state.word107 = state.word149 | state.word107;
        state.word107 = state.word116 ^ state.word107;
        state.word107 ^= state.word32;
        // These steps build word116, word91, word113, word79, word164, word161, word76, word142,
        // word120 and word150 from word24, word32, word0 and the word32 masks. Each is later read
        // by the word8 group.
        state.word116 = state.word24 & ~state.word76;
        state.word116 = state.word79 ^ state.word116;
        state.word91 = state.word0 | state.word116;
        state.word91 = state.word113 ^ state.word91;
        state.word116 = state.word0 | state.word116;
        state.word116 = state.word76 ^ state.word116;
        state.word113 = state.word24 & ~state.word32;
        state.word113 = state.word120 ^ state.word113;
        state.word113 = state.word0 | state.word113;
        state.word113 = state.word142 ^ state.word113;
        state.word79 = state.word24 & ~state.word79;
        state.word79 = state.word164 ^ state.word79;
        state.word79 = state.word0 | state.word79;
        state.word79 = state.word161 ^ state.word79;
        state.word161 = state.word24 & ~state.word32;
        state.word161 = state.word32 ^ state.word161;
        state.word164 = state.word161 & ~state.word0;
        state.word164 = state.word24 ^ state.word164;
        state.word161 = state.word0 | state.word161;
        state.word76 = state.word24 & state.word76;
        state.word76 = state.word32 ^ state.word76;
        state.word161 = state.word76 ^ state.word161;
        state.word142 = state.word0 | state.word76;
        state.word142 = state.word103 ^ state.word142;
        state.word120 = state.word24 & ~state.word32;
        state.word120 = state.word0 | state.word120;
        state.word120 = state.word126 ^ state.word120;
        state.word150 = state.word24 & state.word150;
        state.word150 = state.word16 ^ state.word150;
        state.word150 = state.word0 & state.word150;
        state.word150 = state.word103 ^ state.word150;
        // word87 absorbs word163, which is word125 ^ (word19 | word163). It is ORed with word57,
        // XORed with word108, gated by word27 and XORed with word75 before word44 absorbs it.
        state.word87 = state.word163 ^ state.word87;
        state.word87 = state.word57 | state.word87;
        state.word87 = state.word108 ^ state.word87;
        state.word87 &= state.word27;
        state.word87 = state.word75 ^ state.word87;
        state.word44 = state.word87 ^ state.word44;
        // The new word44 is split against word6. With word44 = 0b1100 and word6 = 0b1010: word87 =
        // word44 & ~word6 = 0b0100, word75 = 0b0010, word162 = 0b1000, word103 = 0b0110 and word67
        // = 0b1110. These are then mixed with word28 and word36.
        state.word87 = state.word44 & ~state.word6;
        state.word75 = state.word6 & ~state.word44;
        state.word108 = state.word75 & ~state.word28;
        state.word108 = state.word75 ^ state.word108;
        state.word108 &= ~state.word36;
        state.word75 &= ~state.word28;
        state.word75 = state.word87 ^ state.word75;
        state.word163 = state.word75 & ~state.word36;
        state.word75 &= ~state.word36;
        state.word103 = state.word44 ^ state.word6;
        state.word126 = state.word103 & ~state.word28;
        state.word162 = state.word44 & state.word6;
        // word6 & ~word162 reduces to word6 & ~word44. It feeds word71, word125, word111 and
        // word92 before being replaced by word28 | word162.
        state.word115 = state.word6 & ~state.word162;
        state.word71 = state.word115 ^ state.word71;
        state.word125 = state.word28 | state.word115;
        state.word125 = state.word87 ^ state.word125;
        state.word125 ^= state.word36;
        state.word111 = state.word115 ^ state.word111;
        state.word134 = state.word111 & ~state.word36;
        state.word75 = state.word111 ^ state.word75;
        state.word13 = state.word162 ^ state.word13;
        state.word160 = state.word13 ^ state.word160;
        state.word92 = state.word162 & ~state.word28;
        state.word92 &= ~state.word36;
        state.word92 = state.word115 ^ state.word92;
        state.word115 = state.word28 | state.word162;
        state.word67 = state.word6 | state.word44;
        state.word114 = state.word67 & ~state.word28;
        state.word123 = state.word28 | state.word67;
        state.word123 = state.word67 ^ state.word123;
        state.word123 ^= state.word36;
        state.word59 = state.word28 | state.word67;
        state.word59 = state.word87 ^ state.word59;
        // word72, which has held word6 | word36 since the word36 update, absorbs word59 here. It
        // waits for word60 before word23 is updated.
        state.word72 = state.word59 ^ state.word72;
        state.word59 = state.word67 & ~state.word28;
        state.word59 = state.word162 ^ state.word59;
        state.word59 &= ~state.word36;
        // word87 is recomputed as word67 & ~word6, which again equals word44 & ~word6. It is
        // folded into word163, word126, word111 and word114.
        state.word87 = state.word67 & ~state.word6;
        state.word163 = state.word87 ^ state.word163;
        state.word126 = state.word87 ^ state.word126;
        state.word128 = state.word126 ^ state.word128;
        state.word126 = state.word36 & ~state.word126;
        state.word126 = state.word111 ^ state.word126;
        state.word111 = state.word28 | state.word87;
        state.word111 = state.word162 ^ state.word111;
        state.word134 = state.word111 ^ state.word134;
        state.word114 = state.word87 ^ state.word114;
        state.word114 = state.word36 | state.word114;
        state.word114 = state.word13 ^ state.word114;
        state.word67 = state.word28 | state.word67;
        state.word67 = state.word103 ^ state.word67;
        state.word59 = state.word67 ^ state.word59;
        // word48 is replaced by (word78 & word48) ^ word69. This result is ORed with the incoming
        // word86 and XORed with word131, held since the word48 pairs, before word1 absorbs it.
        state.word48 = state.word78 & state.word48;
        state.word48 = state.word69 ^ state.word48;
        state.word86 = state.word48 | state.word86;
        state.word86 = state.word131 ^ state.word86;
        state.word1 = state.word86 ^ state.word1;
        // The new word1 is mixed with word17, word25, word33 and word9. word133, word78 and
        // word131 are each combined with word63 as their last step.
        state.word86 = state.word17 & state.word1;
        state.word131 = state.word17 & ~state.word86;
        state.word131 = state.word25 | state.word131;
        state.word131 = state.word33 & state.word131;
        state.word73 = state.word86 ^ state.word73;
        state.word73 = state.word33 & ~state.word73;
        state.word133 = state.word73 ^ state.word133;
        state.word133 = state.word63 | state.word133;
        // (word86 & ~word25) ^ word86 equals word86 & word25. word86 and word73 then split it by
        // word33 and by ~word33.
        state.word73 = state.word86 & ~state.word25;
        state.word73 = state.word86 ^ state.word73;
        state.word86 = state.word33 & state.word73;
        state.word73 = state.word33 & ~state.word73;
        // word48 takes yet another value, word1 ^ word17. word69 and word78 both start as word25 |
        // word48, and word78 then becomes word25 & ~word48 before the word33 mask.
        state.word48 = state.word1 ^ state.word17;
        state.word69 = state.word25 | state.word48;
        state.word78 = state.word25 | state.word48;
        state.word78 = state.word48 ^ state.word78;
        state.word78 = state.word33 & ~state.word78;
        // (word48 & ~word25) ^ word48 equals word48 & word25. It feeds both word86 and word131.
        state.word67 = state.word48 & ~state.word25;
        state.word67 = state.word48 ^ state.word67;
        state.word86 = state.word67 ^ state.word86;
        state.word131 = state.word67 ^ state.word131;
        // word85 still holds word17 & ~word25 from near the top. After the XOR with word48,
        // word131 reads word33 & word85 before the in-place clear removes word33's bits.
        state.word85 = state.word48 ^ state.word85;
        state.word78 = state.word85 ^ state.word78;
        state.word78 = state.word9 | state.word78;
        state.word78 = state.word131 ^ state.word78;
        state.word78 = state.word63 | state.word78;
        state.word131 = state.word33 & state.word85;
        state.word85 &= ~state.word33;
        state.word48 = state.word25 | state.word48;
        state.word48 = state.word1 ^ state.word48;
        state.word67 = state.word1 & ~state.word17;
        state.word67 ^= state.word25;
        state.word85 = state.word67 ^ state.word85;
        state.word103 = state.word25 | state.word1;
        state.word103 = state.word33 & ~state.word103;
        state.word103 = state.word48 ^ state.word103;
        state.word103 &= ~state.word9;
        // word48 = word1 | word17 serves word13. The in-place clear that follows leaves word1 &
        // ~word17 for word131.
        state.word48 = state.word1 | state.word17;
        state.word13 = state.word33 & state.word48;
        state.word13 = state.word67 ^ state.word13;
        state.word103 = state.word13 ^ state.word103;
        state.word48 &= ~state.word17;
        state.word131 = state.word48 ^ state.word131;
        state.word131 = state.word9 | state.word131;
        state.word131 = state.word86 ^ state.word131;
        state.word131 = state.word63 & state.word131;
        // word65 is ORed with word1 and XORed with word97 before word60 absorbs it. word65 is then
        // replaced by word38 | word60.
        state.word65 = state.word1 | state.word65;
        state.word65 = state.word97 ^ state.word65;
        state.word60 = state.word65 ^ state.word60;
        state.word65 = state.word38 | state.word60;
        // The new word60 gates values prepared from word28, word6, word36 and word44. word128,
        // word71, word94, word115, word92, word59, word72 and word160 each take word60 & X or
        // word60 & ~X and are XORed with a partner, and several are masked with word52.
        state.word128 = state.word60 & ~state.word128;
        state.word128 = state.word75 ^ state.word128;
        state.word71 = state.word60 & state.word71;
        state.word71 = state.word108 ^ state.word71;
        state.word71 |= state.word52;
        state.word108 = state.word60 & ~state.word22;
        state.word75 = state.word22 | state.word108;
        state.word94 = state.word60 & ~state.word94;
        state.word94 = state.word134 ^ state.word94;
        state.word115 = state.word60 & ~state.word115;
        state.word115 = state.word163 ^ state.word115;
        state.word115 = state.word52 | state.word115;
        state.word163 = state.word22 | state.word60;
        state.word92 = state.word60 & state.word92;
        state.word92 = state.word125 ^ state.word92;
        state.word71 = state.word92 ^ state.word71;
        // word3, word115, word23 and word5 collect this group's results. word115 is additionally
        // XORed with word17 in place.
        state.word3 = state.word71 ^ state.word3;
        state.word59 = state.word60 & ~state.word59;
        state.word59 = state.word126 ^ state.word59;
        state.word115 = state.word59 ^ state.word115;
        state.word115 ^= state.word17;
        // word59, word126, word92 and word160 are reset from word60 and word22 alone. word92 =
        // word22 & ~word126 equals word22 & word60, and word71 becomes word38 & ~word126.
        state.word59 = state.word60 & state.word22;
        state.word126 = state.word22 & ~state.word60;
        state.word71 = state.word38 & ~state.word126;
        state.word92 = state.word22 & ~state.word126;
        state.word72 = state.word60 & state.word72;
        state.word72 = state.word123 ^ state.word72;
        state.word72 = state.word52 | state.word72;
        state.word72 = state.word94 ^ state.word72;
        state.word23 = state.word72 ^ state.word23;
        state.word160 = state.word60 & state.word160;
        state.word160 = state.word114 ^ state.word160;
        state.word160 &= ~state.word52;
        state.word160 = state.word128 ^ state.word160;
        state.word5 = state.word160 ^ state.word5;
        state.word160 = state.word60 ^ state.word22;
        // word127 is ORed with word1 and XORed with word80 before word10 absorbs it. It is then
        // reused for word17 ^ (word1 & ~word25), which is folded into word73.
        state.word127 = state.word1 | state.word127;
        state.word127 = state.word80 ^ state.word127;
        state.word10 = state.word127 ^ state.word10;
        state.word127 = state.word1 & ~state.word25;
        state.word127 = state.word17 ^ state.word127;
        state.word73 = state.word127 ^ state.word73;
        // (word25 | word1) ^ word1 equals word25 & ~word1. word80 takes word33 & ~word127, XORs
        // word69 and is ORed with word9.
        state.word127 = state.word25 | state.word1;
        state.word127 = state.word1 ^ state.word127;
        state.word80 = state.word33 & ~state.word127;
        state.word80 = state.word69 ^ state.word80;
        state.word80 = state.word9 | state.word80;
        state.word137 = state.word1 | state.word137;
        state.word137 = state.word152 ^ state.word137;
        state.word8 = state.word137 ^ state.word8;
        // word8 gates the values prepared after the word24 update. word151, word157, word76,
        // word120, word161, word164 and word110 are each ANDed with word8 (word164 with its
        // complement) and XORed with a partner, and four of them are then masked by word62.
        state.word151 = state.word8 & state.word151;
        state.word151 = state.word116 ^ state.word151;
        state.word151 = state.word62 & state.word151;
        state.word157 = state.word8 & state.word157;
        state.word157 = state.word79 ^ state.word157;
        state.word157 |= state.word62;
        state.word76 = state.word8 & state.word76;
        state.word76 = state.word139 ^ state.word76;
        state.word76 = state.word62 | state.word76;
        state.word120 = state.word8 & state.word120;
        state.word120 = state.word91 ^ state.word120;
        state.word120 &= ~state.word62;
        state.word161 = state.word8 & state.word161;
        state.word161 = state.word113 ^ state.word161;
        state.word76 = state.word161 ^ state.word76;
        // word41, word27, word31 and word84 collect the results of the word8 group. Each is then
        // split against word5 in the steps just below.
        state.word41 = state.word76 ^ state.word41;
        state.word164 = state.word8 & ~state.word164;
        state.word164 = state.word142 ^ state.word164;
        state.word157 = state.word164 ^ state.word157;
        state.word27 = state.word157 ^ state.word27;
        // (word5 & ~word27) ^ word5 equals word5 & word27. With word5 = 0b1100 and word27 =
        // 0b1010, this gives 0b1000, next to word27 | word5 = 0b1110, word5 ^ word27 = 0b0110 and
        // word5 & ~word27 = 0b0100.
        state.word157 = state.word5 & ~state.word27;
        state.word157 = state.word5 ^ state.word157;
        state.word142 = state.word27 | state.word5;
        state.word76 = state.word5 ^ state.word27;
        state.word161 = state.word5 & ~state.word27;
        state.word151 = state.word164 ^ state.word151;
        state.word31 = state.word151 ^ state.word31;
        state.word110 = state.word8 & state.word110;
        state.word110 = state.word150 ^ state.word110;
        state.word120 = state.word110 ^ state.word120;
        state.word84 = state.word120 ^ state.word84;
        state.word120 = state.word5 | state.word84;
        state.word110 = state.word5 & ~state.word84;
        // word64 is cleared where word1 is set and XORed with word145 before word58 absorbs it.
        // word139 = word58 & ~word91 then equals word58 & word34.
        state.word64 &= ~state.word1;
        state.word64 = state.word145 ^ state.word64;
        state.word58 = state.word64 ^ state.word58;
        state.word64 = state.word42 & state.word58;
        state.word145 = state.word34 ^ state.word58;
        state.word150 = state.word42 & state.word145;
        state.word151 = state.word34 & ~state.word58;
        state.word164 = state.word58 | state.word151;
        state.word113 = state.word34 | state.word58;
        state.word91 = state.word58 & ~state.word34;
        state.word139 = state.word58 & ~state.word91;
        state.word79 = state.word50 & ~state.word91;
        // word116 = word1 & ~word25 feeds word137 here and later, through word33, the word116
        // chain that updates word26.
        state.word116 = state.word1 & ~state.word25;
        state.word137 = state.word116 & ~state.word33;
        state.word137 = state.word9 | state.word137;
        state.word137 = state.word85 ^ state.word137;
        // word133, held since the word1 group with its word63 step, absorbs word137 and passes it
        // into word40.
        state.word133 = state.word137 ^ state.word133;
        state.word40 = state.word133 ^ state.word40;
        // word40 is combined by AND or AND-NOT with word140, word89, word95 and word93, each XORed
        // with a partner. These give the second updates of word15, word37 and word19, so the steps
        // above read their earlier values.
        state.word140 = state.word40 & ~state.word140;
        state.word140 = state.word136 ^ state.word140;
        state.word15 = state.word140 ^ state.word15;
        state.word140 = state.word15 & ~state.word23;
        state.word136 = state.word31 | state.word15;
        state.word133 = state.word15 & state.word23;
        state.word89 = state.word40 & ~state.word89;
        state.word89 = state.word158 ^ state.word89;
        state.word89 ^= state.word1;
        state.word158 = state.word89 & state.word115;
        state.word95 = state.word40 & ~state.word95;
        state.word95 = state.word107 ^ state.word95;
        state.word37 = state.word95 ^ state.word37;
        state.word95 = state.word37 & ~state.word5;
        state.word107 = state.word5 | state.word37;
        state.word93 = state.word40 & state.word93;
        state.word93 = state.word159 ^ state.word93;
        state.word19 = state.word93 ^ state.word19;
        state.word93 = state.word19 & ~state.word27;
        state.word159 = state.word27 | state.word19;
        state.word116 = state.word33 & state.word116;
        state.word116 = state.word127 ^ state.word116;
        state.word116 = state.word9 | state.word116;
        state.word116 = state.word73 ^ state.word116;
        state.word131 = state.word116 ^ state.word131;
        // The new word26 is split against word34, word58, word91, word135, word2, word42 and
        // word50. The results are masked with word105 and word10 in the word123, word134 and
        // word96 chains and with word4 in the word150, word145, word72 and word114 chains.
        state.word26 = state.word131 ^ state.word26;
        state.word131 = state.word26 & ~state.word113;
        state.word131 = state.word42 & state.word131;
        state.word73 = state.word26 & ~state.word58;
        state.word73 = state.word42 | state.word73;
        // word113, which is word34 | word58, is XORed with word26 in place after the word131 step
        // has read its previous value.
        state.word113 ^= state.word26;
        state.word131 = state.word113 ^ state.word131;
        state.word127 = state.word26 & state.word34;
        state.word127 = state.word58 ^ state.word127;
        state.word127 = state.word42 & state.word127;
        state.word137 = state.word26 & ~state.word91;
        state.word137 = state.word151 ^ state.word137;
        state.word85 = state.word42 & state.word137;
        state.word85 = state.word139 ^ state.word85;
        state.word152 = state.word26 & state.word164;
        state.word152 = state.word34 ^ state.word152;
        state.word64 = state.word152 ^ state.word64;
        state.word64 = state.word50 & state.word64;
        // word69 and word152 both start as word2 | word135 | word26. XORing with word26 then
        // leaves word152 = (word2 | word135) & ~word26.
        state.word152 = state.word135 | state.word26;
        state.word69 = state.word2 | state.word152;
        state.word152 = state.word2 | state.word152;
        state.word152 = state.word26 ^ state.word152;
        state.word128 = state.word26 & ~state.word34;
        state.word128 = state.word145 ^ state.word128;
        state.word114 = state.word42 & state.word128;
        state.word128 &= ~state.word42;
        state.word72 = state.word26 & ~state.word139;
        state.word72 = state.word58 ^ state.word72;
        state.word94 = state.word26 & state.word135;
        state.word123 = state.word94 & ~state.word34;
        state.word123 = state.word118 ^ state.word123;
        state.word123 &= ~state.word105;
        state.word125 = state.word94 & ~state.word2;
        state.word134 = state.word94 ^ state.word2;
        state.word134 |= state.word34;
        state.word134 = state.word94 ^ state.word134;
        state.word134 = state.word105 | state.word134;
        state.word97 = state.word26 & ~state.word91;
        state.word97 = state.word91 ^ state.word97;
        state.word97 &= ~state.word42;
        state.word97 = state.word137 ^ state.word97;
        state.word79 = state.word97 ^ state.word79;
        // word97 = word135 ^ word26 is XORed into word69 and read by several later steps. word69's
        // split into word34 & word69 and word34 & ~word69 feeds word137 and the later word69
        // update.
        state.word97 = state.word135 ^ state.word26;
        state.word69 = state.word97 ^ state.word69;
        state.word137 = state.word34 & state.word69;
        state.word137 = state.word105 | state.word137;
        state.word69 = state.word34 & ~state.word69;
        state.word86 = state.word2 | state.word97;
        state.word48 = state.word86 | state.word34;
        state.word48 = state.word152 ^ state.word48;
        state.word134 = state.word48 ^ state.word134;
        state.word134 = state.word10 & state.word134;
        state.word86 &= ~state.word34;
        // word48 = word26 & ~word135 is XORed into word96 and word152. word26 & ~word48 then
        // equals word26 & word135: with word26 = 0b1100 and word135 = 0b1010, word48 is 0b0100 and
        // word26 & ~word48 is 0b1000.
        state.word48 = state.word26 & ~state.word135;
        state.word96 = state.word48 ^ state.word96;
        state.word96 &= ~state.word105;
        state.word152 = state.word48 ^ state.word2;
        state.word48 = state.word26 & ~state.word48;
        state.word48 = state.word2 | state.word48;
        state.word48 = state.word94 ^ state.word48;
        state.word48 = state.word34 & ~state.word48;
        state.word48 = state.word97 ^ state.word48;
        state.word13 = state.word26 & state.word91;
        state.word13 = state.word91 ^ state.word13;
        state.word13 = state.word42 & ~state.word13;
        state.word13 = state.word113 ^ state.word13;
        state.word64 = state.word13 ^ state.word64;
        // word13 = (word26 & ~word34) ^ word58 is read by the word128, word113 and word85 steps
        // before being replaced.
        state.word13 = state.word26 & ~state.word34;
        state.word13 = state.word58 ^ state.word13;
        state.word128 = state.word13 ^ state.word128;
        state.word128 = state.word50 & ~state.word128;
        state.word113 = state.word42 & ~state.word13;
        state.word113 = state.word72 ^ state.word113;
        state.word113 = state.word50 & state.word113;
        // (word26 & ~word145) ^ word145 equals word26 | word145, where word145 still holds word34
        // ^ word58 from the word58 split.
        state.word72 = state.word26 & ~state.word145;
        state.word72 = state.word145 ^ state.word72;
        state.word150 = state.word72 ^ state.word150;
        state.word150 = state.word50 & ~state.word150;
        state.word150 = state.word85 ^ state.word150;
        state.word150 = state.word4 | state.word150;
        state.word72 = state.word42 & ~state.word72;
        state.word85 = state.word26 & ~state.word151;
        state.word85 = state.word145 ^ state.word85;
        state.word85 = state.word42 | state.word85;
        state.word85 = state.word13 ^ state.word85;
        state.word113 = state.word85 ^ state.word113;
        state.word150 = state.word113 ^ state.word150;
        // word7 takes its second update here, and the next step uses it right away with word136,
        // which is word31 | word15.
        state.word7 = state.word150 ^ state.word7;
        state.word136 = state.word7 & state.word136;
        state.word150 = state.word26 & ~state.word34;
        state.word150 = state.word139 ^ state.word150;
        state.word139 = state.word42 & ~state.word150;
        state.word139 = state.word150 ^ state.word139;
        // word145 is read as word34 ^ word58 one last time before it is replaced by the word42 and
        // word50 chain that ends in word21.
        state.word150 = state.word26 & state.word58;
        state.word150 = state.word145 ^ state.word150;
        state.word145 = state.word42 & state.word150;
        state.word145 = state.word34 ^ state.word145;
        state.word145 = state.word50 & state.word145;
        state.word145 = state.word127 ^ state.word145;
        state.word145 = state.word4 | state.word145;
        state.word73 = state.word150 ^ state.word73;
        state.word128 = state.word73 ^ state.word128;
        state.word145 = state.word128 ^ state.word145;
        // The new word21 is split against word37 and word5 and masked by word84. word145 = word37
        // & ~word21, and word128 = word37 & ~word145 equals word37 & word21.
        state.word21 = state.word145 ^ state.word21;
        state.word145 = state.word37 & ~state.word21;
        state.word128 = state.word37 & ~state.word145;
        state.word107 = state.word145 ^ state.word107;
        state.word107 &= ~state.word84;
        state.word107 = state.word21 ^ state.word107;
        state.word73 = state.word5 | state.word145;
        state.word73 = state.word37 ^ state.word73;
        state.word73 = state.word84 | state.word73;
        state.word150 = state.word5 | state.word145;
        state.word127 = state.word145 & ~state.word5;
        state.word113 = state.word21 & ~state.word37;
        state.word85 = state.word5 | state.word113;
        state.word13 = state.word5 | state.word113;
        state.word13 = state.word128 ^ state.word13;
        state.word128 = state.word37 | state.word113;
        state.word85 = state.word128 ^ state.word85;
        state.word85 = state.word84 | state.word85;
        state.word128 &= ~state.word5;
        state.word128 = state.word21 ^ state.word128;
        state.word85 = state.word128 ^ state.word85;
        state.word113 &= ~state.word5;
        state.word113 = state.word145 ^ state.word113;
        state.word110 = state.word113 ^ state.word110;
        // word113 = word37 | word21 is XORed into word95, which still holds word37 & ~word5 from
        // the word40 group.
        state.word113 = state.word37 | state.word21;
        state.word95 = state.word113 ^ state.word95;
        state.word113 = state.word84 & ~state.word95;
        state.word113 = state.word21 ^ state.word113;
        state.word73 = state.word95 ^ state.word73;
        // word95 is reused as word21 ^ word5. word145 reads word95 | word84 before word95 is ORed
        // with word84 in place, so both start from the same value.
        state.word95 = state.word21 ^ state.word5;
        state.word145 = state.word95 | state.word84;
        state.word145 = state.word127 ^ state.word145;
        state.word95 |= state.word84;
        state.word95 = state.word13 ^ state.word95;
        state.word13 = state.word21 ^ state.word37;
        state.word150 = state.word13 ^ state.word150;
        state.word120 = state.word150 ^ state.word120;
        // word164 still holds word58 | (word34 & ~word58) from the word58 split. word26 & word164
        // begins the chain that updates word57.
        state.word150 = state.word26 & state.word164;
        state.word72 = state.word150 ^ state.word72;
        state.word72 = state.word50 & state.word72;
        state.word72 = state.word131 ^ state.word72;
        state.word72 &= ~state.word4;
        state.word72 = state.word79 ^ state.word72;
        // After its second update, word57 is split against word41 and word3. With word57 = 0b1100
        // and word41 = 0b1010, word72 and word79 become 0b0100, word131, word150 and word128
        // become 0b1000, and word127 is word3 & 0b0110.
        state.word57 = state.word72 ^ state.word57;
        state.word72 = state.word57 & ~state.word41;
        state.word79 = state.word57 & ~state.word41;
        state.word131 = state.word57 & state.word41;
        state.word150 = state.word57 & state.word41;
        state.word13 = state.word57 & state.word3;
        state.word127 = state.word41 ^ state.word57;
        state.word127 = state.word3 & state.word127;
        state.word128 = state.word57 & state.word41;
        // word164 is narrowed in place by word26 and XORed with word151, which is word34 &
        // ~word58. The chain ends in word47.
        state.word164 = state.word26 & state.word164;
        state.word164 = state.word151 ^ state.word164;
        state.word114 = state.word164 ^ state.word114;
        state.word114 = state.word50 & ~state.word114;
        state.word114 = state.word139 ^ state.word114;
        state.word114 &= ~state.word4;
        state.word114 = state.word64 ^ state.word114;
        state.word47 = state.word114 ^ state.word47;
        // word114 = word135 & ~word26, and word64 = word114 | word26, which equals word135 |
        // word26. word64 then loses the bits of word2 and word34 before word125 is XORed in and
        // word10 masks it.
        state.word114 = state.word135 & ~state.word26;
        state.word64 = state.word114 | state.word26;
        state.word139 = state.word64 & ~state.word2;
        state.word139 = state.word135 ^ state.word139;
        state.word86 = state.word139 ^ state.word86;
        state.word137 = state.word86 ^ state.word137;
        state.word134 = state.word137 ^ state.word134;
        // word134 is XORed with word25 in place and then split against word115. word137 and
        // word164 both become word115 | word134, and word86 and word151 both become word134 &
        // ~word115.
        state.word134 ^= state.word25;
        state.word137 = state.word115 | state.word134;
        state.word86 = state.word134 & ~state.word115;
        state.word164 = state.word115 | state.word134;
        state.word151 = state.word134 & ~state.word115;
        state.word69 = state.word139 ^ state.word69;
        state.word64 &= ~state.word2;
        state.word64 &= ~state.word34;
        state.word64 = state.word125 ^ state.word64;
        state.word64 = state.word10 & ~state.word64;
        state.word141 = state.word114 ^ state.word141;
        state.word141 |= state.word34;
        state.word141 = state.word2 ^ state.word141;
        state.word141 = state.word105 | state.word141;
        // word125 = word135 ^ (word2 | word114) is read by word91 and then narrowed in place by
        // ~word34. It is later rebuilt as (word114 & ~word2) ^ word114, which is word114 & word2,
        // for the word123 chain.
        state.word125 = state.word2 | state.word114;
        state.word125 = state.word135 ^ state.word125;
        state.word91 = state.word34 & state.word125;
        state.word91 = state.word152 ^ state.word91;
        state.word91 &= ~state.word105;
        state.word91 = state.word48 ^ state.word91;
        state.word125 &= ~state.word34;
        state.word125 = state.word97 ^ state.word125;
        state.word141 = state.word125 ^ state.word141;
        state.word125 = state.word114 & ~state.word2;
        state.word125 = state.word114 ^ state.word125;
        state.word125 = state.word34 & state.word125;
        state.word125 = state.word118 ^ state.word125;
        state.word123 = state.word125 ^ state.word123;
        state.word123 = state.word10 & ~state.word123;
        state.word123 = state.word91 ^ state.word123;
        state.word39 = state.word123 ^ state.word39;
        // The new word39 is split against word31. With word39 = 0b1100 and word31 = 0b1010,
        // word123 and word125 become 0b0100, word118 and word48 become 0b1000, and word91 is
        // 0b0110.
        state.word123 = state.word39 & ~state.word31;
        state.word91 = state.word31 ^ state.word39;
        state.word125 = state.word39 & ~state.word31;
        state.word118 = state.word39 & state.word31;
        state.word48 = state.word39 & state.word31;
        // word67 is rebuilt from word2 | word114 and word97 (word135 ^ word26) as the last step.
        // The round ends with all these values left in the shared state.
        state.word67 = state.word2 | state.word114;
        state.word67 = state.word97 ^ state.word67;
    }

    // Package-visible entry point; the second parameter is ignored.
    BitwiseMixer(final PermutationState instance, final byte marker)
    {
        // Delegating keeps the field assignment in a single constructor.
        this(instance);
    }
}

/*
 * Enumerates every ordered selection of distinct values from 0 to n-1 that fills the combination
 * array, by depth-first recursion that tries each value not already placed at an earlier index.
 */
package camera.core;

import java.util.ArrayList;
import java.util.List;

public final class CombinationGenerator {
    public final List<IntRange> mCombinations = new ArrayList<>();

    public static void generateCombinations(List<int[]> accumulator,
                                            int n,
                                            int[] combination,
                                            int index) {
        // A full array is cloned because later branches overwrite the same buffer; n=3 with length
        // 2 yields [0,1],[0,2],[1,0],[1,2],[2,0],[2,1], length 0 yields one empty array, and a
        // length above n yields none.
        if (index >= combination.length) {
            accumulator.add(combination.clone());
            return;
        }

        for (int i = 0; i < n; i++) {
            boolean duplicateFound = false;

            for (int j = 0; j < index; j++) {
                if (i == combination[j]) {
                    duplicateFound = true;
                    break;
                }
            }

            if (!duplicateFound) {
                combination[index] = i;
                generateCombinations(accumulator, n, combination, index + 1);
            }
        }
    }
}

// Guava's ComparisonChain under the name the code uses.
package collect;

import com.google.common.collect.ComparisonChain;

public final class CompareChain {
    public static final CompareChain START = new CompareChain(ComparisonChain.start());

    private final ComparisonChain chain;

    private CompareChain(ComparisonChain chain) {
        this.chain = chain;
    }

    public CompareChain compare(int left, int right) {
        return new CompareChain(chain.compare(left, right));
    }

    public CompareChain compareBooleans(boolean left, boolean right) {
        return new CompareChain(chain.compareFalseFirst(left, right));
    }

    public int result() {
        return chain.result();
    }
}

/*
 * Orders path states by ascending bit total, so the cheapest comes first; the encoder argument is
 * ignored.
 */
package app.codec;

import java.util.Comparator;

public class NodeComparator implements Comparator {
    public NodeComparator(ModeEncoder encoder) {}

    @Override
    public int compare(Object o1, Object o2) {
        PathState r1 = (PathState) o1;
        PathState r2 = (PathState) o2;
        return r1.bits - r2.bits;
    }
}

/*
 * Iterator over a NodeSource whose next() returns the current node's value when kind is 1 and
 * otherwise defers to BaseIterator.next().
 */
package unnamed;

public final class ValueIterator extends BaseIterator {
    public final int kind;

    public ValueIterator(NodeSource map, int kind) {
        super(map);
        this.kind = kind;
    }

    @Override
    public Object next() {
        switch(kind) {
            case 1: {
                return currentNode().value;
            }
            default: {
                return super.next();
            }
        }
    }
}

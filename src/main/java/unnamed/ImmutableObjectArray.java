/*
 * Immutable list whose contents are the first count slots of a backing array, with no offset, so
 * it is never a partial view. internalArray hands out that array itself, and copyIntoArray
 * bulk-copies it.
 */
package unnamed;

public final class ImmutableObjectArray extends ImmutableList {
    /**
     * Shared empty instance with a zero-length array.
     */
    public static final ImmutableList EMPTY = new ImmutableObjectArray(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectArray(Object[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    @Override // unnamed.ImmutableList
    public final int copyIntoArray(Object[] target, int offset) {
        // Returns the index just past the last slot written, so copies can be chained. For
        // example, offset 2 and count 3 write target[2..4] and return 5.
        System.arraycopy(this.elements, 0, target, offset, this.count);
        return offset + this.count;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // Bounds are checked against count, not the array length, because slots past count are not
        // elements.
        Preconditions.checkElementIndex(i, this.count, "index");
        Object element = this.elements[i];
        // getClass() throws NullPointerException if the slot holds null.
        element.getClass();
        return element;
    }

    @Override // unnamed.ImmutableList
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override // unnamed.ImmutableList
    public final int internalArrayStart() {
        return 0;
    }

    @Override // unnamed.ImmutableList
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override // unnamed.ImmutableList
    public final Object[] internalArray() {
        return this.elements;
    }
}

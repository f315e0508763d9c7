/*
 * Stores doubles in a primitive array with a separate size count, behind a list that is mutable or
 * frozen as ensureMutable decides. The Object-based List methods unbox Double arguments and box
 * results. Appending grows the array to about 1.5 times its size plus one, and addAll from another
 * DoubleArrayList copies that list's array directly. Structural changes bump modCount. equals and
 * hashCode work on the bit patterns from doubleToLongBits, while indexOf uses ==, so contains
 * never finds NaN even though two lists holding NaN compare equal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * 双精度浮点型protobuf列表
 *
 */
public final class DoubleArrayList extends AbstractProtobufList
    implements RandomAccess, ProtobufList, ListSource {

  public double[] elements;
  public int size;

  static {
    new DoubleArrayList(new double[0], 0, false);
  }

  public DoubleArrayList() {
    // Starts mutable with room for 10 elements.
    this(new double[10], 0, true);
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int capacity) {
    // A capacity below size would drop elements. For example, size 5 with capacity 3 throws.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    // Arrays.copyOf pads the new array with zeros up to capacity, and the copy does not share its
    // array with this list.
    return new DoubleArrayList(Arrays.copyOf(elements, capacity), size, true);
  }

  /** 构造方法 */
  public DoubleArrayList(double[] elements, int length, boolean isMutable) {
    super(isMutable);
    this.elements = elements;
    this.size = length;
  }

  // 插入
  @Override
  public final void add(int index, Object object) {
    // The cast runs before ensureMutable, so a non-Double argument throws ClassCastException even
    // on a frozen list.
    double element = ((Double) object).doubleValue();
    ensureMutable();
    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
    if (size < elements.length) {
      // 不需要增加列表大小就可以添加元素到列表中
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      // 列表已经达到容量的上限，进行扩容操作
      int newCapacity = size * 3 / 2 + 1;
      double[] newArray = new double[newCapacity];
      // Copying in two pieces leaves the slot at index free in the new array for the inserted
      // value.
      System.arraycopy(elements, 0, newArray, 0, index);
      System.arraycopy(elements, index, newArray, index + 1, size - index);
      elements = newArray;
    }
    elements[index] = element;
    size++;
    modCount++;
  }

  // 添加数据
  @Override
  public final boolean add(Object object) {
    addDouble(((Double) object).doubleValue());
    return true;
  }

  // 将c集合添加到此列表中
  @Override
  public final boolean addAll(Collection c) {
    ensureMutable();
    byte[] emptyBytes = Internal.EMPTY_BYTES;
    if (c == null) {
      // throw null raises a NullPointerException.
      throw null;
    }
    if (c instanceof DoubleArrayList) {
      DoubleArrayList arrayList = (DoubleArrayList) c;
      final int otherSize = arrayList.size;
      if (otherSize == 0) {
        return false;
      }
      final int currentSize = size;
      // Guards against the int sum wrapping past Integer.MAX_VALUE.
      if (Integer.MAX_VALUE - currentSize < otherSize) {
        throw new OutOfMemoryError();
      }
      int newSize = currentSize + otherSize;
      if (newSize > elements.length) {
        // Grows to exactly newSize, leaving no spare room.
        elements = Arrays.copyOf(elements, newSize);
      }
      System.arraycopy(arrayList.elements, 0, elements, size, arrayList.size);
      size = newSize;
      modCount++;
      return true;
    }
    // Collections of any other type go through the inherited addAll.
    return super.addAll(c);
  }

  // 如果此列表包含指定的元素，则为true。
  @Override
  public final boolean contains(Object object) {
    return indexOf(object) != -1;
  }

  // 返回索引处的元素
  @Override
  public final Object get(int index) {
    ensureIndexValid(index);
    return elements[index];
  }

  // 返回指定元素第一次出现在此列表中的索引
  @Override
  public final int indexOf(Object object) {
    if (!(object instanceof Double)) {
      return -1;
    }
    double value = (Double) object;
    final int length = size;
    for (int i = 0; i < length; i++) {
      // == treats 0.0 and -0.0 as equal and never matches NaN.
      if (elements[i] == value) {
        return i;
      }
    }
    return -1;
  }

  // 从列表中删除指定位置的元素。
  @Override
  public final Object remove(int index) {
    ensureMutable();
    ensureIndexValid(index);
    double currentElement = elements[index];
    // Only the elements after index shift left. The old last slot keeps its value, but it now lies
    // beyond size.
    int numMoved = size - index - 1;
    if (numMoved > 0) {
      System.arraycopy(elements, index + 1, elements, index, numMoved);
    }
    size--;
    modCount++;
    return currentElement;
  }

  // 删除列表中所有从fromIndex（包括）到toIndex（不包括）的元素。
  // 此调用按以下顺序缩短列表:(toIndex-fromIndex)元素。
  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    // Only the order of the indices is checked here. A negative fromIndex or a toIndex past size
    // makes arraycopy throw instead. For example, size 5 with range [1,3) moves elements 3 and 4
    // down to 1 and 2, leaving size 3.
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }
    System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  // 将此列表中指定位置的元素替换为指定元素
  @Override
  public final Object set(int index, Object object) {
    double element = (Double) object;
    ensureMutable();
    ensureIndexValid(index);
    double oldValue = elements[index];
    // Replacing a value is not a structural change, so modCount stays the same.
    elements[index] = element;
    return oldValue;
  }

  // 列表大小
  @Override
  public final int size() {
    return size;
  }

  // 在列表末尾追加元素
  public final void addDouble(double value) {
    ensureMutable();
    if (size == elements.length) {
      // For example, size 0 grows to 1 slot and size 10 grows to 16.
      double[] newArray = new double[size * 3 / 2 + 1];
      System.arraycopy(elements, 0, newArray, 0, size);
      elements = newArray;
    }
    elements[size++] = value;
    modCount++;
  }

  public final String makeOutOfBoundsMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }

  public final void ensureIndexValid(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DoubleArrayList)) {
      return super.equals(o);
    }
    DoubleArrayList other = (DoubleArrayList) o;
    if (size != other.size) {
      return false;
    }
    final double[] arr = other.elements;
    for (int i = 0; i < size; i++) {
      // Comparing bits makes NaN equal to NaN but 0.0 unequal to -0.0.
      if (Double.doubleToLongBits(elements[i]) != Double.doubleToLongBits(arr[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      long bits = Double.doubleToLongBits(elements[i]);
      byte[] emptyBytes = Internal.EMPTY_BYTES;
      // Folds each element's bits like Double.hashCode and combines them with the List hashCode
      // rule of 31. An empty list hashes to 1.
      result = (31 * result) + ((int) (bits ^ (bits >>> 32)));
    }
    return result;
  }
}

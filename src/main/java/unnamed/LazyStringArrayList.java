/*
 * Holds elements that are String, ByteString or byte[] in one backing List and turns them into
 * String when they are read. get decodes UTF-8 and writes the String back into the slot only when
 * the bytes decode cleanly, so later reads skip decoding. remove and set return the decoded old
 * value. Mutators call ensureMutable first, and those that change structure bump modCount. EMPTY
 * is a frozen instance over Collections.emptyList().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList
  implements RandomAccess, ReadOnlyList {

  /**
   * A shared frozen empty instance, so any mutator fails ensureMutable on it.
   */
  public static final LazyStringArrayList EMPTY = new LazyStringArrayList(false);

  public final List<Object> list;

  public LazyStringArrayList() {
    this(10);
  }

  /**
   * arg is the initial capacity of the backing ArrayList.
   */
  public LazyStringArrayList(int arg) {
    super(true);
    list = new ArrayList<>(arg);
  }

  /**
   * Uses the given list as the backing store without copying it.
   */
  public LazyStringArrayList(ArrayList list) {
    super(true);
    this.list = list;
  }

  // 用于成员变量EMPTY
  public LazyStringArrayList(boolean g) {
    super(false);
    this.list = Collections.emptyList();
  }

  @Override
  public final Object getElement(int index) {
    return list.get(index);
  }

  @Override
  public final ReadOnlyList mutableCopy() {
    // A modifiable list is wrapped in an UnmodifiableLazyStringList, while a frozen one is
    // returned as is.
    if (isModifiable()) {
      return new UnmodifiableLazyStringList(this);
    }
    return this;
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int capacity) {
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    // The new list shares the same element objects, still undecoded.
    ArrayList newList = new ArrayList<>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  // 删除索引处的元素
  @Override
  public final Object remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    return asUtf8String(o);
  }

  // 将索引处的元素替换为指定元素
  @Override
  public final Object set(int index, Object element) {
    String s = (String) element;
    ensureMutable();
    // set does not bump modCount, because the size stays the same.
    return asUtf8String(list.set(index, s));
  }

  @Override
  public final void add(int index, Object element) {
    String s = (String) element;
    ensureMutable();
    list.add(index, s);
    modCount++;
  }

  // 将c集合添加到此列表中
  @Override
  public final boolean addAll(Collection c) {
    return addAll(size(), c);
  }

  // 将c集合添加到此列表中
  @Override
  public final boolean addAll(int index, Collection c) {
    ensureMutable();
    if (c instanceof ReadOnlyList) {
      // A ReadOnlyList is replaced by its toList view, so its raw elements are added without being
      // decoded.
      c = ((ReadOnlyList) c).toList();
    }
    boolean ret = list.addAll(index, c);
    modCount++;
    return ret;
  }

  @Override
  public final String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      String s = bs.decodeString(Internal.UTF_8);
      // Only a cacheable ByteString has its slot overwritten with the decoded String.
      if (bs.isCacheable()) { // 只有UTF-8字符串才允许缓存结果字符串
        list.set(index, s);
      }
      return s;
    } else {
      // Any element that is neither a String nor a ByteString is cast to byte[], so another type
      // throws ClassCastException.
      byte[] ba = (byte[]) o;
      String s = Internal.decodeUtf8(ba);
      // Bytes that are not valid UTF-8 are left in place and decoded again on every read.
      if (Utf8.isValidUtf8(ba)) {
        list.set(index, s);
      }
      return s;
    }
  }

  // 从列表中删除所有元素
  @Override
  public final void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  // 列表大小
  @Override
  public final int size() {
    return list.size();
  }

  // 返回结果不可修改
  @Override
  public final List toList() {
    return Collections.unmodifiableList(list);
  }

  // 将元素转换为字符串
  public static String asUtf8String(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      return bs.decodeString(Internal.UTF_8);
    } else {
      byte[] ba = (byte[]) o;
      return Internal.decodeUtf8(ba);
    }
  }
}

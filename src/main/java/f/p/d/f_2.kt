/*
 * Copies a collection's elements into an array without trusting its reported size. The size only
 * sets the first allocation; the loop follows the iterator, grows the array by half when more
 * elements arrive, and trims it when fewer do. The first overload always builds a new Object
 * array. The second overload fills the caller's array when it is large enough. Otherwise it
 * allocates an array with the same component type.
 */
package f.p.d

// shared result for empty collections
private val EMPTY = arrayOfNulls<Any>(0)

public fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val iterator = collection.iterator()
    // The size can disagree with the iterator, so an iterator that is already exhausted also
    // yields the shared empty array.
    if (!iterator.hasNext()) return EMPTY
    var result: Array<Any?> = arrayOfNulls(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (iterator.hasNext()) {
            if (index >= result.size) {
                // grow by half, capped at the largest array size
                var newSize = (index * 3 + 1) ushr 1
                // Growth example: at index 10 the new size is (31) ushr 1 = 15. If growth cannot
                // go past index, the size is pinned at 2147483645. An array already that large
                // throws OutOfMemoryError.
                if (newSize <= index) {
                    if (index >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            }
        } else {
            // If the iterator ends exactly at the array's length, the array is returned untrimmed.
            // For example, a size of 5 with only 3 elements returns a copy of length 3.
            if (index >= result.size) {
                return result
            }
            return result.copyOf(index)
        }
    }
}

public fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target fails at once, before the collection is read.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // With nothing to copy, a null in slot 0 marks that no elements were written, and the
        // caller's array comes back.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    // Reflection keeps the caller's component type, so a String array argument yields a String
    // array result.
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (iterator.hasNext()) {
            if (index >= result.size) {
                // grow by half, capped at the largest array size
                var newSize = (index * 3 + 1) ushr 1
                if (newSize <= index) {
                    if (index >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            }
        } else {
            if (index >= result.size) {
                return result
            }
            // A grown or newly allocated array is trimmed to the element count, while the caller's
            // own array is returned at its full length.
            if (result !== array) {
                return result.copyOf(index)
            }
            else {
                // mark the end of the copied elements in the caller's array
                array[index] = null
                return array
            }
        }
    }
}

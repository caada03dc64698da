/*
 * Copies a collection into an Object array, treating size only as a first guess. The iterator
 * decides the real count, so the array grows when more elements turn up and is trimmed or
 * null-terminated when fewer do.
 */
package kotlin.jvm.internal

object e {
    @JvmField
    val a:Array<Any?> = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun a(collection:Collection<*>):Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // Empty collections all receive this one shared zero-length array.
            return a
        }
        val iter = collection.iterator()
        if(!iter.hasNext()) {
            return a
        }
        var index = 0
        var jvmResult = arrayOfNulls<Any?>(size)
        while(true) {
            jvmResult[index++] = iter.next()
            if(index >= jvmResult.size) {
                if(!iter.hasNext()) {
                    break
                }
                // Growth is about 1.5 times: index 4 gives (4 * 3 + 1) ushr 1 = 6, because ushr
                // binds looser than the arithmetic. If the result does not exceed index, the size
                // jumps to the cap, and an index already at the cap throws OutOfMemoryError.
                val newSize = index * 3 + 1 ushr 1
                val grown = if(newSize > index) newSize else {
                    if(index >= 0x7FFFFFFD) throw OutOfMemoryError()
                    0x7FFFFFFD
                }
                jvmResult = jvmResult.copyOf(grown)
            }
            else if(!iter.hasNext()) {
                jvmResult = jvmResult.copyOf(index)
                return jvmResult
            }
        }
        return jvmResult
    }

    @JvmStatic
    fun b(collection:Collection<*>, arr:Array<Any?>):Array<Any?> {
        val size = collection.size
        var index = 0
        if(size == 0) {
            // An empty collection returns arr itself, with its first slot set to null when it has
            // one.
            var jvmResult = arr
            if(jvmResult.size > 0) {
                jvmResult[0] = null
            }
            return jvmResult
        }
        val iter = collection.iterator()
        if(!iter.hasNext()) {
            var jvmResult:Array<Any?> = arr
            if(jvmResult.size > 0) {
                jvmResult[0] = null
            }
            return jvmResult
        }
        // arr is reused when it is large enough; otherwise a new array of arr's component type is
        // made.
        var jvmResult = if(size <= arr.size) arr else java.lang.reflect.Array.newInstance(arr.javaClass.componentType, size) as Array<Any?>
        while(true) {
            jvmResult[index++] = iter.next()
            if(index >= jvmResult.size) {
                if(!iter.hasNext()) {
                    break
                }
                val newSize = index * 3 + 1 ushr 1
                val grown = if(newSize > index) newSize else {
                    if(index >= 0x7FFFFFFD) throw OutOfMemoryError()
                    0x7FFFFFFD
                }
                jvmResult = jvmResult.copyOf(grown)
            }
            else if(!iter.hasNext()) {
                // When filling arr, the slot after the last element is set to null; an array made
                // here is trimmed to the count instead.
                if(jvmResult == arr) {
                    jvmResult[index] = null
                }
                else {
                    jvmResult = jvmResult.copyOf(index)
                }
                return jvmResult
            }
        }
        return jvmResult
    }
}

/*
 * Hands out values from an ordered list by requested type: a cursor walks the list so that lookups
 * in sequence take each position in turn, and a mismatch at the cursor falls back to the first
 * value of that type anywhere.
 */
package alterix

import kotlin.reflect.KClass

open class DefinitionParameters(val values: List<Any?> = ArrayList()) {
    var index = 0
    val strictMatch: Boolean? = null
    /**
     * Returns values[index] if it is an instance of clazz, else null. On a hit, index advances
     * unless it is already at the last position, so it never leaves range.
     */
    fun firstMatching(clazz: KClass<*>): Any? {
        val listRef=values
        val indexRef=index
        val firstElement=listRef.get(indexRef)
        val firstMatching=clazz.isInstance(firstElement)
        val nextElement = if (firstMatching) firstElement else null
        val nextFirstElement=nextElement.takeUnless {
            return@takeUnless it ==null
        }
        val nextFirstElement2=nextFirstElement.apply {
            if ((nextFirstElement!=null)&&( indexRef< listRef.lastIndex)) {
                index+=1
            }
        }
        return nextFirstElement2
    }
    open fun getByType(clazz: KClass<*>): Any? {
        val listRef=values
        if (listRef.isEmpty()){
            return null
        }
        if (strictMatch!=null){
            if (strictMatch){
                return firstMatching(clazz)
            }
            return listRef.firstOrNull{
                val matchingElement1=clazz.isInstance(it)
                return@firstOrNull matchingElement1
            }
        }
        // Example: with values [1, "a"], asking for Int gives 1 and moves index to 1, asking for
        // String gives "a", then asking for Int finds "a" at index and falls back to 1.
        val matchingElement=firstMatching(clazz)
        val nextMatchingElement=matchingElement.takeUnless {
            return@takeUnless it ==null
        }
        if (nextMatchingElement!=null){
            return nextMatchingElement
        }
        return listRef.firstOrNull{
            val matchingElement1=clazz.isInstance(it)
            return@firstOrNull matchingElement1
        }
    }
    final override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}

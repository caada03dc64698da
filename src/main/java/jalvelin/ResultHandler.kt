/*
 * Adapts a callback by type: type 0 passes it an Int, type 1 a String, and any other type a
 * Throwable to be mapped.
 */
package jalvelin

class ResultHandler(val type:Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when(type){
            0->{
                callback((input as Number).toInt())
                Unit
            }
            1->{
                callback(input as String)
                Unit
            }
            else->{
                // The mapped Throwable is kept only if its message equals the error's message or
                // the error's toString. A mismatch, or any exception, gives null.
                val error=input as Throwable
                runCatching {
                    val mapped= callback(error) as Throwable
                    if (error.message==mapped.message || mapped.message==error.toString()){
                        mapped
                    }
                    else{
                        null
                    }
                }.getOrNull()
            }
        }
    }
}

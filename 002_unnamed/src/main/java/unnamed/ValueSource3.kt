/*
 * Returns the first capture group of ValuePattern's first match in the loaded value, or null when
 * there is no value or no match.
 */
package unnamed

interface ValueSource3{
    suspend fun loadValue(): String? = null;
    suspend fun loadFallbackValue(): String?;

    suspend fun resolveValue(): String?{
        return loadValue()?.let{ text ->
            ValuePattern.regex.find(text)?.groupValues?.get(1)
        }
    }
}

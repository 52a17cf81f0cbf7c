package util

/**
 * The list helpers that the view models and fragments call on their row lists, each under the
 * names its callers use; the argument order is theirs (item or index first, then the list). It
 * also holds the sign-in SDK's signing key.
 */
object ListUtils {

    /**
     * The key and key id that the sign-in SDK signs its requests with. No key is held, so both are
     * empty and DeviceInfo.signRequest signs nothing.
     */
    @JvmField
    val signingKey = ""

    @JvmField
    val keyId = ""

    /** The index of the first element that matches, or -1. */
    @JvmStatic
    fun <T> findIndex(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirst(predicate)

    /** The index of the first element that matches, or -1. */
    @JvmStatic
    fun <T> findIndexOrDefault(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirst(predicate)

    @JvmStatic
    fun <T> removeAt(index: Int, list: MutableList<T>) {
        list.removeAt(index)
    }

    @JvmStatic
    fun <T> removeFrom(index: Int, list: MutableList<T>) {
        list.removeAt(index)
    }

    @JvmStatic
    fun <T> removeItemAt(index: Int, list: MutableList<T>) {
        list.removeAt(index)
    }

    @JvmStatic
    fun <T> insertAll(list: MutableList<T>, index: Int, items: Collection<T>) {
        list.addAll(index, items)
    }

    @JvmStatic
    fun <T> addAllAt(list: MutableList<T>, index: Int, items: Collection<T>) {
        list.addAll(index, items)
    }

    @JvmStatic
    fun <T> addAllItems(list: MutableList<T>, items: Collection<T>) {
        list.addAll(items)
    }

    @JvmStatic
    fun <T> add(item: T, list: MutableList<T>) {
        list.add(item)
    }

    @JvmStatic
    fun <T> addTo(item: T, list: MutableList<T>) {
        list.add(item)
    }

    @JvmStatic
    fun <T> addItem(item: T, list: MutableList<T>) {
        list.add(item)
    }

    @JvmStatic
    fun size(list: List<*>): Int = list.size

    @JvmStatic
    fun sizeOf(list: List<*>): Int = list.size
}

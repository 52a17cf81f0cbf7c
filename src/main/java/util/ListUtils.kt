/*
 * One object whose @JvmStatic functions let Java callers make plain static calls. Most are thin
 * wrappers over Kotlin list functions, several under more than one name. openDetail sends a
 * content record by its type either to an activity or to a navigation destination.
 */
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

    /**
     * Removes the element and shifts later ones down one place. An index outside 0 until size
     * throws IndexOutOfBoundsException. removeFrom and removeItemAt do the same.
     */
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

    /**
     * Inserts the items in iteration order, with the first landing at index. An index equal to
     * size appends them. addAllAt is identical.
     */
    @JvmStatic
    fun <T> insertAll(list: MutableList<T>, index: Int, items: Collection<T>) {
        list.addAll(index, items)
    }

    @JvmStatic
    fun <T> addAllAt(list: MutableList<T>, index: Int, items: Collection<T>) {
        list.addAll(index, items)
    }

    /**
     * Appends at the end, in the collection's iteration order.
     */
    @JvmStatic
    fun <T> addAllItems(list: MutableList<T>, items: Collection<T>) {
        list.addAll(items)
    }

    /**
     * The item comes before the list; add, addTo and addItem all append it at the end.
     */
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

    /**
     * size and sizeOf both return list.size unchanged.
     */
    @JvmStatic
    fun size(list: List<*>): Int = list.size

    @JvmStatic
    fun sizeOf(list: List<*>): Int = list.size

    /**
     * Opens a content record from a list: a video in the video screen (through the fragment's
     * result launcher when one is given), any other record in the story pager. The screens call it
     * under each of the names below.
     */
    @JvmStatic
    fun openDetail(
        fragment: androidx.fragment.app.Fragment,
        record: indiatimes.android.model.pojo.network.ContentVideoRecords,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) {
        val id = record.contentId
        // The record counts as a video when its type text contains "video" in any case, for
        // example "Video" or "short_video". A null type or null type text means it is not a video.
        val isVideo = record.contentType?.contentType?.contains("video", ignoreCase = true) == true
        if (isVideo) {
            // The activity is named by a class string, so renaming that class is not caught at
            // compile time. The id goes under KEY_INTENT_CONTENT_ID.
            val intent = android.content.Intent()
                .setClassName(fragment.requireContext(), "indiatimes.android.view.activity.ContentVideoActivity")
                .putExtra("KEY_INTENT_CONTENT_ID", id)
            // With a launcher, the result goes back to whoever registered it; without one, the
            // activity starts and returns no result.
            if (launcher != null) launcher.launch(intent) else fragment.startActivity(intent)
        } else {
            // Other records go through the fragment's nav controller, using the global action to
            // the pager with the same id. findNavController throws if the fragment is not inside a
            // NavHostFragment.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                .navigate(navigation.args.ActionGlobalContentDetailPagerFragment(id))
        }
    }

    /**
     * openVideoRecord, openStory, openContentDetail, openContent and openRecord all forward
     * unchanged to openDetail, so each chooses by content type, not by its name.
     */
    @JvmStatic
    fun openVideoRecord(
        fragment: androidx.fragment.app.Fragment,
        record: indiatimes.android.model.pojo.network.ContentVideoRecords,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) = openDetail(fragment, record, launcher)

    @JvmStatic
    fun openStory(
        fragment: androidx.fragment.app.Fragment,
        record: indiatimes.android.model.pojo.network.ContentVideoRecords,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) = openDetail(fragment, record, launcher)

    @JvmStatic
    fun openContentDetail(
        fragment: androidx.fragment.app.Fragment,
        record: indiatimes.android.model.pojo.network.ContentVideoRecords,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) = openDetail(fragment, record, launcher)

    @JvmStatic
    fun openContent(
        fragment: androidx.fragment.app.Fragment,
        record: indiatimes.android.model.pojo.network.ContentVideoRecords,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) = openDetail(fragment, record, launcher)

    @JvmStatic
    fun openRecord(
        fragment: androidx.fragment.app.Fragment,
        record: indiatimes.android.model.pojo.network.ContentVideoRecords,
        launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?
    ) = openDetail(fragment, record, launcher)
}

package adapter

/**
 * A change to a list, posted through LiveData for its adapter to apply: addCount rows inserted at
 * addStart, removeCount rows removed at removeStart, the row at changedPosition redrawn. -1 means
 * none; with every value -1 (the form without arguments) the whole list is redrawn.
 */
class ItemRangeChange @JvmOverloads constructor(
    val addStart: Int = -1,
    val removeStart: Int = -1,
    val addCount: Int = -1,
    val removeCount: Int = -1,
    val changedPosition: Int = -1
) {
    /**
     * The form that carries its defaults as a mask: each set bit (1, 2, 4, 8) puts -1 in place of
     * the first, second, third or fourth value; this form has no changed position, and its last
     * argument is unused. (0, 0, 0, 0, 31, 0) is the same as the form without arguments.
     */
    constructor(addStart: Int, removeStart: Int, addCount: Int, removeCount: Int, defaults: Int, unused: Int) : this(
        if (defaults and 1 != 0) -1 else addStart,
        if (defaults and 2 != 0) -1 else removeStart,
        if (defaults and 4 != 0) -1 else addCount,
        if (defaults and 8 != 0) -1 else removeCount
    )
}

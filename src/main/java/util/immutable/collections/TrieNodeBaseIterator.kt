package util.immutable.collections

import java.util.NoSuchElementException

// Walks the trie depth first; a holds one level iterator per depth, c is the
// depth of the level currently yielding entries and d tells whether any are left.
public abstract class TrieNodeBaseIterator<K, V, T>(
    node: TrieNode<K, V>,
    val a: Array<t<K, V, T>>
) : Iterator<T> {
    var d = true
    var c = 0

    init {
        a[0].a = node.d
        // Each entry takes two buffer slots, one for the key and one for the value. So a bitmap
        // with 3 bits set gives leaf slots 0 to 5, and sub-nodes follow.
        a[0].c = 2 * Integer.bitCount(node.a)
        a[0].d = 0
        c = 0
        b()
    }

    // moves to the next level that still has entries, or ends the iteration
    fun b() {
        val i = c
        // The current level still has entries, so nothing needs to move.
        if (a[i].d < a[i].c) return
        for (j in i downTo 0) {
            var k = d(j)
            // The sub-node at this slot yielded nothing, so step past it and look again at this
            // depth.
            if (k == -1 && a[j].d < a[j].a.size) {
                a[j].d++
                k = d(j)
            }
            if (k != -1) {
                c = k
                return
            }
            if (j > 0) {
                // step the parent past this exhausted sub-node
                a[j - 1].d++
            }
            // we're at the end of this sub-tree, clear it
            a[j].a = TrieNode.e.d
            a[j].c = 0
            a[j].d = 0
        }
        d = false
    }

    // returns the depth of the next level with an entry at or below depth i, or -1
    fun d(i: Int): Int = when {
        a[i].d < a[i].c ->
            // has leaf slot
            i
        a[i].d < a[i].a.size -> {
            // has subnode
            a[i + 1].let {
                val subNode = a[i].a[a[i].d] as TrieNode<K, V>
                // Writing a[7] here means the array must hold at least eight level iterators.
                if (i == 6) {
                    // deepest level, the whole buffer holds entries
                    it.a = subNode.d
                    it.c = subNode.d.size
                } else {
                    //  move to subnode
                    it.a = subNode.d
                    it.c = 2 * Integer.bitCount(subNode.a)
                }
                it.d = 0
            }
            d(i + 1)
        }
        else ->
            // non available
            -1
    }

    override fun next(): T {
        if (!d) throw NoSuchElementException()
        // b runs right after each element is taken, so hasNext is exact before the next call.
        return a[c].next()
            .also {
                b()
            }
    }

    final override fun hasNext(): Boolean = d
}

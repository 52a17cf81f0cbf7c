/*
 * Mutable builder over a persistent hash trie. Edits replace the root d through node calls that
 * receive the builder, and b() turns the current root into an immutable PersistentHashMap. d(Int)
 * sets the size g and always bumps the modification count f.
 */
package util.immutable.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership

class PersistentHashMapBuilder<K, V>(map: PersistentHashMap<K, V>) : AbstractMutableMap<K, V>() {

    // map returned by the last build
    var a: PersistentHashMap<K, V> = map
    var c: MutabilityOwnership = MutabilityOwnership()
    // current root node
    var d: TrieNode<K, V> = map.a
    // value replaced or removed by the last put or remove
    var e: V? = null
    override val size: Int get() = g
    // modification count
    var f: Int = 0
    // current size
    var g: Int = map.c
    override val keys: MutableSet<K> get() = i_2(this)
    override val values: MutableCollection<V> get() = k_2(this)
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = n0.g(this)

    // sets the size and counts the modification
    fun d(g1: Int) {
        g = g1
        f++
    }

    /**
     * Returns the last built map when the root is unchanged by identity. Otherwise a fresh
     * MutabilityOwnership keeps later edits from changing nodes now shared with the new map.
     */
    fun b(): PersistentHashMap<K, V> {
        val persistentMap = when {
            d === a.a -> a
            else -> {
                c = MutabilityOwnership()
                PersistentHashMap(d, g)
            }
        }
        this.a = persistentMap
        return persistentMap
    }

    override fun clear() {
        d = TrieNode.e as TrieNode<K, V>
        d(0)
    }

    override fun put(key: K, value: V): V? {
        // Reset here so put returns null unless the node call records a replaced value during this
        // call.
        e = null
        d = d.l(key.hashCode(), key, value, 0, this)
        return e
    }

    override fun putAll(from: Map<out K, V>) {
        val fromPersistentHashMap = when (from) {
            is PersistentHashMap<*, *> -> from
            is PersistentHashMapBuilder<*, *> -> from.b()
            else -> null
        }
        if (fromPersistentHashMap != null) {
            val operationsCounter = p0.a_2(0)
            val oldSize = g
            d = d.m(fromPersistentHashMap.a as TrieNode<K, V>, 0, operationsCounter, this)
            // The count left in operationsCounter.a is taken off the summed sizes, for example 5 +
            // 3 - 2 = 6. d(newSize) runs only on a real change, so f is not bumped otherwise.
            val newSize = oldSize + fromPersistentHashMap.c - operationsCounter.a
            if (oldSize != newSize) d(newSize)
        } else {
            super.putAll(from)
        }
    }

    override fun remove(key: K): V? {
        e = null
        // A null root from the node call is replaced with the shared empty node TrieNode.e.
        d = d.n(key.hashCode(), key, 0, this) ?: TrieNode.e as TrieNode<K, V>
        return e
    }

    override fun remove(key: K, value: V): Boolean {
        val oldSize = g
        d = d.o(key.hashCode(), key, value, 0, this) ?: TrieNode.e as TrieNode<K, V>
        // Success is judged only by whether g changed during the node call.
        return oldSize != g
    }

    override fun containsKey(key: K): Boolean {
        return d.d(key.hashCode(), 0, key)
    }

    override fun get(key: K): V? = d.g(key.hashCode(), 0, key)
}

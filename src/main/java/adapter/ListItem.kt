/*
 * Wraps a row's SectionType and its object; every alias getter returns the same two values, so
 * callers reading any name see the same row.
 */
package adapter

import section.SectionType

/**
 * One row of a RecyclerView list: the section type, whose ordinal is the row's view type, and the
 * object the row shows (a record, a wrapper, a loading marker or null). The callers read the
 * object as data, item, payload, value or content and the type as type or sectionType.
 */
class ListItem(@JvmField val type: SectionType, item: Any?) {
    @JvmField
    val data: Any? = item

    val item: Any?
        get() = data

    val payload: Any?
        get() = data

    val value: Any?
        get() = data

    val content: Any?
        get() = data

    val sectionType: SectionType
        get() = type

    fun getType(): SectionType = type

    fun getData(): Any? = data
}

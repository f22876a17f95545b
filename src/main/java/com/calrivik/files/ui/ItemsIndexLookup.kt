package com.calrivik.files.ui

// Content type of a list item: the item is looked up, no type is reported.
class ItemsIndexLookup(
    val items: List<Any?>,
    val kind: Byte
) : Function1<Int, Any?> {
    /**
     * Every kind does the same lookup. An index outside items still throws
     * IndexOutOfBoundsException even though the result is discarded.
     */
    override fun invoke(p1: Int): Any? {
        when (kind) {
            0.toByte() -> {
                items.get(p1)
            }
            1.toByte() -> {
                items.get(p1)
            }
            2.toByte() -> {
                items.get(p1)
            }
            else -> {
                items.get(p1)
            }
        }
        return null
    }
}

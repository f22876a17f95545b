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
    override fun invoke(index: Int): Any? {
        when (kind) {
            0.toByte() -> {
                items.get(index)
            }
            1.toByte() -> {
                items.get(index)
            }
            2.toByte() -> {
                items.get(index)
            }
            else -> {
                items.get(index)
            }
        }
        return null
    }
}

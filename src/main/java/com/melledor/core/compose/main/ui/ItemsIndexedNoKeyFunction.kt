package com.melledor.core.compose.main.ui

public class ItemsIndexedNoKeyFunction(private val items: List<Any?>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // No content type per item; the lookup still checks the index
        items[index]
        // Every valid index yields null, so all items share one value.
        return null    }
}

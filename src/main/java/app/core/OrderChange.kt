package app.core

/** A move of an item within a list: its old and new position and the list in its new order. */
class OrderChange(val fromPosition: Int, val toPosition: Int, val items: List<*>)

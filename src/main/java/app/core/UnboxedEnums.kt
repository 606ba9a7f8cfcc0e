package app.core

/** An optional enum stored as an int (0 for none, else its ordinal plus one), as Kotlin unboxes a nullable enum. */
object UnboxedEnums {
    /** The ordinal of the enum stored as value; value must not be 0. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}

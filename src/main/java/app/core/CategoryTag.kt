package app.core

/** The kind an item is resolved to when the categories are collected (collectCategoryItems keeps CATEGORY). */
enum class CategoryTag {
    CATEGORY,
}

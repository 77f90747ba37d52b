package app.common

/**
 * A callback with no arguments that yields a T; dialogs keep one per button or event.
 */
typealias ActionCallback<T> = () -> T

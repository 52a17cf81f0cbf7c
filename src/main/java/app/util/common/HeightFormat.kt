package app.util.common

/**
 * A height in dp as the value of an embed's height attribute (web pages measure in dp).
 */
fun Int.toHeight(): String = toString()

/*
 * instance stays null until the start-up load assigns it, so readers must null-check it; it is a
 * plain public var.
 */
package app.util.ui

/**
 * The quotes bundled with the app (assets/quotes_list.json), by category. AppInitializer loads
 * them once at start into instance.
 */
class QuotesCache(
    val health: List<String>,
    val entertainment: List<String>,
    val love: List<String>,
    val travel: List<String>,
    val food: List<String>,
    val beauty: List<String>,
    val defaults: List<String>
) {
    companion object {
        var instance: QuotesCache? = null
    }
}

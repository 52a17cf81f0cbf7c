/*
 * Both properties read private fields of NavigationBarView by reflection, looking the field up by
 * name on every access.
 */
package app.navigation.ui

import com.google.android.material.navigation.NavigationBarView

/**
 * The item listeners a NavigationBarView holds. The bar keeps them in private fields and only its
 * own menu callback reads them; BottomNavItemListener plays that callback, so it reads them here.
 */
internal val NavigationBarView.reselectedListener: NavigationBarView.OnItemReselectedListener?
    get() = barField("reselectedListener") as NavigationBarView.OnItemReselectedListener?

internal val NavigationBarView.selectedListener: NavigationBarView.OnItemSelectedListener?
    get() = barField("selectedListener") as NavigationBarView.OnItemSelectedListener?

private fun NavigationBarView.barField(name: String): Any? {
    // Throws NoSuchFieldException when NavigationBarView declares no field of that name; fields of
    // other classes are not searched.
    val field = NavigationBarView::class.java.getDeclaredField(name)
    field.isAccessible = true
    // Gives null when the listener was never set.
    return field.get(this)
}

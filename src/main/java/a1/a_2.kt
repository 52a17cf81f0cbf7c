/** Facade for Compose's BlendMode.toPorterDuffMode as the onboarding surface calls it (a1.a_2.b). */
@file:JvmName("a_2")

package a1

import android.graphics.PorterDuff

/** The PorterDuff mode Compose uses for a BlendMode value (as int) before API 29. */
fun b(blendMode: Int): PorterDuff.Mode = compat.toPorterDuffMode(blendMode)

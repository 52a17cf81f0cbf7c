/** Facade for Compose's BlendMode.toPorterDuffMode as OnBoardingContent calls it (a1.BlendModes). */
@file:JvmName("BlendModes")

package a1

import android.graphics.PorterDuff

/** The PorterDuff mode Compose uses for a BlendMode value (as int) before API 29. */
fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = compat.toPorterDuffMode(blendMode)

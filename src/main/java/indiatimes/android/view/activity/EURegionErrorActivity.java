/*
 * Sets the activity's whole content to a composable built around EURegionErrorScreen, which is
 * given this activity. renderErrorContent emits the message as a single Text, reading its string
 * from resources each time it runs.
 */
package indiatimes.android.view.activity;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.ixvevel.indiatimes.R;

import material.TextKt;

/**
 * The screen the splash opens when the region check says the app may not be used where the user
 * is: a blue surface (EURegionErrorScreen) holding one centred message. It offers no way on.
 */
public final class EURegionErrorActivity extends ComponentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContent, because the activity has to be initialised
        // before a composition can be attached to it.
        super.onCreate(savedInstanceState);
        // The first argument is the lambda's fixed key, and true asks the runtime to track the
        // lambda across recompositions.
        compose.ContentSetter.setContent(this, ComposableLambdaKt.composableLambdaInstance(-1846330914, true, new EURegionErrorScreen(this)));
    }

    /** The message, white on the screen's blue surface. */
    public final void renderErrorContent(Composer composer, int changed) {
        // 65010: every Text argument is left at its default except the text, color, size and alignment.
        TextKt.Text(getString(R.string.eu_region_error), null, ColorKt.Color(0xFFFFFFFF), TextUnitKt.getSp(18), null, null, null, 0L,
                null, TextAlign.Companion.values().get(2), 0L, 0, false, 0, null, null, composer, 0, 0, 65010);
    }
}

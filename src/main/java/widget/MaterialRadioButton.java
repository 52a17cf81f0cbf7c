/*
 * Radio button that takes its colors from Material attributes. The constructor wraps the context
 * in a theme overlay, applies an XML tint if one is given and records the useMaterialThemeColors
 * flag. A tint list derived from the theme's surface, on-surface and activated colors is applied
 * in two cases: on attach, when the flag is set and no tint is present, or when
 * setUseMaterialThemeColors(true) is called. That list is built once and cached in tintList.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;

import com.ixvevel.indiatimes.R;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;


import com.google.android.material.internal.ThemeEnforcement;

public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * The order must match the colors array. ColorStateList returns the first row whose states all
   * match, and a negated attribute means that state must be absent.
   */
  public static final int[][] STATES =
      new int[][] {
        // Enabled & Checked states
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        // Enabled & Unchecked states
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        // Disabled & Checked states
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        // Disabled & Unchecked states
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
    // getContext() returns the overlay-wrapped context, so attributes resolve against the overlaid
    // theme.
    Context context2 = getContext();
    TypedArray a =
        ThemeEnforcement.obtainStyledAttributes(
            context2,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // The first styleable attribute, read as a color state list, sets the tint directly.
    if (a.hasValue(0)) {
      CompoundButtonCompat.setButtonTintList(this,  MaterialResources.getColorStateList(context2, a, 0));
    }

    useMaterialThemeColors = a.getBoolean(1, false);

    // The TypedArray must be recycled after use; no reads follow this call.
    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // A tint that is already set, for example from XML, wins over the theme colors.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once; later theme changes are not picked up because tintList is never reset.
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      // layer composites the second color over colorSurface at the given alpha. Checked uses
      // colorControlActivated fully opaque, unchecked uses colorOnSurface at 0.54, and both
      // disabled rows use colorOnSurface at 0.38.
      int[] colors =
          new int[] {
            MaterialColors.layer(colorSurface, colorControlActivated, 1f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.54f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
            MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)
          };

      tintList = new ColorStateList(STATES, colors);
    }
    return tintList;
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false sets the tint to null, which removes any tint, including one from XML.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}

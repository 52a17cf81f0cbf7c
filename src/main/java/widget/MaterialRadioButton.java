package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import colors.ThemeColors;

import com.ixvevel.indiatimes.R;

import compat.ButtonTintCompat;

import overlay.ThemeOverlayWrapper;

import resources.ColorResources;

import styleables.Styleables;

import theme.ThemeAttrs;

public final class MaterialRadioButton extends AppCompatRadioButton {
  /**
   * Rows pair by index with the colors array built in getMaterialThemeColorsTintList; a
   * ColorStateList picks the first row whose states match, so order matters.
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
    // The context is wrapped before reaching the superclass, so attributes below are read from
    // getContext() rather than the raw context argument.
    super(ThemeOverlayWrapper.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
    Context context2 = getContext();
    TypedArray a =
        ThemeAttrs.obtainStyledAttributes(
            context2,
            attrs,
            Styleables.MATERIAL_RADIO_BUTTON,
            R.attr.radioButtonStyle,
            R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

    // Index 0 is an optional tint; when absent the button keeps whatever tint its style supplies.
    if (a.hasValue(0)) {
      ButtonTintCompat.Impl.setButtonTintList(this,  ColorResources.getColorStateList(context2, a, 0));
    }

    useMaterialThemeColors = a.getBoolean(1, false);

    a.recycle();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // An explicit tint set earlier wins; theme colors are applied only when no tint list is
    // present.
    if (useMaterialThemeColors && ButtonTintCompat.Impl.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Built once and cached in tintList, so later theme changes are not picked up until tintList is
   * cleared.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int colorControlActivated = ThemeColors.resolve(R.attr.colorControlActivated, this);
      int colorOnSurface = ThemeColors.resolve(R.attr.colorOnSurface, this);
      int colorSurface = ThemeColors.resolve(R.attr.colorSurface, this);

      // Order must match STATES: checked at full activated color, unchecked at 0.54 on-surface,
      // both disabled states at 0.38 over surface.
      int[] colors =
          new int[] {
            ThemeColors.layer(1f, colorSurface, colorControlActivated),
            ThemeColors.layer(0.54f, colorSurface, colorOnSurface),
            ThemeColors.layer(0.38f, colorSurface, colorOnSurface),
            ThemeColors.layer(0.38f, colorSurface, colorOnSurface)
          };

      tintList = new ColorStateList(STATES, colors);
    }
    return tintList;
  }

  /**
   * Passing false removes the tint entirely rather than restoring a tint read from attributes.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    ButtonTintCompat.Impl.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}

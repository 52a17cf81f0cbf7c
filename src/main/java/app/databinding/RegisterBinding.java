/*
 * Declares the typed views of a registration layout: three edit texts with three labels, two
 * checkboxes, a logo and a divider. It also holds the RegisterViewModel slot, and a subclass must
 * implement setViewModel. getViewModel hands back that slot as it is, so it is null until a model
 * is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import indiatimes.android.viewModel.login.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText firstEditText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final AppCompatEditText secondEditText;

  @NonNull
  public final AppCompatEditText thirdEditText;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Starts null, and getViewModel returns it unchanged.
   */
  public RegisterViewModel mViewModel;

  public RegisterBinding(Object _bindingComponent, View _root,
      AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, ImageView logoImage,
      View divider, AppCompatEditText firstEditText, TextView firstLabel, TextView secondLabel,
      AppCompatEditText secondEditText, AppCompatEditText thirdEditText, TextView thirdLabel) {
    // Six local observable fields are reserved for observed data. The views are stored exactly as
    // the caller passes them.
    super(_bindingComponent, _root, 6);
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.logoImage = logoImage;
    this.divider = divider;
    this.firstEditText = firstEditText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.thirdLabel = thirdLabel;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    /** The view model last set, read back by the screen (binding.viewModel). */
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }
}

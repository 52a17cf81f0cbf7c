/*
 * Drag handler that lets the video screen's root layout be pulled downward and dismissed. onMove
 * shifts the root by each vertical delta and fades it out in proportion to the distance moved.
 * onRelease then either springs the root back or finishes the activity, depending on how far down
 * it sits. Every read of the activity's binding throws UninitializedPropertyAccessException when
 * the binding is null.
 */
package app.content;

import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.view.widgetsHelper.customImageView.MoveableFrameLayout;

import databinding.ContentVideoBinding;

public final class VideoDragListener implements MoveableFrameLayout.MovementListener {

    public final ContentVideoActivity activity;

    public VideoDragListener(ContentVideoActivity act) {
        this.activity = act;
    }

    @Override
    public final void onMove(int deltaY) {
        ContentVideoBinding binding = this.activity.binding;
        if (binding != null) {
            MoveableFrameLayout root = (MoveableFrameLayout) binding.root;
            // A move that would leave the root's Y at 0 or less is ignored, so the view cannot be
            // dragged above the top.
            if (!(root.getY() + (float) deltaY > 0.0F)) {
                return;
            }

            binding = this.activity.binding;
            if (binding != null) {
                MoveableFrameLayout target = (MoveableFrameLayout) binding.root;
                MoveableFrameLayout source = (MoveableFrameLayout) binding.root;

                // target and source are the same view, so this adds deltaY to its current
                // translation.
                target.setTranslationY(source.getTranslationY() + (float) deltaY);
                binding = this.activity.binding;
                if (binding != null) {
                    target = (MoveableFrameLayout) binding.root;
                    // Alpha is (screenHeight - translationY) / screenHeight; on a 2000 px screen
                    // with translationY 500 it is 0.75, and it reaches 0 after a full screen's
                    // drag.
                    float screenHeight = (float) app.util.ui.CommonUtilsKt.getScreenHeight();
                    binding = this.activity.binding;
                    if (binding != null) {
                        // fades out as the view is dragged down
                        target.setAlpha((screenHeight - ((MoveableFrameLayout) binding.root).getTranslationY()) / (float) app.util.ui.CommonUtilsKt.getScreenHeight());
                        return;
                    }
                }
            }
        }

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onRelease() {
        ContentVideoBinding binding = this.activity.binding;
        if (binding != null) {
            // The limit is a third of the screen height in integer math; on a 2000 px screen it is
            // 666, so a root at Y 700 finishes the activity and one at Y 600 springs back.
            if (((MoveableFrameLayout) binding.root).getY() < (float) (app.util.ui.CommonUtilsKt.getScreenHeight() / 3)) {
                binding = this.activity.binding;
                // The ViewPropertyAnimator starts on its own, so the translation eases back to 0
                // over 80 ms while the alpha below resets at once.
                if (binding != null) {
                    ((MoveableFrameLayout) binding.root).animate().translationY(0.0F).setDuration(80L);
                    binding = this.activity.binding;
                    if (binding != null) {
                        ((MoveableFrameLayout) binding.root).setAlpha(1.0F);
                        return;
                    }
                }

                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                this.activity.finish();
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Nothing happens when movement ends or a touch is handled; onRelease alone decides the
     * outcome.
     */
    @Override
    public final void onMoveFinished() {
    }

    @Override
    public final void onTouchHandled() {
    }
}

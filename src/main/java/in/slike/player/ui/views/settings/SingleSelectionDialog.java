/*
 * Wraps AlertDialog.Builder to show a titled single-choice list with OK and CANCEL buttons, set up
 * through the nested builder. Tapping an item only records its index. OK passes the last recorded
 * index to the OnClickInterface, and CANCEL closes the dialog without calling it.
 */
package in.slike.player.ui.views.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SingleSelectionDialog {

    private final Context context;
    /**
     * A one-element array that the anonymous listeners can update. It starts at the builder's
     * preselected index and keeps later taps across build calls, so a second build on the same
     * instance preselects the last tapped item.
     */
    private final int[] selectedId = {0};
    private final SingleSelectionDialogBuilder singleSelectionDialogBuilder;

    public SingleSelectionDialog(Context context,
                                 SingleSelectionDialogBuilder singleSelectionDialogBuilder) {
        this.context = context;
        this.singleSelectionDialogBuilder = singleSelectionDialogBuilder;
        selectedId[0] = singleSelectionDialogBuilder.preselectedIndex;
    }

    public AlertDialog build() {
        AlertDialog.Builder modalDialog = new AlertDialog.Builder(context);

        modalDialog.setTitle(singleSelectionDialogBuilder.textTitle)
                .setSingleChoiceItems(singleSelectionDialogBuilder.options,
                        selectedId[0], new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedId[0] = which;
                            }
                        })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        singleSelectionDialogBuilder.onClickInterface.onPositveButtonClick(selectedId[0]);
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        return modalDialog.create();

    }

    /**
     * Holds values that SingleSelectionDialog reads directly. The preselected index is copied in
     * the dialog's constructor, while the title, options and listener are read at each build.
     */
    public static class SingleSelectionDialogBuilder {

        private int preselectedIndex = 0;
        private String textTitle;
        private CharSequence[] options;
        private OnClickInterface onClickInterface;
        private Context context;

        public SingleSelectionDialogBuilder(Context context) {
            this.context = context;
        }

        public void build() {

        }

        public void setOnClickInterface(OnClickInterface onClickInterface) {
            this.onClickInterface = onClickInterface;
        }

        public void setOptions(CharSequence[] options) {
            this.options = options;
        }

        public void setPreSelected(int index) {
            preselectedIndex = index;
        }

        public void setTitleText(String text) {
            this.textTitle = text;
        }
    }

    public interface OnClickInterface {
        void onNegativeButtonClick();
        void onPositveButtonClick(int position);
    }
}

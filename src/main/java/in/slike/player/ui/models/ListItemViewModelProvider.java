/*
 * Creates ListItemViewModel with the URL given to this factory, whatever ViewModel class is
 * requested, since that model needs a constructor argument.
 */
package in.slike.player.ui.models;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ListItemViewModelProvider implements ViewModelProvider.Factory {
    private int mExtra;
    private String url;

    public ListItemViewModelProvider(String url) {
        this.url = url;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ListItemViewModel(url);
    }
}

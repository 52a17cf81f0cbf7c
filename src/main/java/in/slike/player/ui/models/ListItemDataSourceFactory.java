/*
 * Creates a new ListItemDataSource each time the paging library asks for one, giving it the
 * current URL and filters, and posts that source to itemLiveDataSource so observers can follow the
 * newest source's load states. Changes to the URL or filters affect only sources created
 * afterwards.
 */
package in.slike.player.ui.models;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class ListItemDataSourceFactory extends DataSource.Factory {

    private String baseUrl;
    private String filters = "";
    private MutableLiveData<ListItemDataSource> itemLiveDataSource = new MutableLiveData<>();


    public ListItemDataSourceFactory() {
    }

    public ListItemDataSourceFactory(String url) {
        setURL(url);
    }

    @Override
    public DataSource create() {
        ListItemDataSource dataSource = new ListItemDataSource(baseUrl);
        dataSource.setFilters(filters);
        itemLiveDataSource.postValue(dataSource);
        return dataSource;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setURL(String url) {
        baseUrl = url;
    }

    public MutableLiveData<ListItemDataSource> getItemLiveDataSource() {
        return itemLiveDataSource;
    }
}

/*
 * Drives a RecyclerView from a list of params, each pairing a view template with a data object,
 * and hands holder creation and binding to a callback interface. The distinct templates are
 * gathered into a list whose indexes serve as view types: getItemViewType maps a position to an
 * index, and onCreateViewHolder maps that index back to a template. The item count and template
 * list are cached. After the params list changes, one of the notify methods or setAdapterParams
 * must run to refresh both before the RecyclerView reads them.
 */
package com.ixvevel.indiatimes.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.helpers.RecyclerAdapterParams;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.views.recyclerviewholders.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class CustomRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A template's position in this list is its view type. Templates are only appended and never
     * removed here, so each template keeps the same type.
     */
    private List<RecyclerViewManager.RecyclerTemplate> templateList;
    private ArrayList<RecyclerAdapterParams> mAdapterParams;
    private AdapterInterfaces.RecyclerAdapterInterfaces recyclerAdapterInterfaces;
    /**
     * Cached size of mAdapterParams. If the list is changed in place, this stays stale until a
     * notify method or setAdapterParams runs.
     */
    private int itemCount;

    public CustomRecyclerAdapter(ArrayList<RecyclerAdapterParams> mAdapterParams, AdapterInterfaces.RecyclerAdapterInterfaces recyclerAdapterInterfaces) {
        this.mAdapterParams = mAdapterParams;
        this.recyclerAdapterInterfaces = recyclerAdapterInterfaces;
        // Runs while templateList is still null, so the template list starts empty and is filled
        // from the params alone.
        this.templateList = getTemplateList();
        this.itemCount = mAdapterParams.size();
    }

    /** Method to get a list of template from mAdapterParams*/
    private List<RecyclerViewManager.RecyclerTemplate> getTemplateList()
    {
        // Copying the current list keeps earlier templates at their indexes even when no remaining
        // param uses them; for example, templates [A, B] with new params using only B and C give
        // [A, B, C].
        List<RecyclerViewManager.RecyclerTemplate> mTemplateList = templateList == null ? new ArrayList<RecyclerViewManager.RecyclerTemplate>() : new ArrayList<>(templateList);
        RecyclerViewManager.RecyclerTemplate previousTemplate = null;
        for (int index =0; index < mAdapterParams.size(); index++)
        {
            // A template is added only when it is absent from the list, so each appears once, in
            // order of first use, and keeps its index across rebuilds.
            if((previousTemplate == null || mAdapterParams.get(index).getViewTemplate() != previousTemplate) &&
                    !mTemplateList.contains(mAdapterParams.get(index).getViewTemplate()))
            {
                previousTemplate = mAdapterParams.get(index).getViewTemplate();
                mTemplateList.add(mAdapterParams.get(index).getViewTemplate());
            }
        }
        return mTemplateList;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (position< mAdapterParams.size()) {
            // Returns the template's index; for example, params with templates A, B, A give types
            // 0, 1, 0.
            return templateList.indexOf(mAdapterParams.get(position).getViewTemplate());
        }
        return -1;
    }

    public void notifyAdapter(){
        // Refreshes the cached count and templates without telling the RecyclerView, for callers
        // that send the notification themselves.
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
    }

    public void notifyDatahasChanged(){
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
        this.notifyDataSetChanged();
    }

    public void notifyItemHasChanged(int pos){
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
        this.notifyItemChanged(pos);
    }

    public void notifyItemHasInserted(int pos){
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
        this.notifyItemInserted(pos);
    }

    public void notifyItemHasRemoved(int pos){
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
        this.notifyItemRemoved(pos);
    }

    public void notifyItemRangeHasChanged(int start,int count){
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
        this.notifyItemRangeChanged(start,count);
    }

    public void notifyItemRangeHasRemoved(int start,int count){
        itemCount = mAdapterParams.size();
        templateList = getTemplateList();
        this.notifyItemRangeRemoved(start,count);
    }

    /** Method to call bindViewHolder from the custom interface mentioned in constructor*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the params are left unbound, which covers a holder created for type
        // -1.
        if(position != -1 && position< mAdapterParams.size()) {
            recyclerAdapterInterfaces.onBindViewHolder(holder, mAdapterParams.get(position).getViewTemplate(), mAdapterParams.get(position).getObject(), position);
        }
    }

    /** Method to call createViewHolder from the custom interface mentioned in constructor*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //If the view Type is -1 which means a position past the params then show load more view.
        if(viewType == -1) {
            return new EmptyView(LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more, parent, false));
        }
        return recyclerAdapterInterfaces.onCreateViewHolder(parent, templateList.get(viewType));
    }

    /** Method to replace the params and rebuild the template list*/
    public CustomRecyclerAdapter setAdapterParams(ArrayList<RecyclerAdapterParams> mAdapterParams) {
        this.mAdapterParams = mAdapterParams;
        this.templateList = getTemplateList();
        itemCount = mAdapterParams.size();
        return this;
    }
}

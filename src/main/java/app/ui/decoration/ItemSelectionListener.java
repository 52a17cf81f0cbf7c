/*
 * Single-method callback that receives a CommonTitleAndSubHeadWrapper item.
 */
package app.ui.decoration;

import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;

public interface ItemSelectionListener {

    void onItemSelected(CommonTitleAndSubHeadWrapper item);

}

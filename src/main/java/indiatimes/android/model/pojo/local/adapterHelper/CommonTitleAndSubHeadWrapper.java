/*
 * Header-row model that can carry each caption either as text or as an int resource id, plus an
 * untyped payload.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

public final class CommonTitleAndSubHeadWrapper {
    public static final int $stable = 8;
    /**
     * Untyped payload that readers must cast back to whatever type the writer stored. It is null
     * until setAnyObject is called.
     */
    private Object anyObject;
    private String subTitle;
    private int subTitleResId;
    private String title;
    /**
     * Int fields default to 0, so callers get 0 for any id that was never set.
     */
    private int titleResId;
    private String viewAllText;
    private String viewAllUrl;

    public final Object getAnyObject() {
        return this.anyObject;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final int getSubTitleResId() {
        return this.subTitleResId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final void setAnyObject(Object obj) {
        this.anyObject = obj;
    }

    public final void setSubTitleResId(int subTitleResId) {
        this.subTitleResId = subTitleResId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
}

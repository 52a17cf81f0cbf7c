package tabs;

/**
 * One tab of a tab strip: the title it shows (app.store.ResultHandler names the tabs of a
 * TabLayoutMediator from an array of them).
 */
public final class TabInfo {
    public final String title;

    public TabInfo(String title) {
        this.title = title;
    }
}

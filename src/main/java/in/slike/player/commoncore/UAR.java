/*
 * Three states, each holding a fixed digit string that getType returns unchanged.
 */
package in.slike.player.commoncore;

public enum UAR {
    NOT_REQUIRED("1"),
    REQUIRED("2"),
    CLICK_RECEIVED("3");

    private final String type;

    UAR(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}

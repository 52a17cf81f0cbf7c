/*
 * A checked exception that carries only a message.
 */
package app.webview;

public final class PageException extends Exception {

    private static final long serialVersionUID = -7397331487240298819L;

    public PageException(String message) {
        super(message);
    }

}

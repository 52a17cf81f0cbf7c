/*
 * Checked exception that carries an integer error code and, optionally, the object in error. Every
 * constructor sets the code; the message and cause are set only where the constructor takes them.
 */
package in.slike.player.v3core.utils;

public final class SAException extends Exception {
    private static final long serialVersionUID = 7718828512143293560L;
    // The error code associated to this exception
    private final int code;

    // optionally store the object in error
    private Object obj = null;

    /**
     * Has no message or cause, only the code.
     */
    public SAException(int code) {
        super();
        this.code = code;
    }

    /**
     * Copies the message, cause and code of another instance, but leaves obj null.
     */
    public SAException(SAException sae) {
        super(sae.getMessage(), sae.getCause());

        this.code = sae.code;
    }

    public SAException(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }
    /**
     * Only this constructor sets obj.
     */
    public SAException(String detailMessage, int code, Object obj) {
        super(detailMessage);
        this.code = code;
        this.obj = obj;
    }

    public SAException(String detailMessage, Throwable throwable, int code) {
        super(detailMessage, throwable);
        this.code = code;
    }

    public SAException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Serializable holder for a live event's status, made up of an integer status code, an event time
 * and an optional message.
 */
package in.slike.player.v3core.livehandling;

import java.io.Serializable;

public class LiveStatusMDO implements Serializable
{
    private static final long serialVersionUID = 8000928512143233567L;

    /**
     * The message is null until setMsg is called, because the constructor only sets the status and
     * time.
     */
    private String msg;

    private int evtstatus;

    private long evttime;

    /**
     * Both values are stored as given, with no check against the LiveStatus codes.
     */
    public LiveStatusMDO(int evtstatus, long evttime) {
        this.evtstatus = evtstatus;
        this.evttime = evttime;
    }

    public int getEvtstatus() {
        return evtstatus;
    }

    public long getEvttime() {
        return evttime;
    }

    public String getMsg() {
        return msg;
    }

    public void setEvtstatus(int evtstatus) {
        this.evtstatus = evtstatus;
    }

    public void setEvttime(long evttime) {
        this.evttime = evttime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

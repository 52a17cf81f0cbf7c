// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship.push;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** The push settings: tags, quiet time and whether notifications are on. */
public class PushManager {

    private Set<String> tags = new HashSet<String>();
    private boolean quietTimeEnabled;
    private Date[] quietTime;
    private boolean userNotificationsEnabled;

    public Set<String> getTags() {
        return new HashSet<String>(tags);
    }

    public void setTags(Set<String> tags) {
        // Kept in memory only; the SDK also sends the new tags with the channel registration.
        this.tags = new HashSet<String>(tags);
    }

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    public Date[] getQuietTime() {
        return quietTime;
    }

    public void setQuietTimeInterval(Date startTime, Date endTime) {
        quietTime = new Date[] { startTime, endTime };
    }

    public boolean isQuietTimeEnabled() {
        return quietTimeEnabled;
    }

    public void setQuietTimeEnabled(boolean enabled) {
        quietTimeEnabled = enabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }
}

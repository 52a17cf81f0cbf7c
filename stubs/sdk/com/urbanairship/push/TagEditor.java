// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship.push;

import java.util.HashSet;
import java.util.Set;

/** Adds and removes tags, then applies them to the push settings. */
public class TagEditor {

    private final PushManager pushManager;
    private final Set<String> add = new HashSet<String>();
    private final Set<String> remove = new HashSet<String>();

    TagEditor(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    public TagEditor addTag(String tag) {
        add.add(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        // An earlier addTag of the same tag stays and apply re-adds it; the SDK's removeTag
        // cancels it.
        remove.add(tag);
        return this;
    }

    public void apply() {
        Set<String> tags = pushManager.getTags();
        tags.removeAll(remove);
        tags.addAll(add);
        pushManager.setTags(tags);
    }
}

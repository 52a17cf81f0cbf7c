package com.ixvevel.indiatimes.services;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Singleton passing container holder
 */
public class ContainerHolderSingleton {

    /**
     * Single shared holder for the whole process. It stays null until setContainerHolder is
     * called.
     */
    private static ContainerHolder containerHolder;

    /**
     * Utility classes, which are a collection of static members, are not meant to be instantiated.
     * Even abstract utility classes, which can be extended, should not have public constructors.
     * Java adds an implicit public constructor to every class which does not define at least one explicitly.
     * Hence, at least one non-public constructor should be defined.
     */
    private ContainerHolderSingleton() {
    }

    /**
     * getContainerHolder
     *
     * @return Container Holder
     */
    public static ContainerHolder getContainerHolder() {
        // Returns null if nothing has been set yet.
        return containerHolder;
    }

    /**
     * @param c ContainerHolder
     */
    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }
}

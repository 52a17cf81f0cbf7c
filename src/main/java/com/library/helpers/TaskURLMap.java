/*
 * Pairs one task id with the list of urls that task requested.
 */
package com.library.helpers;

import java.util.ArrayList;

/**
 * The urls that one screen task has asked the feed manager for, so that their callbacks can be
 * dropped once the task is gone.
 */
public class TaskURLMap {

    private int taskId;
    private ArrayList<String> arrLstUrl = new ArrayList<String>();

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns the live list, not a copy, so callers add urls through it; it starts empty and is
     * never null.
     */
    public ArrayList<String> getArrLstUrl() {
        return arrLstUrl;
    }
}

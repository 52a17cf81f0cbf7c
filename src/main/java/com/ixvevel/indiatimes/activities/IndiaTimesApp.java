/*
 * Keeps one process-wide instance that callers fill through the setters and read through the
 * getters. Each feed part stays null until its setter runs, and a later call replaces the earlier
 * value.
 */
package com.ixvevel.indiatimes.activities;

import android.content.Context;

import com.ixvevel.indiatimes.models.MasterFeedItems;

import indiatimes.android.application.IndiaTimesApplication;

/**
 * The older app's app-wide state: the parts of the master feed it loaded last (urls, strings,
 * switches, domains, info), and the application context of the running Application.
 */
public class IndiaTimesApp {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final IndiaTimesApp INSTANCE = new IndiaTimesApp();

    private MasterFeedItems.UrlItems urls;
    private MasterFeedItems.StringItems strings;
    private MasterFeedItems.SwitchIems switchItems;
    private MasterFeedItems.DomainItems domainItems;
    private MasterFeedItems.InfoItems infoItems;

    public static IndiaTimesApp getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the context from IndiaTimesApplication on every call instead of storing it, so this
     * object holds no Context reference of its own.
     */
    public Context getApplicationContext() {
        return IndiaTimesApplication.getAppContext();
    }

    public MasterFeedItems.UrlItems getUrls() {
        return urls;
    }

    public void setUrls(MasterFeedItems.UrlItems urls) {
        this.urls = urls;
    }

    public MasterFeedItems.StringItems getStrings() {
        return strings;
    }

    public void setStrings(MasterFeedItems.StringItems strings) {
        this.strings = strings;
    }

    public MasterFeedItems.SwitchIems getSwitch() {
        return switchItems;
    }

    public void setSwitch(MasterFeedItems.SwitchIems switchItems) {
        this.switchItems = switchItems;
    }

    public MasterFeedItems.DomainItems getDomainItems() {
        return domainItems;
    }

    public void setDomainItems(MasterFeedItems.DomainItems domainItems) {
        this.domainItems = domainItems;
    }

    public MasterFeedItems.InfoItems getInfoItems() {
        return infoItems;
    }

    public void setInfoItems(MasterFeedItems.InfoItems infoItems) {
        this.infoItems = infoItems;
    }
}

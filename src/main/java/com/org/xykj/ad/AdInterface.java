/*
 * Lifecycle that AdManager drives on each ad instance it stores per code id: load, readiness
 * check, show and close.
 */
package com.org.xykj.ad;

public interface AdInterface {

    void load();

    boolean isReady();

    void show();

    void close();

}

/*
 * Opens the "gumi-db" database once, through the generated DaoMaster helper, on the first
 * getInstance call, and keeps a single DaoSession that callers obtain from getDaoSession.
 */
package com.gm.gumi.kit;

import com.gm.gumi.App;
import com.gm.gumi.gen.DaoMaster;
import com.gm.gumi.gen.DaoSession;

public class DatabaseHolder {

    private static DatabaseHolder instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DatabaseHolder() {
        if (instance == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), "gumi-db", null);
            // getWritableDatabase opens or creates the file, running the helper's create or
            // upgrade step, on the calling thread, so the first getInstance call does disk work.
            daoMaster = new DaoMaster(helper.getWritableDatabase());
            daoSession = daoMaster.newSession();
        }
    }

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

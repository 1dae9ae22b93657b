/*
 * Holds one SearchKeyDao bound to this session's own copy of the master's config, with an identity
 * scope of the requested type.
 */
package com.gm.gumi.gen;

import com.gm.gumi.model.entity.SearchKey;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchKeyDaoConfig;

    private final SearchKeyDao searchKeyDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloned so initIdentityScope changes only this session's copy, not the map DaoMaster
        // shares with every session.
        searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);

        // Lets the session's generic entity methods find the DAO for SearchKey.
        registerDao(SearchKey.class, searchKeyDao);
    }
    
    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }

}

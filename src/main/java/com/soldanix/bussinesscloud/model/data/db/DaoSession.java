/*
 * Gives one session over the database its own DAO for each of the four tables. For each DAO, the
 * constructor copies its config from the map DaoMaster built, sets the identity scope on the copy,
 * and builds the DAO with that copy and this session. It then registers each DAO under its entity
 * class, so the session's generic entity calls can find it. The getters return these same DAO
 * objects for the whole life of the session.
 */
package com.soldanix.bussinesscloud.model.data.db;

import com.soldanix.bussinesscloud.model.data.entity.CityBean;
import com.soldanix.bussinesscloud.model.data.entity.CityListBean;
import com.soldanix.bussinesscloud.model.data.entity.CityVersionBean;
import com.soldanix.bussinesscloud.statistics.report.BiEvent;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityBeanDaoConfig;
    private final DaoConfig cityListBeanDaoConfig;
    private final DaoConfig cityVersionBeanDaoConfig;
    private final DaoConfig elBeanDaoConfig;

    private final CityBeanDao cityBeanDao;
    private final CityListBeanDao cityListBeanDao;
    private final CityVersionBeanDao cityVersionBeanDao;
    private final ElBeanDao elBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set on the next line belongs to this
        // session alone; sessions made from one DaoMaster do not share cached entities.
        cityBeanDaoConfig = daoConfigMap.get(CityBeanDao.class).clone();
        cityBeanDaoConfig.initIdentityScope(type);

        cityListBeanDaoConfig = daoConfigMap.get(CityListBeanDao.class).clone();
        cityListBeanDaoConfig.initIdentityScope(type);

        cityVersionBeanDaoConfig = daoConfigMap.get(CityVersionBeanDao.class).clone();
        cityVersionBeanDaoConfig.initIdentityScope(type);

        elBeanDaoConfig = daoConfigMap.get(ElBeanDao.class).clone();
        elBeanDaoConfig.initIdentityScope(type);

        cityBeanDao = new CityBeanDao(cityBeanDaoConfig, this);
        cityListBeanDao = new CityListBeanDao(cityListBeanDaoConfig, this);
        cityVersionBeanDao = new CityVersionBeanDao(cityVersionBeanDaoConfig, this);
        elBeanDao = new ElBeanDao(elBeanDaoConfig, this);

        registerDao(CityBean.class, cityBeanDao);
        registerDao(CityListBean.class, cityListBeanDao);
        registerDao(CityVersionBean.class, cityVersionBeanDao);
        // The EL_BEAN DAO is registered under BiEvent, so session-level calls made with a BiEvent
        // are routed to ElBeanDao.
        registerDao(BiEvent.class, elBeanDao);
    }

    public CityBeanDao getCityBeanDao() {
        return cityBeanDao;
    }

    public CityListBeanDao getCityListBeanDao() {
        return cityListBeanDao;
    }

    public ElBeanDao getElBeanDao() {
        return elBeanDao;
    }
}

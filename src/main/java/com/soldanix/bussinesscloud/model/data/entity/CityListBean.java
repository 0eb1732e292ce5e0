package com.soldanix.bussinesscloud.model.data.entity;

import com.soldanix.bussinesscloud.model.data.db.CityBeanDao;
import com.soldanix.bussinesscloud.model.data.db.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A province (table CITY_LIST_BEAN) with its cities as a to-many relation on CityBean.proviceId.
 */
@Entity
public class CityListBean {
    @Id
    private String id;
    private String name;
    @ToMany(referencedJoinProperty = "proviceId")
    private List<CityBean> children;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public CityListBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * To-many relationship, resolved on first access.
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CityBean> getChildren() {
        if (children == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CityBeanDao targetDao = daoSession.getCityBeanDao();
            List<CityBean> childrenNew = targetDao._queryCityListBean_Children(id);
            synchronized (this) {
                if (children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}

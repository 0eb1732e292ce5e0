/*
 * Enum singleton that supplies province/city data from local generated DAO tables, falling back to
 * a network fetch through LabelModel only when the province table is empty. Two consumer paths
 * exist. The filter path builds a province list plus parallel city lists and reports them through
 * onFilterDataReady. The address-selector path flattens everything into parentId/id records,
 * rewrites an AddressDictManager and then calls onDataLoaded. Each getCityData overload stores its
 * listener in one shared field before loading, so a later call replaces the listener of an earlier
 * one. Network results are also persisted, and name-to-id lookups read the same tables.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.content.Context;

import com.soldanix.bussinesscloud.application.COCApplication;
import com.soldanix.bussinesscloud.model.LabelModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.db.CityBeanDao;
import com.soldanix.bussinesscloud.model.data.db.CityListBeanDao;
import com.soldanix.bussinesscloud.model.data.entity.CityBean;
import com.soldanix.bussinesscloud.model.data.entity.CityListBean;
import com.soldanix.bussinesscloud.model.data.entity.CityVersionBean;
import com.soldanix.bussinesscloud.model.data.entity.FilterCityBean;
import com.smarttop.library.bean.AdressBean;
import com.smarttop.library.db.manager.AddressDictManager;
import com.smarttop.library.widget.AddressSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * The single INSTANCE is created on first use of the enum, so the application context must already
 * be available at that point.
 */
public enum CityManager {
    INSTANCE;

    private LabelModel labelModel;
    /**
     * Holds one row per province. Rows are loaded by loadAll to decide cache versus network.
     */
    private CityListBeanDao cityListBeanDao;
    /**
     * Holds cities keyed by ProviceId, which is set in writToDB and used as the fallback source
     * when a province's children are empty.
     */
    private CityBeanDao cityBeanDao;

    /**
     * onFilterDataReady serves the filter path and onDataLoaded serves the address-dictionary
     * path. Both are invoked on a worker thread, not on the caller's thread.
     */
    public interface CityLoadListener {
        void onFilterDataReady(List<FilterCityBean> provinces, List<List<FilterCityBean>> citys);

        void onDataLoaded();
    }

    /**
     * The listener may be null here, because changeJdData checks it before calling onDataLoaded.
     */
    public void getCityData(AddressDictManager addressReceiver, CityLoadListener loadCityDataListener) {
        this.loadCityDataListenter = loadCityDataListener;
        getCityDataFromCache(addressReceiver);
    }

    /**
     * The listener must be non-null, because handleData calls onFilterDataReady without a check.
     */
    public void getCityData(CityLoadListener loadCityDataListener) {
        this.loadCityDataListenter=loadCityDataListener;
        getCityDataFromCache();
    }

    CityManager() {
        if (labelModel == null) {
            labelModel = new LabelModel();
        }
        cityListBeanDao = COCApplication.getDaoSession(COCApplication.getAppContext()).getCityListBeanDao();
        cityBeanDao = COCApplication.getDaoSession(COCApplication.getAppContext()).getCityBeanDao();
    }

    public void checkCityDataVersion(Context mContext) {
    }
    /**
     * Passes a null listener, so this only refreshes the address dictionary of a fresh
     * AddressSelector.
     */
    public void getCityData() {
        getCityData(new AddressSelector(COCApplication.getAppContext()).getAddressDictManager(), null);
    }

    /** 筛选所用的数据 */
    private void getCityDataFromNet() {
        // handleData and writToDB each run on their own new thread, concurrently. handleData reads
        // children straight from the response, so it does not wait for the database write.
        labelModel.getCityData(new ResultCallback<CityVersionBean>() {
            @Override
            public void onSuccess(final CityVersionBean cityVersion) {
                handleData(cityVersion.getCityList());
                writToDB(cityVersion);
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable e) {

            }
        });
    }
    /** 第三方库所用数据 */
    private void getCityDataFromNetJD(AddressDictManager  addressReceiver) {
        labelModel.getCityData(new ResultCallback<CityVersionBean>() {
            @Override
            public void onSuccess(final CityVersionBean cityVersion) {
                // The dictionary is built from the response's in-memory children, so it does not
                // depend on writToDB having finished.
                writToDB(cityVersion);
                changeJdData(cityVersion.getCityList(), addressReceiver);
            }

            @Override
            public void onError(String errorCode, String errorMsg, Throwable e) {

            }
        });
    }



    /** 处理城市选择控件显示的数据 */
    private void handleData(final List<CityListBean> cityList) {
        // Each call creates a new single-thread pool, and the listener is called from that worker
        // thread.
        new RxThreadPoolTool(RxThreadPoolTool.Type.SingleThread, 1).execute(new Runnable() {
            @Override
            public void run() {
                List<CityListBean> mCityList=cityList;
                List<List<FilterCityBean>> groups = new ArrayList<>();
                List<FilterCityBean> filterProvinces = new ArrayList<>();
                // Index 0 is the "all" entry with id "-1". Its empty group keeps groups.get(i)
                // aligned with filterProvinces.get(i), for example provinces A,B give [全部,A,B] and
                // [[],citiesA,citiesB].
                filterProvinces.add(new FilterCityBean("-1", "全部"));
                groups.add(new ArrayList<FilterCityBean>());
                for (int i = 0; i < mCityList.size(); i++) {
                    CityListBean bean = mCityList.get(i);
                    FilterCityBean item = new FilterCityBean(bean.getId(), bean.getName());
                    filterProvinces.add(item);

                    List<FilterCityBean> cities = new ArrayList<FilterCityBean>();
                    List<CityBean> children=bean.getChildren();


                    // Provinces loaded from the table may carry no children, so the cities are
                    // re-queried by province id.
                    if (children == null||children.isEmpty()) {
                        children = cityBeanDao.queryBuilder().where(CityBeanDao.Properties.ProviceId.eq(bean.getId())).list();
                    }
                    if (children == null || children.isEmpty()) {
                        // An empty list is still added so the group indices stay aligned with the
                        // provinces.
                        groups.add(cities);
                        continue;
                    }
                    for (int j = 0; j < children.size(); j++) {
                        FilterCityBean city = new FilterCityBean(children.get(j).getId(), children.get(j).getName());
                        cities.add(city);
                    }
                    groups.add(cities);
                }
                loadCityDataListenter.onFilterDataReady(filterProvinces, groups);
            }
        });
    }

    private CityLoadListener loadCityDataListenter;

    private void writToDB(final CityVersionBean cityVersion) {
        new RxThreadPoolTool(RxThreadPoolTool.Type.SingleThread, 1).execute(new Runnable() {
            @Override
            public void run() {
                // The province table is replaced on each write.
                cityListBeanDao.deleteAll();
                List<CityListBean> mCityList = cityVersion.getCityList();
                for (int i = 0; i < mCityList.size(); i++) {
                    CityListBean bean = mCityList.get(i);
                    cityListBeanDao.insert(bean);
                    List<CityBean> children = bean.getChildren();
                    if (children == null || children.size() <= 0) {
                        continue;
                    }
                    for (int j = 0; j < children.size(); j++) {
                        // Each city gets its province id stamped before the batch insert, which
                        // the ProviceId queries elsewhere depend on.
                        children.get(j).setProviceId(bean.getId());
                    }
                    cityBeanDao.insertInTx(children);
                }
            }
        });
    }

    /**
     * 通过省份名字获得ID
     */
    public int getProviceId(String provinceName) {
        // Returns 0 when no province has this exact name. A non-numeric stored id makes
        // Integer.valueOf throw NumberFormatException.
        CityListBean provinceBean = cityListBeanDao.queryBuilder().where(CityListBeanDao.Properties.Name.eq(provinceName)).unique();

        if (provinceBean != null) {
            return Integer.valueOf(provinceBean.getId());
        }

        return 0;
    }

    /**
     * 通过省份和市名字获得相应ID
     */
    public int getCityId(String provinceName, String cityName) {
        CityListBean provinceBean = cityListBeanDao.queryBuilder().where(CityListBeanDao.Properties.Name.eq(provinceName)).unique();
        if (provinceBean == null) {
            return 0;
        }
        // The city is matched within its province, so the same city name in two provinces resolves
        // to the right id. A missing province or city both yield 0.
        CityBean cityBean = cityBeanDao.queryBuilder().where(CityBeanDao.Properties.ProviceId.eq(provinceBean.getId()), CityBeanDao.Properties.Name.eq(cityName)).unique();

        if (cityBean != null) {
            return Integer.valueOf(cityBean.getId());
        }

        return 0;
    }

    public void onDestroy() {
        labelModel.dispose();
    }



    /**
     * Cache-first: the network is contacted only when the province table has no rows.
     */
    private void getCityDataFromCache() {
        List<CityListBean> mCityList = cityListBeanDao.loadAll();
        if (mCityList != null && !mCityList.isEmpty()) {
            handleData(mCityList);
        } else {
            getCityDataFromNet();
        }
    }



    private void getCityDataFromCache(AddressDictManager addressReceiver) {
        List<CityListBean> mCityList = cityListBeanDao.loadAll();
        if (mCityList != null && !mCityList.isEmpty()) {
            changeJdData(mCityList, addressReceiver);
        } else {
            getCityDataFromNetJD(addressReceiver);
        }
    }



    private void changeJdData(final List<CityListBean> cityList, final AddressDictManager addressReceiver) {

        new RxThreadPoolTool(RxThreadPoolTool.Type.SingleThread, 1).execute(new Runnable() {
            @Override
            public void run() {
                // The dictionary is cleared first so that it afterwards holds exactly this list.
                addressReceiver.deleteAll();
                List<CityListBean> mCityList=cityList;
                List<AdressBean.ChangeRecordsBean> mAddrEntities = new ArrayList<>();
                AdressBean.ChangeRecordsBean addrEntity;
                // The list is flattened: each province entry is followed by its cities. Province
                // entries get 0 as parentId, and cities get their province's id. For example, "11" with
                // "1101" and "1102" gives (0,11), (11,1101), (11,1102). Every id must parse as an
                // int.
                for (int i = 0; i < mCityList.size(); i++) {
                    addrEntity = new AdressBean.ChangeRecordsBean();
                    CityListBean bean = mCityList.get(i);
                    addrEntity.parentId = 0;
                    addrEntity.id = Integer.parseInt(bean.getId());
                    addrEntity.name = bean.getName();
                    mAddrEntities.add(addrEntity);
                    List<CityBean> children=bean.getChildren();
                    if(children==null||children.isEmpty()){
                        children = cityBeanDao.queryBuilder()
                                .where(CityBeanDao.Properties.ProviceId.eq(bean.getId())).list();
                    }
                    if (children== null || children.size() <= 0)
                        continue;
                    for (int j = 0; j < children.size(); j++) {
                        addrEntity = new AdressBean.ChangeRecordsBean();
                        CityBean childer = children.get(j);
                        addrEntity.parentId = Integer.parseInt(bean.getId());
                        addrEntity.id = Integer.parseInt(childer.getId());
                        addrEntity.name = childer.getName();
                        mAddrEntities.add(addrEntity);
                    }
                }
                addressReceiver.insertAddress(mAddrEntities);

                // Guarded because getCityData() supplies a null listener.
                if(loadCityDataListenter!=null){
                    loadCityDataListenter.onDataLoaded();
                }
            }
        });
    }
}

/*
 * Stores and reads back recorded track points as TraceLocationBean rows through the shared
 * DbManager from DatabaseOpenHelper, behind one lazily created TraceDB. Saving first counts rows
 * with the same longitude and latitude and writes only when there are none. Reading turns each row
 * into an AMap TraceLocation. deleteAll empties the table, and close shuts the manager that
 * DatabaseOpenHelper shares.
 */
package com.rennolio.commlib.utils.TraceDataBase;

import com.amap.api.trace.TraceLocation;
import com.rennolio.commlib.entity.TraceLocationBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 数据库帮助类
 */
public class TraceDB {
    /**
     * Key of a boolean in the default MMKV store; AMAPLocationUtils saves points to this database
     * only while it is true.
     */
    public static String SOCKET_MARK = "socket_mark";
    private DbManager dbManager;
    private List<TraceLocationBean> details = null;
    private boolean succeed;
    boolean idDesc = true;

    private static TraceDB INSTANCE;

    private TraceDB() {
        dbManager = DatabaseOpenHelper.getInstance();
    }

    public static TraceDB getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TraceDB();
        }
        return INSTANCE;
    }

    /**
     * 保存当前位置
     */
    public void saveLocation(TraceLocationBean traceLocation) {
        try {
            // If the count query throws, loadHistoryCount returns 0 and the save is still
            // attempted. A point whose coordinates equal a stored one is skipped even when its
            // time or speed differ.
            if (loadHistoryCount(traceLocation) <= 0) {
                dbManager.save(traceLocation);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据经纬度查历史轨迹数量
     */
    public long loadHistoryCount(TraceLocationBean traceDotDb) {
        long count = 0;
        try {
            // Both coordinates must be exactly equal, so latitudes 30.1 and 30.1000001 count as
            // different points.
            count = dbManager.selector(TraceLocationBean.class)
                    .where(WhereBuilder.b("mLongitude", "==", traceDotDb.getmLongitude()))
                    .and(WhereBuilder.b("mLatitude", "==", traceDotDb.getmLatitude()))
                    .count();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 获取所有历史轨迹
     */
    public List<TraceLocation> loadHistoryAll() {
        try {
            details = dbManager.selector(TraceLocationBean.class)
                    .findAll();
            // No rows gives null rather than an empty list, so callers must check for null.
            if (details == null || details.size() <= 0) {
                return null;
            }
            List<TraceLocation> tempDetails = new ArrayList<>();
            for (TraceLocationBean traceDotDb : details) {
                // Only bearing, latitude, longitude, speed and time are copied; fwid and location
                // type stay in the row.
                TraceLocation traceDot = new TraceLocation();
                traceDot.setBearing(traceDotDb.getmBearing());
                traceDot.setLatitude(traceDotDb.getmLatitude());
                traceDot.setLongitude(traceDotDb.getmLongitude());
                traceDot.setSpeed(traceDotDb.getmSpeed());
                traceDot.setTime(traceDotDb.getmTime());
                tempDetails.add(traceDot);
            }
            return tempDetails;
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除所有历史轨迹
     */
    public boolean deleteAll() {
        try {
            dbManager.delete(TraceLocationBean.class);
            succeed = true;
        } catch (DbException e) {
            succeed = false;
            e.printStackTrace();
        }

        return succeed;
    }

    // 删除数据库表
    private void delTable() throws DbException {
        dbManager.dropTable(TraceLocationBean.class);
    }

    //关闭数据库
    public void close() {
        try {
            dbManager.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

package com.app.buffzs;

import static org.junit.Assert.assertEquals;

import com.app.buffzs.bean.TaskInfoEntity;
import com.app.buffzs.bean.TaskInfoEntityDao;
import com.app.buffzs.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The application's stores: the preference store with mixed value types and the download task
 * table behind App.getDaoSession().
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void preferenceStoreKeepsMixedTypesAndDeletes() {
        Map<String, Object> values = new HashMap<>();
        values.put(SharedPreferencesUtil.ID, "7");
        values.put(SharedPreferencesUtil.POST_DEVICE_ID_TIME, 1700000000000L);
        values.put(SharedPreferencesUtil.IS_GUIDE, true);
        App.spu.add(values);
        assertEquals("7", App.spu.get(SharedPreferencesUtil.ID));
        assertEquals(1700000000000L, App.spu.getLong(SharedPreferencesUtil.POST_DEVICE_ID_TIME, 0));
        assertEquals("true", App.spu.get(SharedPreferencesUtil.IS_GUIDE));
        App.spu.delete(SharedPreferencesUtil.ID);
        assertEquals("", App.spu.get(SharedPreferencesUtil.ID));
        assertEquals(5, App.spu.getLong(SharedPreferencesUtil.MODUL_ID, 5));
    }

    @Test
    public void downloadTaskRowIsStoredAndFoundByGame() {
        App app = (App) RuntimeEnvironment.getApplication();
        TaskInfoEntityDao dao = app.getDaoSession().getTaskInfoEntityDao();
        dao.insert(new TaskInfoEntity(null, "icon", "三国", "http://h/a.apk", "策略", "com.a", 11, 2));
        TaskInfoEntity row = dao.queryBuilder().where(TaskInfoEntityDao.Properties.GameId.eq(11)).unique();
        assertEquals("三国", row.getGameName());
        assertEquals(2, row.getStatus());
        row.setStatus(3);
        dao.update(row);
        assertEquals(3, dao.load(row.getId()).getStatus());
    }
}

package com.app.buffzs.ui;

import static org.junit.Assert.assertTrue;

import com.app.buffzs.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the launcher: the guide leads to the review-mode tab host on first start; once the guide is
 * seen, the main tab host shows each of its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.server.store().version.put("code", 1);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void firstStartGoesThroughTheGuideToReviewMode() {
        app.launch();
        app.until(() -> app.current() instanceof GuidePageActivity);
        app.swipe("vp_guide", false).swipe("vp_guide", false);
        app.click("iv_start_experience");
        app.until(() -> app.current() instanceof AuditActivity);
        app.click("rl_mine");
        app.until(() -> app.screen().contains("清除缓存"));
    }

    @Test
    public void mainTabsEachShowTheirPage() {
        app.guideSeen().launch();
        app.until(() -> app.current() instanceof MainActivity);
        app.until(() -> app.screen().contains("王者征途"));
        String[][] tabs = {{"tv_tab_overseas", "樱花物语"}, {"tv_tab_find", "礼包"}, {"tv_tab_qanda", "暂无问答"},
                {"tv_tab_mall", "Steam"}, {"tv_tab_mine", "登录"}};
        for (String[] tab : tabs) {
            app.click(tab[0]);
            app.until(() -> app.screen().contains(tab[1]));
        }
        assertTrue(app.current() instanceof MainActivity);
    }
}

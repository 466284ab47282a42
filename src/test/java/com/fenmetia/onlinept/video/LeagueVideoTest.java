/*
 * Runs one flow as user 10001 on data/social-videos.json: from main's video entry to the list,
 * into the first video's detail, then like, collect and the share sheet. Each step waits for what
 * the screen shows. Like and collect are also checked against the server's likes and collects
 * records for target 40001, which records returns as copies filtered by that field.
 */
package com.fenmetia.onlinept.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoActivity;
import com.fenmetia.onlinept.ui.league.video.LeagueVideoDetailActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 24: league videos, a video's detail, like, collect and share. */
public class LeagueVideoTest extends AppTest {

    @Test
    public void videoListOpensDetailWhereLikeCollectAndShareWork() {
        useData("data/social-videos.json");
        logIn("10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_video));
        LeagueVideoActivity list = follow(main, LeagueVideoActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> texts(rv).contains("HIIT 燃脂二十分钟"));
        // The wait above ensures the list holds the HIIT video before its first child is tapped.
        tap(rv.getChildAt(0));

        LeagueVideoDetailActivity detail = follow(list, LeagueVideoDetailActivity.class);
        TextView likes = detail.findViewById(R.id.tv_like_num);
        // Waiting for 0 first shows the detail loaded before the tap, so the later 1 proves the
        // tap added exactly one like.
        waitFor(() -> "0".equals(likes.getText().toString()));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("适合初学者的全身燃脂训练"));
        tap(detail.findViewById(R.id.ll_like));
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, server.records("likes", "targetId", "40001").size());
        tap(detail.findViewById(R.id.ll_collect));
        waitFor(() -> server.records("collects", "targetId", "40001").size() == 1);

        tap(detail.findViewById(R.id.iv_menu));
        // The share sheet is added as a fragment some time after the tap, so the test waits until
        // the manager holds a ShareDialog and takes the first.
        waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog));
        ShareDialog share = (ShareDialog) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialog).findFirst().get();
        tap(share.getDialog().findViewById(R.id.ll_weibo));
        // The test takes the 微博分享失败 toast as the outcome of tapping Weibo.
        waitFor(() -> "微博分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}

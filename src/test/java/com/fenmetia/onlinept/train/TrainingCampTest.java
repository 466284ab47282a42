/*
 * Exercises a trainee's training-camp flows over one data file, with user 10001 logged in before
 * every test. The helpers chain screens together: openMyCamps waits for the finished-camp tab,
 * openContent opens that camp's content, and openCheckIn opens the first plan's calendar. page and
 * dayPage pull lists out of pager fragments, sheet finds a shown dialog fragment, and clickText
 * taps a view by its text. The tests cover browsing and buying with the balance, camp tabs and
 * group chat, introduction and sharing, check-in with a reminder, a video download and quitting,
 * completing a session, the questionnaire, and graduation.
 */
package com.fenmetia.onlinept.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.app.Constants;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.order.CourseOrderActivity;
import com.fenmetia.onlinept.ui.pay.PayActivity;
import com.fenmetia.onlinept.ui.train.MyTraningListActivity;
import com.fenmetia.onlinept.ui.train.TrainingActivity;
import com.fenmetia.onlinept.ui.train.TrainingCheckActivity;
import com.fenmetia.onlinept.ui.train.TrainingCompleteActivity;
import com.fenmetia.onlinept.ui.train.TrainingContentActivity;
import com.fenmetia.onlinept.ui.train.TrainingDetailActivity;
import com.fenmetia.onlinept.ui.train.TrainingGraduationActivity;
import com.fenmetia.onlinept.ui.train.TrainingIntroduceActivity;
import com.fenmetia.onlinept.ui.train.TrainingOrderActivity;
import com.fenmetia.onlinept.ui.train.TrainingOrderDetailActivity;
import com.fenmetia.onlinept.ui.train.TrainingQuestionnaireActivity;
import com.fenmetia.onlinept.ui.train.TrainingShareActivity;
import com.fenmetia.onlinept.ui.train.TrainingVideoActivity;
import com.fenmetia.onlinept.ui.train.TrainingVideoListActivity;
import com.fenmetia.onlinept.widget.ShareDialog;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

/** Jobs 67-73: training camps on sale, buying one, my camps, content, check-in, questionnaire, graduation. */
public class TrainingCampTest extends AppTest {

    @Before
    public void logInTheTrainee() {
        useData("data/area-wallet-train-camps.json");
        logIn("10001");
    }

    private static MainActivity main(int tab) {
        // The intent_tab extra chooses the main screen's tab. These tests use 0 for the training
        // entry and 4 for the Me entries.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_tab", tab)).setup().get();
    }

    private static TrainingDetailActivity openCampOnSale() {
        MainActivity main = main(0);
        tap(main.findViewById(R.id.ll_training));
        TrainingActivity list = follow(main, TrainingActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> texts(rv).contains("28天塑形训练营"));
        // The list shows the price as 199.0元, while the order screen later shows it as 199.
        assertTrue(texts(rv).contains("199.0元"));
        assertFalse("a camp that has started is not on sale", texts(rv).contains("21天减脂训练营"));
        tap(rv.getChildAt(0));
        TrainingDetailActivity detail = follow(list, TrainingDetailActivity.class);
        // The submit button reads 参加 once the camp's detail has loaded, and the helper returns
        // only then.
        waitFor(() -> "参加".equals(text(detail, R.id.tv_submit)));
        return detail;
    }

    @Test
    public void browsesTheCampsOnSaleAndViewsOne() {
        TrainingDetailActivity detail = openCampOnSale();
        assertEquals("28天塑形训练营", text(detail, R.id.tv_name));
        assertEquals("第3期", text(detail, R.id.tv_series));
        assertEquals("03月01日-03月21日", text(detail, R.id.tv_date));
        ViewPager vp = detail.findViewById(R.id.vp);
        // The detail pager has two pages. The first page's WebView must have received the camp's
        // description through loadDataWithBaseURL.
        assertEquals(2, vp.getAdapter().getCount());
        assertTrue(shadowOf((android.webkit.WebView) vp.getChildAt(0).findViewById(R.id.wv))
                .getLastLoadDataWithBaseURL().data.contains("每天二十分钟塑形"));
    }

    @Test
    public void buysACampWithTheBalanceAndFindsItInMyCamps() {
        TrainingDetailActivity detail = openCampOnSale();
        tap(detail.findViewById(R.id.tv_submit));
        // Joining starts the order screen only after a reply, so the helper waits for that start
        // before following it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TrainingOrderActivity order = follow(detail, TrainingOrderActivity.class);
        assertEquals("28天塑形训练营", text(order, R.id.tv_name));
        assertEquals("199", text(order, R.id.tv_real_amount));
        tap(order.findViewById(R.id.tv_submit));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);

        PayActivity pay = follow(order, PayActivity.class);
        waitFor(() -> ((RecyclerView) pay.findViewById(R.id.recycler)).getAdapter() != null);
        tap(pay.findViewById(R.id.tv_pay));
        // showedToast checks every toast shown, not just the latest, so a later toast cannot hide
        // the payment message.
        waitFor(() -> ShadowToast.showedToast("支付成功"));
        // Paying 199 leaves 301.00 on the server, which means the data file gives this user a
        // balance of 500.
        assertEquals("301.00", server.records("users", "userId", "10001").get(0).get("balance").getAsString());
        // After paying, the app moves on to my camps, where the bought camp must appear on the
        // first tab.
        MyTraningListActivity mine = follow(pay, MyTraningListActivity.class);
        RecyclerView notStarted = page(mine, 0);
        waitFor(() -> texts(notStarted).contains("28天塑形训练营"));

        MainActivity me = main(4);
        // The order entry can be absent until the Me tab has loaded, which is why the wait checks
        // for null.
        waitFor(() -> me.findViewById(R.id.ll_order) != null);
        tap(me.findViewById(R.id.ll_order));
        CourseOrderActivity orders = follow(me, CourseOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.rv_course_order);
        waitFor(() -> texts(rv).contains("28天塑形训练营"));
        assertTrue(texts(rv).contains("03月01日-03月21日"));
        tap(rv.getChildAt(0));
        TrainingOrderDetailActivity bought = follow(orders, TrainingOrderDetailActivity.class);
        // 进行中 appears once the order detail has loaded. The name is checked only after that.
        waitFor(() -> "进行中".equals(text(bought, R.id.tv_status)));
        assertEquals("28天塑形训练营", text(bought, R.id.tv_name));
    }

    @Test
    public void myCampsByStatusOpenTheCampsGroupChat() {
        MyTraningListActivity mine = openMyCamps();
        // This user's finished camp sits on tab 2, and tab 0 is empty.
        RecyclerView over = page(mine, 2);
        assertTrue(texts(page(mine, 0)).isEmpty());
        tap(over.getChildAt(0).findViewById(R.id.tv_group));
        // The group chat opens through an ACTION_VIEW intent whose data carries targetId 90001,
        // not through a named activity.
        Intent chat = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("90001", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void campContentAndItsIntroduction() {
        TrainingContentActivity content = openContent();
        assertEquals("第1期", text(content, R.id.tv_series));
        // The graduation entry must be visible for this finished camp.
        assertEquals(View.VISIBLE, content.findViewById(R.id.tv_graduation).getVisibility());

        tap(content.findViewById(R.id.tv_intro));
        TrainingIntroduceActivity intro = follow(content, TrainingIntroduceActivity.class);
        waitFor(() -> "21天减脂训练营".equals(text(intro, R.id.tv_name)));
        tap(intro.findViewById(R.id.iv_menu));
        // The share menu is a dialog fragment, so it is found by its type among the screen's
        // fragments rather than by view id.
        ShareDialog share = sheet(intro, ShareDialog.class);
        tap(share.getDialog().findViewById(R.id.ll_weibo));
        waitFor(() -> "微博分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dailyCheckInCalendarReminderVideosAndQuitting() throws IOException {
        TrainingCheckActivity check = openCheckIn();
        assertEquals("0/7", text(check, R.id.tv_check_days));

        tap(check.findViewById(R.id.iv_menu));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the time picker without turning it saves a reminder at 00:00, as the server
        // check below shows.
        clickText(picker.getWindow().getDecorView(), "确定");
        waitFor(() -> "训练提醒已设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("00:00", server.records("trainingWarns", "trainPlanId", "82001").get(0).get("trainWarnTime").getAsString());

        // Tapping day 8 on the calendar picks the day whose plan lists 开合跳热身. dayPage then reads
        // the list of pager item 1.
        clickText(check.findViewById(R.id.calendarView), "8");
        RecyclerView videos = dayPage(check);
        waitFor(() -> texts(videos).contains("开合跳热身"));
        tap(videos.getChildAt(0));
        TrainingVideoListActivity list = follow(check, TrainingVideoListActivity.class);
        assertEquals("2", text(list, R.id.tv_min));

        // Robolectric does not run services on its own, so the downloader's in-process service is
        // created and started by hand before the start tap.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
        tap(list.findViewById(R.id.tv_start));
        File video = new File(Constants.TRAINING_PATH_VIDEO + "/pv85001.mp4");
        // Waits until the downloader reports error for this URL and path, so the download attempt
        // is settled before startVideo creates the file itself.
        waitFor(() -> FileDownloader.getImpl().getStatus("https://media.example/prod/training/pv85001.mp4",
                video.getPath()) == FileDownloadStatus.error);

        TrainingVideoActivity player = startVideo(list, video);
        player.onBackPressed();
        // Backing out asks for confirmation and then a reason. Choosing reason1 is expected to
        // save a punch with isPunch 0 and the message 动作太难.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.reason1));
        waitFor(player::isFinishing);
        JsonObject quit = server.records("punches", "punchVideoId", "85001").get(0);
        assertEquals(0, quit.get("isPunch").getAsInt());
        assertEquals("动作太难", quit.get("punchMsg").getAsString());
    }

    @Test
    public void completingASessionChecksInTakesTheFeelingAndSharesIt() throws Exception {
        TrainingCheckActivity check = openCheckIn();
        clickText(check.findViewById(R.id.calendarView), "8");
        RecyclerView videos = dayPage(check);
        waitFor(() -> texts(videos).contains("开合跳热身"));
        tap(videos.getChildAt(0));
        TrainingVideoListActivity list = follow(check, TrainingVideoListActivity.class);
        TrainingVideoActivity player = startVideo(list, new File(Constants.TRAINING_PATH_VIDEO + "/pv85001.mp4"));

        // The player keeps its completion callback in a private field, so the test reads it by
        // reflection and calls it as if playback had ended.
        Field callback = StandardGSYVideoPlayer.class.getDeclaredField("mVideoAllCallBack");
        callback.setAccessible(true);
        ((GSYSampleCallBack) callback.get(player.findViewById(R.id.video_player))).onAutoComplete("");
        TrainingCompleteActivity complete = follow(player, TrainingCompleteActivity.class);
        // Finishing the video checks the user in: the server must then hold exactly one punch with
        // isPunch 1.
        waitFor(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("punches", "isPunch", "1").size());

        tap(complete.findViewById(R.id.tv_submit));
        // Submitting with no feeling written is refused with a prompt toast, and nothing is sent.
        assertEquals("写下这次训练的感受", ShadowToast.getTextOfLatestToast());
        ((EditText) complete.findViewById(R.id.et_feeling)).setText("出汗了，很舒服");
        tap(complete.findViewById(R.id.tv_submit));
        waitFor(complete::isFinishing);
        assertEquals("出汗了，很舒服", server.records("feelings", "trainCampDetailId", "80001").get(0).get("trainNote").getAsString());

        TrainingShareActivity share = follow(complete, TrainingShareActivity.class);
        assertEquals("我完成了开合跳热身训练", text(share, R.id.tv_attend));
        // After its reply the share screen shows 1 check-in day. It also shows 45.0 as the kcal
        // figure.
        waitFor(() -> "1".equals(text(share, R.id.tv_day)));
        assertEquals("45.0", text(share, R.id.tv_kcal));
        tap(share.findViewById(R.id.tv_wx));
    }

    @Test
    public void questionnaireNeedsEveryAnswerThenSendsThemWithThePhoto() {
        TrainingContentActivity content = openContent();
        RecyclerView plans = content.findViewById(R.id.rv);
        tap(plans.getChildAt(0).findViewById(R.id.tv_questionnaire));
        TrainingQuestionnaireActivity form = follow(content, TrainingQuestionnaireActivity.class);
        RecyclerView questions = form.findViewById(R.id.rv);
        waitFor(() -> texts(questions).contains("上传一张全身照"));

        tap(form.findViewById(R.id.tv_submit));
        assertEquals("请回答所有问题", ShadowToast.getTextOfLatestToast());

        ((EditText) questions.getChildAt(0).findViewById(R.id.et_single_line)).setText("172");
        // The three answers are 172 in the first row's single-line field, the second radio button
        // of the second row, and a picture for the third row.
        RadioGroup choices = questions.getChildAt(1).findViewById(R.id.radio_single);
        ((RadioButton) choices.getChildAt(1)).setChecked(true);
        tap(questions.getChildAt(2).findViewById(R.id.iv_add));
        pickPicture(form, "body.png");
        // Lets at least 800 ms of real time pass after the answers before the form is submitted.
        long typed = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - typed > 800);

        tap(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        assertEquals("问卷提交成功", ShadowToast.getTextOfLatestToast());
        String answers = server.records("questionnaires", "askRollId", "83001").get(0).get("askRollFormValues").toString();
        assertTrue(answers, answers.contains("172") && answers.contains("每周3次以上") && answers.contains("body"));
        // Opening the content again from the start reloads the plans, so the questionnaire entry
        // now reflects the sent answers.
        View again = ((RecyclerView) openContent().findViewById(R.id.rv)).getChildAt(0);
        assertEquals("an answered questionnaire is not offered again", View.GONE, again.findViewById(R.id.tv_questionnaire).getVisibility());
    }

    @Test
    public void graduationCertificateIsShownAndShared() {
        TrainingContentActivity content = openContent();
        tap(content.findViewById(R.id.tv_graduation));
        TrainingGraduationActivity graduation = follow(content, TrainingGraduationActivity.class);
        waitFor(() -> "21天减脂训练营结业证书".equals(text(graduation, R.id.tv_name)));
        assertEquals("恭喜你完成全部课程！", text(graduation, R.id.tv_advice));
        assertEquals("李明", text(graduation, R.id.tv_username));
        tap(graduation.findViewById(R.id.iv_menu));
        tap(sheet(graduation, ShareDialog.class).getDialog().findViewById(R.id.ll_weibo));
        waitFor(() -> "微博分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers

    private static MyTraningListActivity openMyCamps() {
        MainActivity main = main(4);
        // Waits for the training-camp entry to exist on the Me tab before tapping it.
        waitFor(() -> main.findViewById(R.id.ll_training_camp) != null);
        tap(main.findViewById(R.id.ll_training_camp));
        MyTraningListActivity mine = follow(main, MyTraningListActivity.class);
        // Returns only once tab 2 lists the finished camp, which every helper built on this one
        // goes on to open.
        waitFor(() -> texts(page(mine, 2)).contains("21天减脂训练营"));
        return mine;
    }

    private static TrainingContentActivity openContent() {
        MyTraningListActivity mine = openMyCamps();
        // The first row of tab 2 is the finished camp, and tapping it opens its content screen.
        tap(page(mine, 2).getChildAt(0));
        TrainingContentActivity content = follow(mine, TrainingContentActivity.class);
        waitFor(() -> texts(content.findViewById(R.id.rv)).contains("第一周：适应期"));
        return content;
    }

    private static TrainingCheckActivity openCheckIn() {
        TrainingContentActivity content = openContent();
        tap(((RecyclerView) content.findViewById(R.id.rv)).getChildAt(0));
        TrainingCheckActivity check = follow(content, TrainingCheckActivity.class);
        // The helper returns once tv_check_days reads 0/7, meaning the plan has loaded with no
        // check-ins yet.
        waitFor(() -> "0/7".equals(text(check, R.id.tv_check_days)));
        return check;
    }

    private static TrainingVideoActivity startVideo(TrainingVideoListActivity list, File video) throws IOException {
        // An empty file is created at the video's path before start is tapped. The player screen
        // is then followed from the list.
        video.getParentFile().mkdirs();
        video.createNewFile();
        tap(list.findViewById(R.id.tv_start));
        return follow(list, TrainingVideoActivity.class);
    }

    /** The list of the check-in pager's current day. */
    private static RecyclerView dayPage(TrainingCheckActivity check) {
        androidx.viewpager2.widget.ViewPager2 vp = check.findViewById(R.id.vp);
        // ViewPager2's fragment adapter tags each fragment with f followed by its item id. Waiting
        // for current item 1 and for that tag ensures the day page exists before its view is read.
        waitFor(() -> vp.getCurrentItem() == 1 && check.getSupportFragmentManager().findFragmentByTag("f" + vp.getAdapter().getItemId(1)) != null);
        return check.getSupportFragmentManager().findFragmentByTag("f" + vp.getAdapter().getItemId(1)).getView().findViewById(R.id.rv);
    }

    /** The camp list of one status tab of my camps. */
    private static RecyclerView page(MyTraningListActivity mine, int tab) {
        ViewPager vp = mine.findViewById(R.id.view_pager);
        // Passing false makes the page switch happen at once, without a scroll animation.
        vp.setCurrentItem(tab, false);
        // This relies on getItem returning the fragment the pager actually attached. The wait
        // covers the time until that fragment's view exists.
        androidx.fragment.app.Fragment list = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
        waitFor(() -> list.getView() != null);
        return list.getView().findViewById(R.id.rv);
    }

    private static <T extends androidx.fragment.app.DialogFragment> T sheet(FragmentActivity screen, Class<T> type) {
        // Waits until a fragment of the given type has been added, then returns the first one
        // found.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the first view under root whose text is the given one. */
    private static boolean clickText(View root, String text) {
        // Unlike PublishTest's find, hidden views can also match. The search goes depth first in
        // child order and stops at the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            tap(root);
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

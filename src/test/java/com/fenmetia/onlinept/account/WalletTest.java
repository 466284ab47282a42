/*
 * Drives the wallet screens end to end in Robolectric. Each test starts from MainActivity opened
 * with intent_tab 4 and user 10001 logged in. It taps through screens with tap and follow, and
 * uses waitFor to wait for replies from the API server loaded with the wallet data file.
 * Assertions check both what the screens show and what the server stored, read back through
 * server.records. Small helpers read a view's text, fetch the latest popup, choose a month in a
 * DatePickerDialog and pick an entry in a choice sheet.
 */
package com.fenmetia.onlinept.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmetia.onlinept.AppTest;
import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.DataManager;
import com.fenmetia.onlinept.model.http.body.BindBankCardBody;
import com.fenmetia.onlinept.ui.account.AccountActivity;
import com.fenmetia.onlinept.ui.account.AddBankCardActivity;
import com.fenmetia.onlinept.ui.account.BankCardActivity;
import com.fenmetia.onlinept.ui.account.InoutActivity;
import com.fenmetia.onlinept.ui.account.InoutDetailItemActivity;
import com.fenmetia.onlinept.ui.account.WithdrawActivity;
import com.fenmetia.onlinept.ui.account.WithdrawDetailActivity;
import com.fenmetia.onlinept.ui.account.WithdrawDetialItemActivity;
import com.fenmetia.onlinept.ui.main.MainActivity;
import com.fenmetia.onlinept.ui.person.cardSell.CardSellManageActivity;
import com.fenmetia.onlinept.ui.person.cardSell.CardSellRateHistoryActivity;
import com.fenmetia.onlinept.ui.person.cardSell.SellBoardActivity;
import com.fenmetia.onlinept.widget.SharePosterDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Jobs 62-66: the wallet, its details, withdrawing to a bank card, withdrawal records, card sales. */
public class WalletTest extends AppTest {

    private MainActivity main;

    /**
     * useData and logIn run before MainActivity is built, so the first request already goes to the
     * loaded server with the user's token.
     */
    @Before
    public void openMeTab() {
        useData("data/area-wallet-train-wallet.json");
        logIn("10001");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("intent_tab", 4)).setup().get();
        // Waits until the card-sales entry exists and is visible, because the card-sales tests tap
        // it and tap rejects a view that is not shown.
        waitFor(() -> main.findViewById(R.id.ll_sell_card) != null
                && main.findViewById(R.id.ll_sell_card).getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the wallet from the main screen and returns only once the balance reads 500, so each
     * caller starts after the account reply. The withdrawal test counts down from this figure.
     */
    private AccountActivity openWallet() {
        tap(main.findViewById(R.id.ll_my_account));
        AccountActivity account = follow(main, AccountActivity.class);
        waitFor(() -> "500".equals(text(account, R.id.tv_balance)));
        return account;
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawsToABankCard() {
        AccountActivity account = openWallet();
        tap(account.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = follow(account, WithdrawActivity.class);
        assertEquals("500.00", text(withdraw, R.id.tv_balance_amount));

        // The checks run in order: an empty amount and a lone dot both count as no amount, and
        // only a valid amount moves on to asking for a card.
        tap(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText(".");
        tap(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("100");
        tap(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("请选择到账银行卡", ShadowToast.getTextOfLatestToast());

        tap(withdraw.findViewById(R.id.ll_select_bank));
        // The card picker is a popup whose list fills after a reply, so the test waits for the
        // bank name before tapping the first row.
        RecyclerView cards = popup().getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(cards).contains("中国工商银行"));
        tap(cards.getChildAt(0));
        assertEquals("中国工商银行", text(withdraw, R.id.tv_bank_card));
        tap(withdraw.findViewById(R.id.tv_withdraw));
        waitFor(withdraw::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // The stored withdrawal carries the chosen card's code and the typed amount of 100.
        JsonObject record = server.records("withdraws", "userId", "10001").get(0);
        assertEquals("1234", record.get("bankCode").getAsString());
        assertEquals(100, record.get("applyAmount").getAsInt());

        // Pausing and resuming the account screen, as returning to it would, lets it load the
        // balance again: 500 - 100 = 400.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(account);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(account);
        waitFor(() -> "400".equals(text(account, R.id.tv_balance)));
    }

    @Test
    public void addsABankCardFromTheCardPicker() {
        AccountActivity account = openWallet();
        tap(account.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = follow(account, WithdrawActivity.class);
        tap(withdraw.findViewById(R.id.ll_select_bank));
        tap(popup().getContentView().findViewById(R.id.ll_add_card));
        AddBankCardActivity add = follow(withdraw, AddBankCardActivity.class);

        // Submitting an empty form is rejected, and the cardholder name is asked for first.
        tap(add.findViewById(R.id.tv_submit));
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("李明");
        ((EditText) add.findViewById(R.id.et_card_no)).setText("6228 4800 0000 5678");
        tap(add.findViewById(R.id.tv_bank));
        pick(add, "中国农业银行");
        tap(add.findViewById(R.id.tv_card_type));
        pick(add, "储蓄卡");
        tap(add.findViewById(R.id.tv_submit));
        waitFor(add::isFinishing);

        // The card number typed with spaces is stored without them. The chosen names are stored as
        // codes: 中国农业银行 as ABC and 储蓄卡 as DC.
        List<JsonObject> saved = server.records("bankCards", "cardNo", "6228480000005678");
        assertEquals(1, saved.size());
        assertEquals("ABC", saved.get(0).get("bank").getAsString());
        assertEquals("DC", saved.get(0).get("cardType").getAsString());
    }

    @Test
    public void removesABankCardFromTheWallet() {
        BindBankCardBody body = new BindBankCardBody();
        body.setCardholder("李明");
        body.setCardNo("6228480000005678");
        body.setBank("ABC");
        body.setBankName("中国农业银行");
        body.setCardType("DC");
        // Binds a second card directly through DataManager, blocking until the reply, so the
        // wallet's card list shows two rows.
        DataManager.INSTANCE.bindBankCard(body).blockingFirst();
        AccountActivity account = openWallet();
        tap(account.findViewById(R.id.ll_bank_card));
        BankCardActivity screen = follow(account, BankCardActivity.class);
        RecyclerView cards = screen.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getChildCount() == 2);
        assertTrue(texts(cards).containsAll(Arrays.asList("中国工商银行", "**** **** **** 1234", "中国农业银行", "储蓄卡", "**** **** **** 5678")));

        // Assumes no row order: it takes the row showing 中国工商银行, whichever position that row
        // holds.
        View icbc = cards.getChildAt(texts(cards.getChildAt(0)).contains("中国工商银行") ? 0 : 1);
        tap(icbc.findViewById(R.id.tv_unbind));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> cards.getChildCount() == 1);
        // Only the other card's row is left, with its texts in layout order ending with the unbind
        // label.
        assertEquals(Arrays.asList("中国农业银行", "储蓄卡", "**** **** **** 5678", "解绑"), texts(cards));

        tap(account.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = follow(account, WithdrawActivity.class);
        tap(withdraw.findViewById(R.id.ll_select_bank));
        RecyclerView picker = popup().getContentView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(picker).contains("中国农业银行"));
        // The withdraw screen's picker, loaded afresh, lists only the remaining bank.
        assertEquals(Arrays.asList("中国农业银行"), texts(picker));
    }

    @Test
    public void incomeAndExpensesOfAChosenMonthAndOneRecord() {
        AccountActivity account = openWallet();
        tap(account.findViewById(R.id.ll_inout_detail));
        InoutActivity inout = follow(account, InoutActivity.class);
        RecyclerView rv = inout.findViewById(R.id.rv_inout_detail);
        // Chooses November 2026, then waits for the header to show that month before reading the
        // list.
        chooseMonth(inout, 2026, 11);
        waitFor(() -> "2026年11月".equals(text(inout, R.id.tv_date)));
        waitFor(() -> texts(rv).contains("课程收入"));
        assertTrue(texts(rv).contains("+59.00"));
        // Rows come newest first, so row 0 is the course income record, whose detail screen is
        // opened next.
        assertTrue("newest first", texts(rv.getChildAt(0)).contains("课程收入"));

        tap(rv.getChildAt(0));
        InoutDetailItemActivity item = follow(inout, InoutDetailItemActivity.class);
        List<String> shown = texts(item.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("收支类型：收入"));
        assertTrue(shown.toString(), shown.contains("交易单号：NO202611050001"));
    }

    @Test
    public void withdrawalRecordsOfAChosenMonthAndOneRecord() {
        AccountActivity account = openWallet();
        tap(account.findViewById(R.id.tv_withdraw));
        WithdrawActivity withdraw = follow(account, WithdrawActivity.class);
        tap(withdraw.findViewById(R.id.tv_menu));
        WithdrawDetailActivity records = follow(withdraw, WithdrawDetailActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_withdraw_detail);
        chooseMonth(records, 2026, 11);
        waitFor(() -> texts(rv).contains("提现到中国工商银行"));

        tap(rv.getChildAt(0));
        WithdrawDetialItemActivity item = follow(records, WithdrawDetialItemActivity.class);
        // The detail screen fills itself after a reply, so the test waits for the record number
        // before reading the rest.
        waitFor(() -> "TX202611150001".equals(text(item, R.id.tv_extractNo)));
        // The amount shows as 100.0, and the bank field shows the card code 1234.
        assertEquals("100.0", text(item, R.id.tv_amount));
        assertEquals("1234", text(item, R.id.tv_bank_name));
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_arrival_time).getVisibility());
    }

    @Test
    public void cardSalesDashboardRateHistoryAndSalesBoard() {
        tap(main.findViewById(R.id.ll_sell_card));
        CardSellManageActivity manage = follow(main, CardSellManageActivity.class);
        // The dashboard fills after a reply. The invite code appearing marks it as loaded before
        // the rate, count and sales amount are read.
        waitFor(() -> "LM2023".equals(text(manage, R.id.tv_invite_code)));
        assertTrue(text(manage, R.id.tv_current_rate).contains("1-50张, 0.10; 51张以上：0.15"));
        assertEquals("2张", text(manage, R.id.tv_card_num));
        assertEquals("298.00元", text(manage, R.id.tv_card_sell_amount));

        tap(manage.findViewById(R.id.tv_copy_invite_code));
        ClipboardManager clipboard = (ClipboardManager) manage.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the invite code on the system clipboard as the first clip item.
        assertEquals("LM2023", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(manage.findViewById(R.id.tv_share_poster));
        waitFor(() -> manage.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SharePosterDialog));
        SharePosterDialog poster = (SharePosterDialog) manage.getSupportFragmentManager().getFragments().get(0);
        assertEquals("邀请人：李明", ((TextView) poster.getDialog().findViewById(R.id.tv_name)).getText().toString());
        tap(poster.getDialog().findViewById(R.id.ll_album));
        // Tapping the album entry closes the poster, so the test waits until the fragment is
        // removed.
        waitFor(() -> !poster.isAdded());

        tap(manage.findViewById(R.id.tv_more_rate));
        CardSellRateHistoryActivity history = follow(manage, CardSellRateHistoryActivity.class);
        RecyclerView rates = history.findViewById(R.id.recyclerView);
        waitFor(() -> texts(rates).contains("0.08"));
        assertTrue(texts(rates).contains("2026年01月01日-2026年12月31日"));

        // The card-sales screen is still open beside the history screen, so its second link is
        // tapped directly.
        tap(manage.findViewById(R.id.tv_more_record));
        SellBoardActivity board = follow(manage, SellBoardActivity.class);
        chooseMonth(board, 2026, 11);
        RecyclerView days = board.findViewById(R.id.recyclerView);
        waitFor(() -> texts(days).contains("11月21日"));
        assertEquals("2张", text(board, R.id.tv_card_num));
        assertEquals("29.80元", text(board, R.id.tv_profit));
        // The board's totals and its single day row agree with the 1-50 band's rate: 298.00 × 0.10
        // = 29.80.
        assertEquals("one row a day", Arrays.asList("11月21日", "2张", "298.00元", "29.80元"), texts(days));
    }

    @Test
    public void theSharePosterStaysThroughARotationWithItsCode() {
        tap(main.findViewById(R.id.ll_sell_card));
        CardSellManageActivity manage = follow(main, CardSellManageActivity.class);
        tap(manage.findViewById(R.id.tv_share_poster));
        // rotate saves and re-creates the screen. The poster must come back as the latest dialog,
        // with the inviter's name and its QR image set.
        rotate(manage);
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_QR);
        waitFor(() -> code.getDrawable() != null);
        assertEquals("邀请人：李明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * findViewById returns null for an id the screen lacks, which ends in a NullPointerException
     * rather than a failed assertion.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the application's most recent popup and waits until it is showing before the caller
     * reads its content view.
     */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(popup::isShowing);
        return popup;
    }

    /** Picks a month in the screen's month picker, as the user does. */
    private static void chooseMonth(android.app.Activity screen, int year, int month) {
        tap(screen.findViewById(R.id.iv_arrow));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 11 becomes 10 for November; the day is
        // fixed at 1.
        dialog.updateDate(year, month - 1, 1);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the entry with the given text in the choice sheet that is showing. */
    private static void pick(FragmentActivity screen, String choice) {
        // Waits for a DialogFragment, then takes the last DialogFragment in the manager's fragment
        // list as the sheet to pick from.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).reduce((a, b) -> b).get();
        RecyclerView list = sheet.getDialog().findViewById(R.id.recycler);
        waitFor(() -> texts(list).contains(choice));
        // Taps the content of each row that shows the choice. The wait afterwards confirms that
        // the sheet closed on the pick.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(choice)) {
                tap(list.getChildAt(i).findViewById(R.id.ll_content));
            }
        }
        waitFor(() -> !sheet.isAdded());
    }
}

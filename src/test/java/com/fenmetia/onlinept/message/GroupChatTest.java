/*
 * Covers group chats from the group's own detail screen: renaming, posting a notice, adding a
 * manager, removing a member, quitting, and joining through an invitation card. Each test puts a
 * group chat in the list by receiving a member's message, opens it from the message tab, and goes
 * to its detail screen through groupDetail. Sub-screens that return a result are handed back to
 * their caller through returnTo, because Robolectric does not deliver results by itself. Server
 * records checked through members and server.records confirm that each change was stored, not only
 * shown.
 */
package com.fenmetia.onlinept.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmetia.onlinept.R;
import com.fenmetia.onlinept.model.bean.chat.RongCustomMessage;
import com.fenmetia.onlinept.ui.message.AddGroupManagerActivity;
import com.fenmetia.onlinept.ui.message.GroupManagerActivity;
import com.fenmetia.onlinept.ui.message.GroupNameActivity;
import com.fenmetia.onlinept.ui.message.GroupNoticeActivity;
import com.fenmetia.onlinept.ui.message.chat.AddMemberActivity;
import com.fenmetia.onlinept.ui.message.chat.ConversationActivity;
import com.fenmetia.onlinept.ui.message.chat.DeleteMemberActivity;
import com.fenmetia.onlinept.ui.message.chat.GroupDetailActivity;
import com.fenmetia.onlinept.ui.message.chat.MemberDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Jobs 59 and 60: managing a group from its chat, and joining one from an invitation card. */
public class GroupChatTest extends ImTest {

    /** The detail screen of the group chat that a member's message put in the list: an ordinary group, no camp, no error. */
    private static GroupDetailActivity groupDetail(ConversationActivity chat) {
        // The chat's menu must read as a group chat's detail link before it is tapped.
        TextView menu = chat.findViewById(R.id.tv_menu);
        assertEquals("群聊详情", menu.getText().toString());
        tap(menu);
        GroupDetailActivity detail = follow(chat, GroupDetailActivity.class);
        // The member grid having any child means the group's details have loaded.
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildCount() > 0);
        // No toast at all is allowed up to this point, so a failed detail request would fail here.
        assertEquals(0, ShadowToast.shownToastCount());
        // The menu stays invisible on an ordinary group's detail screen.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_menu).getVisibility());
        return detail;
    }

    private static String members(String groupId) {
        // Returns the members field as JSON text, so callers test membership with a substring
        // check on an id.
        return server.records("groups", "groupId", groupId).get(0).get("members").toString();
    }

    /** Hands a finished screen's result back to the screen that opened it. */
    private static void returnTo(Activity caller, Activity done) {
        // The result is passed only once the sub-screen is finishing, so its result code is final.
        waitFor(done::isFinishing);
        // The finished screen's own starting intent identifies the request, so the caller receives
        // it under the request code it used; no result data is sent.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), null);
    }

    @Test
    public void ownerRenamesTheGroupAndPostsItsNotice() throws InterruptedException {
        useData("data/area-message.json");
        logIn("10001");
        // A message from 10002 in group 90001 makes that group's chat appear in the list with this
        // text.
        receive(Conversation.ConversationType.GROUP, "90001", "10002", TextMessage.obtain("大家好"));
        ConversationActivity chat = chatFromList("大家好");
        GroupDetailActivity detail = groupDetail(chat);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("减脂训练营", "李明", "王芳", "张伟", "解散群聊")));

        tap(detail.findViewById(R.id.ll_group_name));
        GroupNameActivity name = follow(detail, GroupNameActivity.class);
        // Clearing the name and confirming sends an empty name, which the server rejects; the
        // toast comes back asynchronously, so it is waited for.
        tap(name.findViewById(R.id.iv_clear));
        tap(name.findViewById(R.id.tv_menu));
        confirm();
        waitFor(() -> "参数不能为空：groupName".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) name.findViewById(R.id.et_group_name)).setText("减脂训练营二期");
        Thread.sleep(1100); // the menu takes one tap a second
        tap(name.findViewById(R.id.tv_menu));
        confirm();
        // The detail screen shows the new name only after it receives the rename screen's result.
        returnTo(detail, name);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("减脂训练营二期"));

        tap(detail.findViewById(R.id.tv_group_notice));
        GroupNoticeActivity notice = follow(detail, GroupNoticeActivity.class);
        // The edit time filling in shows that the current notice has loaded before it is edited.
        waitFor(() -> ((TextView) notice.findViewById(R.id.tv_edit_time)).length() > 0);
        // The menu is tapped once before typing and once more, after the one-second gap, to save
        // with confirmation.
        tap(notice.findViewById(R.id.tv_menu));
        ((EditText) notice.findViewById(R.id.et_notice)).setText("周六早上八点集合");
        Thread.sleep(1100);
        tap(notice.findViewById(R.id.tv_menu));
        confirm();
        returnTo(detail, notice);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("周六早上八点集合"));
        assertEquals("周六早上八点集合", server.records("groups", "groupId", "90001").get(0).get("groupNotice").getAsString());
        // Saving the notice also posts an update line into the group chat itself.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("更新群公告：周六早上八点集合"));
    }

    @Test
    public void ownerMakesAManagerAndRemovesAMember() {
        useData("data/area-message.json");
        logIn("10001");
        receive(Conversation.ConversationType.GROUP, "90001", "10002", TextMessage.obtain("大家好"));
        GroupDetailActivity detail = groupDetail(chatFromList("大家好"));

        tap(detail.findViewById(R.id.ll_set_admin));
        GroupManagerActivity managers = follow(detail, GroupManagerActivity.class);
        tap(managers.findViewById(R.id.ll_add_group_manager));
        AddGroupManagerActivity add = follow(managers, AddGroupManagerActivity.class);
        RecyclerView candidates = add.findViewById(R.id.group_member_list);
        waitFor(() -> texts(candidates).contains("王芳"));
        // 李明, the logged-in owner, is already a manager, so choosing him only shows a toast.
        tap(candidates, "李明");
        assertEquals("该成员已是管理员", ShadowToast.getTextOfLatestToast());
        tap(candidates, "王芳");
        confirm();
        returnTo(managers, add);
        waitFor(() -> texts(managers.findViewById(R.id.rv)).contains("王芳"));
        // The new manager is stored under the id 10002, which is 王芳's.
        assertTrue(server.records("groups", "groupId", "90001").get(0).get("managers").toString().contains("10002"));

        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        // The last cell of the member grid opens the removal screen.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        DeleteMemberActivity delete = follow(detail, DeleteMemberActivity.class);
        RecyclerView list = delete.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("张伟"));
        tap(list, "张伟");
        tap(delete.findViewById(R.id.tv_menu));
        confirm();
        returnTo(detail, delete);
        waitFor(() -> !texts(grid).contains("张伟"));
        // The removed 张伟 is user 10003 in the seeded data.
        assertFalse(members("90001").contains("10003"));
    }

    @Test
    public void allMembersKeepTheirAddAndRemoveCellsOnceTheSearchBoxSettles() {
        useData("data/area-message.json");
        logIn("10001");
        receive(Conversation.ConversationType.GROUP, "90001", "10002", TextMessage.obtain("大家好"));
        GroupDetailActivity detail = groupDetail(chatFromList("大家好"));
        tap(detail.findViewById(R.id.ll_view_more));
        MemberDetailActivity all = follow(detail, MemberDetailActivity.class);
        RecyclerView grid = all.findViewById(R.id.recyclerView);
        waitFor(() -> texts(grid).contains("张伟"));
        long shown = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - shown > 800); // the search box's first text is read after 600 ms
        // The last cell must still be the removal cell once the search box has read its first
        // text.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        follow(all, DeleteMemberActivity.class);
    }

    @Test
    public void memberQuitsTheGroupAndItsChatCloses() {
        useData("data/area-message.json");
        logIn("10001");
        receive(Conversation.ConversationType.GROUP, "90002", "10002", TextMessage.obtain("早上好"));
        ConversationActivity chat = chatFromList("早上好");
        GroupDetailActivity detail = groupDetail(chat);
        TextView quit = detail.findViewById(R.id.tv_disband_group);
        // For a group that 10001 only belongs to, the button reads as quit rather than disband.
        assertEquals("删除并退出", quit.getText().toString());
        tap(quit);
        confirm();
        // Quitting closes both the chat and its detail screen.
        waitFor(() -> chat.isFinishing() && detail.isFinishing());
        assertFalse(members("90002").contains("10001"));
        // With no other conversation, the message tab shows its empty text.
        assertTrue(texts(messageTab("暂无会话").findViewById(R.id.conversationlist)).contains("暂无会话"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone screen, with words measured as drawn
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitationCardSentByTheOwnerLetsTheInviteeJoin() {
        useData("data/area-message.json");
        // 王芳 (10002) sends the invitation; the card is then received on 张伟's side.
        logIn("10002");
        receive(Conversation.ConversationType.GROUP, "90002", "10001", TextMessage.obtain("早上好"));
        GroupDetailActivity detail = groupDetail(chatFromList("早上好"));
        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        // The second-to-last cell of the grid opens the add-member screen.
        tap(grid.getChildAt(grid.getChildCount() - 2));
        AddMemberActivity add = follow(detail, AddMemberActivity.class);
        View friends = add.findViewById(R.id.rv_frined);
        waitFor(() -> texts(friends).contains("张伟"));
        tap(friends, "张伟");
        tap(add.findViewById(R.id.tv_menu));
        confirm();
        // A one-element array lets the callback inside the lambda hand back the message it found.
        Message[] sent = new Message[1];
        waitFor(() -> {
            // The test polls for the newest private message to 10003 until the invitation card is
            // there; an empty result leaves the slot null, so the wait goes on.
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "10003", 1,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> list) {
                            sent[0] = list.isEmpty() ? null : list.get(0);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                        }
                    });
            return sent[0] != null;
        });

        // 张伟's device gets the card
        logIn("10003");
        // The conversations seen as 10002 are cleared so that 张伟's list holds only the card.
        forgetConversations();
        // The card's content is re-delivered as a private message from 10002, as it would reach
        // the invitee.
        receive(Conversation.ConversationType.PRIVATE, "10002", "10002", sent[0].getContent());
        ConversationActivity chat = chatFromList("群聊邀请");
        View card = chat.findViewById(R.id.ll_content);
        assertTrue(texts(card).contains("“王芳”邀请你进入群聊晨跑爱好者二群，进入可查看详情。"));
        // The card's parent row is what takes the tap that opens the join dialog.
        tap((View) card.getParent());
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm);
        // The dialog names the group and its member count, 2 people, before joining.
        assertTrue(texts(dialog.getRootView()).containsAll(List.of("晨跑爱好者二群", "2人")));
        tap(dialog);
        // Confirming adds 10003 to group 90002 on the server.
        waitFor(() -> members("90002").contains("10003"));
        assertTrue(texts(messageTab("张伟加入了群组").findViewById(R.id.conversationlist)).contains("群聊邀请"));
        // The card carries the id of the group it invites to.
        assertTrue(((RongCustomMessage) sent[0].getContent()).getGroupId().equals("90002"));
    }
}

package com.fenmetia.onlinept.model.bean.message;

import java.util.List;

/**
 * 系统消息，分页
 */
public class SystemMessageData {

    /**
     * hasNextPage false means this is the last page.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One system message. The default 0 matches none of the listed msgType kinds.
     */
    public static class ListBean {

        private String msgId;
        /**
         * 1 课程, 2 邀请, 3 运动, 4 场地, 5/6 教练, 7/8 课程, 9 群聊, 10 培训签到, 11 培训问卷,
         * 12/13 教练申请或邀请
         */
        private int msgType;
        private String msgBody;
        /**
         * The id the message points at (site, league or training plan, by msgType).
         */
        private String msgParam;
        /**
         * Already formatted for display.
         */
        private String time;

        public String getMsgId() {
            return msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getMsgBody() {
            return msgBody;
        }

        public String getMsgParam() {
            return msgParam;
        }

        public String getTime() {
            return time;
        }
    }
}

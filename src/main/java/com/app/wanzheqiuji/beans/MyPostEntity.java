package com.app.wanzheqiuji.beans;

import java.util.List;

public class MyPostEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String classid;
        private String sid;
        private String title;
        // 毫秒时间戳
        private String newstime;
        private String newstext;

        public String getClassid() {
            return classid;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public String getNewstime() {
            return newstime;
        }

        public String getNewstext() {
            return newstext;
        }
    }
}

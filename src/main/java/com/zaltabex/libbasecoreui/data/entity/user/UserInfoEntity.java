/*
 * Wraps one UserInfo record. UserInfoUtils stores this pair as JSON and reads it back, so the
 * field names are the stored keys and renaming a field would lose the data already stored.
 */
package com.zaltabex.libbasecoreui.data.entity.user;

/**
 * The signed-in user as the sign-in service hands it back: name, ID and avatar URL.
 */
public class UserInfoEntity {
    private UserInfo userInfo;

    public UserInfoEntity(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        /**
         * The underscored names are the JSON keys, because Gson maps by field name.
         */
        private String user_name;
        private String share_id;
        private String head_url;

        public UserInfo(String user_name, String share_id, String head_url) {
            this.user_name = user_name;
            this.share_id = share_id;
            this.head_url = head_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getShare_id() {
            return share_id;
        }

        public String getHead_url() {
            return head_url;
        }
    }
}

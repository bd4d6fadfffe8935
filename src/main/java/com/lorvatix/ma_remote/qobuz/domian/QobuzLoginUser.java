package com.lorvatix.ma_remote.qobuz.domian;

/**
 * The reply of Qobuz's user/login, kept in the preferences as its JSON text: the session token and
 * the account it belongs to.
 */
public class QobuzLoginUser {

    /**
     * The field names equal the JSON keys. Renaming one breaks parsing of the reply and of the
     * login JSON already stored in the preferences.
     */
    private String user_auth_token;
    private UserBean user;

    public String getUser_auth_token() {
        return user_auth_token;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The signed-in account.
     */
    public static class UserBean {

        private String login;
        private String email;

        public String getLogin() {
            return login;
        }

        public String getEmail() {
            return email;
        }
    }
}

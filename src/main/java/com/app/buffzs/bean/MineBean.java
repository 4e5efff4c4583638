/*
 * Holds a user's page under data: the user record, a set of counts and the follow flag. The nested
 * BuffUser is shared elsewhere. FansFocusBean.Data.BuffUser extends it to add sign, and
 * PayInfoBean.Data reuses it for the recharge page. All fields have only getters, so callers can
 * read this data but not change it.
 */
package com.app.buffzs.bean;

/**
 * Response of a user's page: the user and the counts shown with it. focusType "1" means the
 * reader follows this user.
 */
public class MineBean extends CommonJson {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private BuffUser buffUser;
        private int vouchersNumber;
        private boolean status;
        /**
         * Holds the two counts as a nested pair rather than as flat fields.
         */
        private FansAndFollowNumber fansAndFollowNumber;
        private int questionNumber;
        private int answerNumber;
        private int circleOfFriendsNumber;
        /**
         * This is a String, so a follow check has to compare against the text "1", not the int 1.
         * Any other value, including null, means the reader does not follow this user.
         */
        private String focusType;

        public BuffUser getBuffUser() {
            return buffUser;
        }

        public int getVouchersNumber() {
            return vouchersNumber;
        }

        public boolean isStatus() {
            return status;
        }

        public FansAndFollowNumber getFansAndFollowNumber() {
            return fansAndFollowNumber;
        }

        public int getQuestionNumber() {
            return questionNumber;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public int getCircleOfFriendsNumber() {
            return circleOfFriendsNumber;
        }

        public String getFocusType() {
            return focusType;
        }

        /**
         * A user; buffB is the B-coin balance.
         */
        public static class BuffUser {
            /**
             * Shared by FansFocusBean list items and the recharge page, so a field added here
             * appears in both.
             */
            private int id;
            private String username;
            private String icon;
            private String signature;
            /**
             * Phone and idCard are held as text, so leading zeros are kept and no numeric range
             * applies.
             */
            private String phone;
            /**
             * An int, so the balance is a whole number of coins.
             */
            private int buffB;
            /**
             * The codes for this int are not defined in this class.
             */
            private int sex;
            private String province;
            private String city;
            private String qq;
            private String idCard;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getIcon() {
                return icon;
            }

            public String getSignature() {
                return signature;
            }

            public String getPhone() {
                return phone;
            }

            public int getBuffB() {
                return buffB;
            }

            public int getSex() {
                return sex;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getQq() {
                return qq;
            }

            public String getIdCard() {
                return idCard;
            }
        }

        /**
         * Only the two counts travel here; the user lists come from FansFocusBean pages.
         */
        public static class FansAndFollowNumber {
            private int fansNumber;
            private int followNumber;

            public int getFansNumber() {
                return fansNumber;
            }

            public int getFollowNumber() {
                return followNumber;
            }
        }
    }
}

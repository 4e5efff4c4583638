package com.app.buffzs.bean;

import java.util.List;

/**
 * Response of the recharge page: the user and the recharge amounts offered.
 */
public class PayInfoBean extends CommonJson {

    /**
     * data holds the user and the offers; it stays null until the response sets it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private MineBean.Data.BuffUser buffUser;
        /**
         * buffUser reuses the user type of the mine page, so this page reads the same user fields.
         */
        private List<RechargeProportion> rechargeProportionList;

        public MineBean.Data.BuffUser getBuffUser() {
            return buffUser;
        }

        public List<RechargeProportion> getRechargeProportionList() {
            return rechargeProportionList;
        }

        /**
         * price is paid in money, systemMoney is the B coins received.
         */
        public static class RechargeProportion {
            /**
             * int fields read 0 when unset, so a missing price or systemMoney shows as 0, never
             * null.
             */
            private int id;
            private int price;
            private int systemMoney;
            private int type;

            public int getId() {
                return id;
            }

            public int getPrice() {
                return price;
            }

            public int getSystemMoney() {
                return systemMoney;
            }

            public int getType() {
                return type;
            }
        }
    }
}

/*
 * Response wrapper for one information item's detail: data holds one InformationBean, a list of
 * InformationBean and a GameBean.
 */
package com.app.buffzs.bean;

import java.util.List;

public class InformationDetailBean extends CommonJson {

    private InformationDetailBeanInfo data;

    public InformationDetailBeanInfo getData() {
        return data;
    }

    public void setData(InformationDetailBeanInfo data) {
        this.data = data;
    }

    /**
     * Not static, so each instance holds a reference to an enclosing InformationDetailBean, and
     * plain Java code can create one only through such an instance, as in bean.new
     * InformationDetailBeanInfo().
     */
    public class InformationDetailBeanInfo {
        private InformationBean consultionBo;
        private List<InformationBean> buffConsultionList;
        private GameBean buffGame;

        public InformationBean getConsultionBo() {
            return consultionBo;
        }

        public void setConsultionBo(InformationBean consultionBo) {
            this.consultionBo = consultionBo;
        }

        public List<InformationBean> getBuffConsultionList() {
            return buffConsultionList;
        }

        public void setBuffConsultionList(List<InformationBean> buffConsultionList) {
            this.buffConsultionList = buffConsultionList;
        }

        public GameBean getBuffGame() {
            return buffGame;
        }

        public void setBuffGame(GameBean buffGame) {
            this.buffGame = buffGame;
        }
    }
}

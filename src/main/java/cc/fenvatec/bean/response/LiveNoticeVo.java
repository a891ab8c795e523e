package cc.fenvatec.bean.response;

public class LiveNoticeVo {

        /**
         * id : 公告id
         * name : 通知名称
         * typeId : 通知类型
         * content : APP说明
         * remark : 备注
         */

        public Long id;
        public String name;
        public Integer typeId;
        public String content;
        public String remark;

}

package com.caltavio.gts.model.home;

/**
 * Recommended accounts to follow; a row of type 1 is the "see more" cell.
 */
public class RecommendFollow {

    public static class DataBean {
        private int id;
        private int type;
        // 0: not followed
        private int follow;
        private String nickName;
        private int fansCount;
        private String avatar;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getFollow() {
            return follow;
        }

        public String getNickName() {
            return nickName;
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}

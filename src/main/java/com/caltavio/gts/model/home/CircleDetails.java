/*
 * Holds a circle's name, tag, description, logo and members, all read-only. memberCount comes
 * separately from the member list, so the two need not agree.
 */
package com.caltavio.gts.model.home;

import com.caltavio.gts.model.user.UserBean;
import java.util.List;

/**
 * 圈子详情: 名称、标签、简介、成员与人数、图标
 */
public class CircleDetails {

    private String name;
    private String tag;
    private String description;
    private List<UserBean> member;
    private int memberCount;
    private String logo;

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getDescription() {
        return description;
    }

    public List<UserBean> getMember() {
        return member;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getLogo() {
        return logo;
    }
}
